/*
 * In init, the window is pinned to the bottom at full width with a bottom animation style. Both
 * channel rows go through choose, which stores payType and redraws both check marks so only one
 * shows as picked. setData fills the plan name and price separately from the channel state.
 */
package com.draratra.app.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tellavel.jkjsq.R
import com.draratra.common.base.BaseDialog
import com.draratra.common.bean.RechargeListModel

/**
 * Bottom sheet to pick the payment channel for a plan. The pay button hands the channel to the
 * listener (1 WeChat, 2 Alipay) and dismisses; WeChat is picked at first.
 */
class PayDialog(context: Context) : BaseDialog(context) {

    private var mOnPayClick: ((payType: Int) -> Unit)? = null
    /**
     * Only choose changes it, always to PAY_WX or PAY_ALI.
     */
    private var payType = PAY_WX
    private val wxCheck: TextView
    private val aliCheck: TextView

    init {
        setContentView(R.layout.dialog_layout_pay)
        window?.let {
            val layoutParams = it.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.dialogWindowBottom)
        }
        // The layout must contain both ids, or construction throws here.
        wxCheck = findViewById<TextView>(R.id.wx_check)!!
        aliCheck = findViewById<TextView>(R.id.ali_check)!!
        wxCheck.setOnClickListener { choose(PAY_WX) }
        aliCheck.setOnClickListener { choose(PAY_ALI) }
        // Also draws the first icons, so both rows show their marks before any tap.
        choose(PAY_WX)
        findViewById<View>(R.id.btn_close)?.setOnClickListener { dismiss() }
        findViewById<View>(R.id.btn_pay)?.setOnClickListener {
            mOnPayClick?.invoke(payType)
            dismiss()
        }
    }

    /**
     * A null item (plans not loaded) shows no price. type is "period_mobile" or "period".
     */
    fun setData(item: RechargeListModel?, type: String) {
        // Any type other than "period_mobile" gets the all-platform label.
        val vipName = if (type == "period_mobile") "移动端VIP" else "全平台SVP"
        findViewById<TextView>(R.id.tv_recharge)?.text = "$vipName ${item?.payName ?: ""}"
        findViewById<TextView>(R.id.tv_price)?.text =
            item?.let { "¥${it.discountPrice / 100f}" } ?: ""
    }

    fun setOnPayClickListener(onPayClick: (payType: Int) -> Unit) {
        mOnPayClick = onPayClick
    }

    private fun choose(type: Int) {
        payType = type
        // The channel icon goes on the left and the check mark on the right.
        wxCheck.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.icon_wechat, 0,
            if (type == PAY_WX) R.drawable.pay_check_s else R.drawable.pay_check_n, 0
        )
        aliCheck.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.icon_alipay, 0,
            if (type == PAY_ALI) R.drawable.pay_check_s else R.drawable.pay_check_n, 0
        )
    }

    companion object {
        const val PAY_WX = 1
        const val PAY_ALI = 2
    }
}
