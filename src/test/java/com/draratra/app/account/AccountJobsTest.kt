/*
 * Exercises the account tab end to end through the real MainActivity and the StubServer: watching
 * reward ads, pausing and resuming the time card, and redeeming codes. UI actions are performed by
 * calling performClick on views found in the page. Backend state is checked separately through
 * vip, which reads the account afresh over the network. Each assertion therefore covers both what
 * the page shows and what the server stored.
 */
package com.draratra.app.account

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.draratra.app.AppTest
import com.draratra.app.TestEnv
import com.draratra.app.ui.activity.MainActivity
import com.draratra.app.ui.dialog.AdDialog
import com.draratra.app.ui.dialog.ExchangeDialog
import com.draratra.app.ui.dialog.ExchangeShowDialog
import com.draratra.app.ui.fragment.MeFragment
import com.draratra.app.utils.GameManager
import com.draratra.common.bean.UserDetailModel
import com.draratra.common.ext.lastClickTime
import com.draratra.common.net.HttpCallback
import com.draratra.common.net.NetService
import com.tellavel.jkjsq.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Opens the account tab of the main screen as the user does; returns the page. */
internal fun openMe(ctl: ActivityController<MainActivity>): View {
    ctl.get().findViewById<View>(R.id.btnMine).performClick()
    // The fragment is created after the tab click, so the test waits for its view instead of
    // reading it at once.
    TestEnv.waitUntil { meFragment(ctl.get())?.view != null }
    return meFragment(ctl.get())!!.requireView()
}

internal fun meFragment(a: MainActivity) = a.supportFragmentManager.fragments.filterIsInstance<MeFragment>().firstOrNull()

internal fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

/** The account's time of one kind as the backend holds it now. */
internal fun vip(type: String): UserDetailModel.VipInfo = TestEnv.backendAccount().vipInfo!!.first { it.vipType == type }

/**
 * Credits one ad reward directly through the API, without the ad dialog, and waits for the answer.
 */
internal fun rewardAd() {
    var done = false
    NetService.getInstance().reportAdReward(object : HttpCallback<Any?>() {
        override fun onSuccess(code: Int, bean: Any?, extra: Int) { done = true }
        override fun onError(msg: String, throwable: Throwable, code: Int) = throw throwable
    })
    TestEnv.waitUntil { done }
}

class AccountJobsTest : AppTest() {

    private fun loggedInMe(mobile: String): View {
        TestEnv.agreePrivacy()
        TestEnv.login(mobile)
        val me = openMe(Robolectric.buildActivity(MainActivity::class.java).setup())
        // The page names a user "用户" plus the last four digits of the mobile, so this waits until
        // the logged-in account is shown.
        assertTrue(TestEnv.waitUntil { me.text(R.id.tvUsername) == "用户" + mobile.takeLast(4) })
        lastClickTime = 0
        return me
    }

    @Test
    fun watchingAnAdCreditsTheTimeCardUntilTheDayIsUsedUp() {
        val me = loggedInMe("13800030012")
        me.findViewById<View>(R.id.rl_ad).performClick()
        assertTrue(TestEnv.waitUntil { ShadowDialog.getLatestDialog() is AdDialog })
        val ad = ShadowDialog.getLatestDialog()
        // A fresh account has used none of its five daily rewards.
        assertEquals("今日已领取 0/5 次", ad.findViewById<TextView>(R.id.tvContent).text.toString())
        ad.findViewById<View>(R.id.btn_go_ad).performClick()
        val content = me.rootView.findViewById<ViewGroup>(android.R.id.content)
        // The explanation is a view added to the activity's content, not a Dialog, so it is found
        // among the content's children.
        val explain = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<GameManager.ExplainDialog>().single()
        assertEquals("电话权限、位置权限、文件权限使用说明", explain.text(R.id.tv_title))
        assertTrue(TestEnv.waitUntil { TestEnv.toast() == "恭喜获得奖励" })
        // One reward adds 1800 to the time card, which the page shows as 00 时 30 分 00 秒, that is,
        // 30 minutes.
        assertEquals(1800L, vip("time").vipCount)
        // Advancing the looper by three seconds lets the explanation dismiss itself, and the next
        // line checks that it was removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(explain.parent)

        // Four more rewards reach the daily limit of five.
        repeat(4) { rewardAd() }
        // Clearing the toasts lets the later null check prove that no reward toast followed.
        ShadowToast.reset()
        lastClickTime = 0
        me.findViewById<View>(R.id.rl_ad).performClick()
        // Waits for a new AdDialog, not the first one, which is still reported as the latest.
        assertTrue(TestEnv.waitUntil { ShadowDialog.getLatestDialog().let { it is AdDialog && it !== ad } })
        val over = ShadowDialog.getLatestDialog()
        assertEquals("今日已领取 5/5 次", over.findViewById<TextView>(R.id.tvContent).text.toString())
        over.findViewById<View>(R.id.btn_go_ad).performClick()
        TestEnv.waitUntil(500)
        assertNull(TestEnv.toast())
        // There are still five credits, 5 × 1800 = 9000, so the sixth attempt added nothing.
        assertEquals(5 * 1800L, vip("time").vipCount)
    }

