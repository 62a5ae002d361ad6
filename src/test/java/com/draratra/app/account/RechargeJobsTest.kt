/*
 * Follows a logged-in user from the Me page into recharge, buys plans on two pages with two
 * payment choices and reads back the orders the test backend recorded. A second test feeds payment
 * results to WXPayEntryActivity. Helpers flatten a view tree into its views and texts, and reach a
 * ViewPager2 page through the RecyclerView the pager holds as its first child. This lets the
 * checks wait until a page's rows are bound.
 */
package com.draratra.app.account

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.draratra.app.AppTest
import com.draratra.app.TestEnv
import com.draratra.app.ui.activity.MainActivity
import com.draratra.app.ui.activity.RechargeActivity
import com.draratra.app.ui.dialog.PayDialog
import com.tellavel.jkjsq.R
import com.tellavel.jkjsq.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class RechargeJobsTest : AppTest() {

    /**
     * Depth-first, a view before its children; a view that is not a ViewGroup contributes only
     * itself.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Null until the page at i has a bound view holder, which the waits below rely on.
     */
    private fun page(vp2: ViewPager2, i: Int) =
        (vp2.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(i)?.itemView

    @Test
    fun buyingAPlanCreatesAnUnpaidOrderForTheChosenSdk() {
        val mobile = "13800030015"
        TestEnv.agreePrivacy()
        TestEnv.login(mobile)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        openMe(main).findViewById<View>(R.id.tvRecharge).performClick()
        // The Me page only starts RechargeActivity; the test builds that screen from the same
        // intent.
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(RechargeActivity::class.java.name, intent.component?.className)
        val rc = Robolectric.buildActivity(RechargeActivity::class.java, intent).setup().get()
        val vp2 = rc.findViewById<ViewPager2>(R.id.vp2)
        assertTrue(TestEnv.waitUntil { page(vp2, 0)?.let { texts(it).containsAll(listOf("3小时", "7天", "30天")) } == true })
        assertTrue(texts(page(vp2, 0)!!).containsAll(listOf("仅适用于移动端", "共计：1.5元")))

        // A purchase goes buy button, confirm dialog, then PayDialog; left alone the dialog pays
        // by WeChat, so only the other option needs a tap.
        fun buy(p: View, pickAli: Boolean): PayDialog {
            p.findViewById<View>(R.id.tvBuy).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
            val pay = ShadowDialog.getLatestDialog() as PayDialog
            if (pickAli) pay.findViewById<View>(R.id.ali_check)!!.performClick()
            pay.findViewById<View>(R.id.btn_pay)!!.performClick()
            return pay
        }
        val list = page(vp2, 0)!!.findViewById<RecyclerView>(R.id.rvRecharge)
        // Position 1 of the plan list is the 7天 plan that the pay dialog's title then names.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val wx = buy(page(vp2, 0)!!, false)
        assertEquals("移动端VIP 7天", wx.findViewById<TextView>(R.id.tv_recharge)!!.text.toString())
        // The backend lists this user's orders as strings; the new one is still unpaid.
        assertTrue(TestEnv.waitUntil { TestEnv.server.orders(mobile) == listOf("2 MOBILE_WECHAT_PAY unpaid") })

        views(rc.findViewById(R.id.tabLayout)).first { it is TextView && it.text == "全平台SVP" }.performClick()
        assertEquals(1, vp2.currentItem)
        assertTrue(TestEnv.waitUntil { page(vp2, 1)?.let { texts(it).contains("共计：12.0元") } == true })
        assertTrue(texts(page(vp2, 1)!!).contains("电脑、手游、主机加速三端通用"))
        // Clears earlier toasts so the wait below can only see the one from this payment.
        ShadowToast.reset()
        val ali = buy(page(vp2, 1)!!, true)
        assertEquals("¥12.0", ali.findViewById<TextView>(R.id.tv_price)!!.text.toString())
        assertTrue(TestEnv.waitUntil { TestEnv.toast() == "支付失败" })
        // The failed payment still leaves its unpaid order, after the first one.
        assertEquals(listOf("2 MOBILE_WECHAT_PAY unpaid", "4 MOBILE_ALI_PAY unpaid"), TestEnv.server.orders(mobile))
    }

    @Test
    fun wechatPayResultTellsTheUserAndClosesRechargeOnlyWhenPaid() {
        TestEnv.server
        // Kept open to see whether a payment result closes it.
        val rc = Robolectric.buildActivity(RechargeActivity::class.java).setup().get()
        // Each result gets a fresh entry screen that handles one response.
        fun result(code: Int): WXPayEntryActivity =
            Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
                .apply { onResp(PayResp().apply { errCode = code }) }

        // A cancel closes the entry screen and tells the user, but only success closes the
        // recharge screen.
        assertTrue(result(BaseResp.ErrCode.ERR_USER_CANCEL).isFinishing)
        assertEquals("支付取消", TestEnv.toast())
        result(BaseResp.ErrCode.ERR_COMM)
        assertEquals("支付失败", TestEnv.toast())
        assertFalse(rc.isFinishing)
        result(BaseResp.ErrCode.ERR_OK)
        assertEquals("支付成功", TestEnv.toast())
        assertTrue(rc.isFinishing)
    }
}
