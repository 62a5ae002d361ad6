/*
 * Shared setup for the Robolectric tests. AppTest resets process-wide state after every test, and
 * TestEnv owns one StubServer for the whole run. It also provides helpers that call the app's own
 * NetService and wait on the main looper for the answers. Helpers that need the backend touch
 * server first, which starts it and points Api.BASE_URL at it before any request is sent.
 */
package com.draratra.app

import android.os.Looper
import android.widget.TextView
import androidx.collection.arrayMapOf
import com.draratra.common.base.UserModel
import com.draratra.common.bean.BaseBean
import com.draratra.common.bean.UserDetailModel
import com.draratra.common.manager.Account
import com.draratra.common.net.Api
import com.draratra.common.net.HttpCallback
import com.draratra.common.net.NetService
import com.draratra.common.utils.AppConstants
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.backend.StubServer
import com.liulishuo.okdownload.OkDownload
import com.blankj.utilcode.util.Utils
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/**
 * Robolectric runs every test in one process: what a real process sets once (OkDownload's singleton,
 * the logged-in account) is undone after each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /** The library's own manifest provider does this on a device; this build merges no manifests. */
    @Before
    fun initUtilcode() = Utils.init(RuntimeEnvironment.getApplication())

    @After
    fun resetProcess() {
        // Logging out keeps one test's account from carrying over into the next test.
        Account.logout()
        // Clearing the static singleton by reflection means the next test starts without the
        // previous OkDownload instance.
        OkDownload::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }
}

/** What the tests share: the stand-in backend on a free loopback port, and waiting for its answers. */
object TestEnv {
    /**
     * Port 0 lets the system pick a free port. Because of lazy, the server starts only once per
     * process, on first use.
     */
    val server: StubServer by lazy { StubServer.start(0).also { Api.BASE_URL = "http://127.0.0.1:${it.port()}" } }

    /** Runs the main looper in step with real time until [done] holds (network answers arrive on it). */
    fun waitUntil(timeoutMs: Long = 5000, done: () -> Boolean = { false }): Boolean {
        // The timeout is measured in real time. Each loop idles the looper for 10ms and sleeps for
        // 10ms, so 5000ms allows about 250 rounds.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return true
            Thread.sleep(10)
        }
        // Checks one last time after the deadline. With the default done, the call is a plain wait
        // that returns false.
        return done()
    }

    /** The app after the user agreed to the privacy terms, as MainActivity does it. */
    fun agreePrivacy() {
        // Touched only so that the server starts before the app's first request.
        server
        AppConstants.agreePrivacy()
        (RuntimeEnvironment.getApplication() as MainApp).init()
    }

    /** The latest toast's text (the app's ToastUtils puts it in a view of its own). */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** The logged-in account as the backend holds it now. */
    fun backendAccount(): UserDetailModel {
        var detail: UserDetailModel? = null
        NetService.getInstance().getAccountDetail(arrayMapOf(), object : HttpCallback<UserDetailModel>() {
            override fun onSuccess(code: Int, bean: UserDetailModel, extra: Int) { detail = bean }
            override fun onError(msg: String, throwable: Throwable, code: Int) = throw throwable
        })
        waitUntil { detail != null }
        // Throws if no answer arrived within the default five seconds.
        return detail!!
    }

    /** Logs [mobile] in through the app's own SMS calls, as the login screens do. */
    fun login(mobile: String): UserModel {
        server
        var user: UserModel? = null
        NetService.getInstance().getClientKey(arrayMapOf(), object : HttpCallback<String>() {
            // The client key is kept as Account.xCsrf, and the SMS request is sent only once it is
            // set.
            override fun onSuccess(code: Int, bean: String, extra: Int) { Account.xCsrf = bean }
            override fun onError(msg: String, throwable: Throwable, code: Int) = throw throwable
        })
        waitUntil { Account.xCsrf.isNotEmpty() }
        NetService.getInstance().sendVeryCodeBymobile(arrayMapOf("mobile" to mobile, "channel" to "test", "type" to "login"),
            object : HttpCallback<BaseBean>() {
                override fun onSuccess(code: Int, bean: BaseBean, extra: Int) {
                    // Login runs only after the code was sent, so the server has a code to return
                    // for this number.
                    NetService.getInstance().loginByVeryCode(
                        arrayMapOf("mobile" to mobile, "veryCode" to server.lastSmsCode(mobile), "channel" to "test"),
                        object : HttpCallback<UserModel>() {
                            override fun onSuccess(code: Int, bean: UserModel, extra: Int) { user = bean }
                            override fun onError(msg: String, throwable: Throwable, code: Int) = throw throwable
                        })
                }
                override fun onError(msg: String, throwable: Throwable, code: Int) = throw throwable
            })
        waitUntil { user != null }
        // The returned user gets its mobile filled in before it is stored as the logged-in
        // account.
        return user!!.also { it.mobile = mobile; Account.login(it) }
    }
}