    @Test
    fun accountPageShowsLoginStateVipAndTogglesTheTimeCard() {
        TestEnv.agreePrivacy()
        val ctl = Robolectric.buildActivity(MainActivity::class.java).setup()
        val me = openMe(ctl)
        // Before login, the page shows the login prompt and hides the VIP block.
        assertEquals(View.VISIBLE, me.findViewById<View>(R.id.tvLoginImmediate).visibility)
        assertEquals(View.GONE, me.findViewById<View>(R.id.clVIP).visibility)

        TestEnv.login("13800030013")
        rewardAd()
        // Pausing and resuming acts out leaving the screen and returning to it. The assertions
        // below wait for the page to show the login.
        ctl.pause().resume()
        assertTrue(TestEnv.waitUntil { me.findViewById<View>(R.id.clTime).visibility == View.VISIBLE })
        assertEquals("用户0013", me.text(R.id.tvUsername))
        assertEquals(View.GONE, me.findViewById<View>(R.id.tvLoginImmediate).visibility)
        assertTrue(me.text(R.id.tv_vip_time), me.text(R.id.tv_vip_time).matches(Regex("11\\d分\\d+秒")))
        assertEquals("0天", me.text(R.id.tv_svip_time))
        assertEquals("00 时 30 分 00 秒", me.text(R.id.tvTimeCount))

        // The card starts out paused, so the toggle offers to resume it.
        assertEquals("恢复时长", me.text(R.id.tvTimeToggle))
        me.findViewById<View>(R.id.tvTimeToggle).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        // The page reloads the account and counts the running card down.
        assertTrue(TestEnv.waitUntil { me.text(R.id.tvTimeCount) == "00 时 29 分 58 秒" })
        assertEquals("暂停时长", me.text(R.id.tvTimeToggle))
        // The backend now marks the card as in use.
        assertTrue(vip("time").used)

        me.findViewById<View>(R.id.tvTimeToggle).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        assertTrue(TestEnv.waitUntil { me.text(R.id.tvTimeToggle) == "恢复时长" })
        assertFalse(vip("time").used)
    }

    @Test
    fun redeemingACodeShowsTheRewardOnceOnly() {
        val me = loggedInMe("13800030014")
        // Opens the redeem dialog, enters the code and confirms, after first zeroing
        // lastClickTime.
        fun redeem(code: String) {
            lastClickTime = 0
            me.findViewById<View>(R.id.rl_exchange).performClick()
            val dialog = ShadowDialog.getLatestDialog() as ExchangeDialog
            dialog.findViewById<EditText>(R.id.etName)!!.setText(code)
            dialog.findViewById<View>(R.id.tvConfirm)!!.performClick()
        }
        redeem("PERIOD1D")
        assertTrue(TestEnv.waitUntil { ShadowDialog.getLatestDialog() is ExchangeShowDialog })
        val shown = ShadowDialog.getLatestDialog()
        assertEquals("全平台加速 1天", shown.findViewById<TextView>(R.id.tvContent).text.toString())
        // The period time starts at 0天 and changes once the redemption reaches the page.
        assertTrue(TestEnv.waitUntil { me.text(R.id.tv_svip_time) != "0天" })
        shown.findViewById<View>(R.id.tvConfirm).performClick()

        redeem("PERIOD1D")
        // A code that was already used brings no second reward dialog within half a second.
        assertFalse(TestEnv.waitUntil(500) { ShadowDialog.getLatestDialog() is ExchangeShowDialog })
        // 86400 is one day in seconds, so a second credit would push the value far above this
        // range.
        assertTrue(vip("period").vipCount in 86000L..86400L)
    }
}
