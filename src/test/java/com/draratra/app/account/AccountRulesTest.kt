/*
 * Checks three account rules through the real screens and network stack: how the Me page formats
 * VIP countdowns, how HttpCallback routes backend refusals, dead ports and dropped callers, and
 * how permission explanations are assembled. The first test opens MainActivity and drives the Me
 * fragment directly. The second talks to the test backend started by TestEnv.server. The third
 * calls reasonOf with no screen at all.
 */
package com.draratra.app.account

import android.os.Looper
import android.widget.TextView
import androidx.collection.arrayMapOf
import com.draratra.app.AppTest
import com.draratra.app.TestEnv
import com.draratra.app.ui.activity.MainActivity
import com.draratra.common.bean.UserDetailModel
import com.draratra.common.net.Api
import com.draratra.common.net.HttpCallback
import com.draratra.common.net.NetService
import com.draratra.common.utils.PermissionExplainUtils.reasonOf
import com.hjq.permissions.Permission
import com.tellavel.jkjsq.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.net.ServerSocket
import java.time.Duration

class AccountRulesTest : AppTest() {

    @Test
    fun meFragmentFormatsCountdowns() {
        TestEnv.agreePrivacy()
        val ctl = Robolectric.buildActivity(MainActivity::class.java).setup()
        val view = openMe(ctl)
        val me = meFragment(ctl.get())!!
        val count = { view.text(R.id.tvTimeCount) }
        // setTimeContent splits seconds into days, hours, minutes and seconds, two digits each:
        // 90061 is 86400 + 3600 + 60 + 1, so every field reads 01, while 3725 is 1 h 2 min 5 s
        // and, with no whole day, the day field is left out.
        me.setTimeContent(90061); assertEquals("01 天 01 时 01 分 01 秒", count())
        me.setTimeContent(864000); assertEquals("10 天 00 时 00 分 00 秒", count())
        me.setTimeContent(3725); assertEquals("01 时 02 分 05 秒", count())

        val tv = TextView(ctl.get())
        val day = { s: Long -> me.getVipDay(tv, s); tv.text.toString() }
        // getVipDay rounds part days up, so 90000 s, just over one day, shows 2天 while exactly
        // 86400 shows 1天; under a day it shows total minutes, so 3725 s reads 62 minutes and 5
        // seconds.
        assertEquals("2天", day(90000))
        assertEquals("1天", day(86400))
        assertEquals("62分5秒", day(3725))

        // A zero count shows 0天 and stops the running countdown, which must not write over it.
        me.startPeriodMobileTimer(100)
        // Two seconds of looper time take the 100 s count to about 98 s, one minute and thirty-odd
        // seconds, which the pattern allows for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(view.text(R.id.tv_vip_time).matches(Regex("1分3\\d秒")))
        me.startPeriodMobileTimer(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("0天", view.text(R.id.tv_vip_time))
    }

    @Test
    fun httpCallbackDeliversRefusalsAndDeadPortsToOnError() {
        // Touching TestEnv.server starts the test backend before any call is made.
        TestEnv.server
        val errors = mutableListOf<Triple<String?, Throwable?, Int>>()
        var onMain = true
        val call = {
            NetService.getInstance().getAccountDetail(arrayMapOf(), object : HttpCallback<UserDetailModel>() {
                override fun onSuccess(code: Int, bean: UserDetailModel, extra: Int) = throw AssertionError("success")
                override fun onError(msg: String, throwable: Throwable, code: Int) {
                    // Stays true only if every onError arrives on the main thread.
                    onMain = onMain && Looper.myLooper() == Looper.getMainLooper()
                    errors += Triple(msg, throwable, code)
                }
            })
        }
        call() // not logged in: the backend refuses
        assertTrue(TestEnv.waitUntil { errors.size == 1 })
        assertEquals(401, errors[0].third)
        assertEquals("not logged in", errors[0].first)
        assertTrue(errors[0].second != null)

        val saved = Api.BASE_URL
        // Binding port 0 gets a free port, which use closes at once, so nothing listens there and
        // the connection is refused with an IOException.
        Api.BASE_URL = "http://127.0.0.1:" + ServerSocket(0).use { it.localPort }
        try {
            call()
            assertTrue(TestEnv.waitUntil { errors.size == 2 })
        } finally {
            Api.BASE_URL = saved
        }
        assertTrue(errors[1].first!!.isNotEmpty())
        assertTrue(errors[1].second is IOException)
        assertTrue(onMain)

        var heard = false
        // A caller reporting isAlive false must hear neither outcome; the half-second wait shows
        // that nothing arrives.
        NetService.getInstance().getAccountDetail(arrayMapOf(), object : HttpCallback<Any?>() {
            override fun isAlive() = false
            override fun onSuccess(code: Int, bean: Any?, extra: Int) { heard = true }
            override fun onError(msg: String, throwable: Throwable, code: Int) { heard = true }
        })
        assertFalse(TestEnv.waitUntil(500) { heard })
    }

    @Test
    fun permissionReasonNamesEachPurposeOnce() {
        val text = { purpose: String -> "当您使用APP时，会在 $purpose 时访问权限。不授权上述权限，不影响APP其他功能使用。" }
        // The three storage permissions share their purposes, yet each purpose appears once,
        // joined by 、.
        assertEquals(text("更换头像、问题反馈"),
            reasonOf(listOf(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_MEDIA_IMAGES)))
        assertEquals(text("观看广告、版本升级"), reasonOf(listOf(Permission.ACCESS_COARSE_LOCATION, Permission.REQUEST_INSTALL_PACKAGES)))
        assertEquals(text("自动启动游戏"), reasonOf(listOf("com.android.permission.GET_INSTALLED_APPS")))
    }
}
