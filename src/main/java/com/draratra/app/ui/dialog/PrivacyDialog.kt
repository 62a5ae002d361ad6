/*
 * Shows a consent dialog whose text wraps two tappable, colored agreement titles, each opening a
 * web page, between two string resources, and reports the user's choice through callbacks. The
 * init block builds the text and wires both buttons. setOnPrivacyClickListener stores the
 * callbacks, and the button listeners read them only when tapped.
 */
package com.draratra.app.ui.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.style.ClickableSpan
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.tellavel.jkjsq.R
import com.draratra.app.databinding.LayoutDialogPrivacyBinding
import com.draratra.app.utils.intentToWebView
import com.draratra.common.base.BaseDialog

class PrivacyDialog(context: Context) : BaseDialog(context) {

    val mBinding = LayoutDialogPrivacyBinding.inflate(layoutInflater)

    init {
        setContentView(mBinding.root)
        // With both outside touches and back presses disabled, the dialog closes only through the
        // cancel or confirm button.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // SpanUtils joins the parts in append order, and each setForegroundColor and setClickSpan
        // applies to the title appended just before it. create() writes the result into tvContent.
        SpanUtils.with(mBinding.tvContent)
            .append(context.getString(R.string.privacy_content))
            .append("《用户协议》").setForegroundColor(Color.parseColor("#122B50"))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    (context as Activity).intentToWebView(
                        "https://privacy.example/agreement.html",
                        "用户协议"
                    )
                }
            })
            .append("及")
            .append("《隐私政策》").setForegroundColor(Color.parseColor("#122B50"))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    (context as Activity).intentToWebView(
                        "https://privacy.example/secret.html",
                        "隐私政策"
                    )
                }
            })
            .append(context.getString(R.string.privacy_content2)).create()
        mBinding.tvCancel.setOnClickListener {
            mOnCancel?.invoke()
            dismiss()
        }
        mBinding.tvConfirm.setOnClickListener {
            mOnSure?.invoke()
            dismiss()
        }
    }

    /**
     * These initializers run after the init block, so both callbacks start null. A tap before the
     * setter is called only dismisses.
     */
    private var mOnSure: (() -> Unit)? = null
    private var mOnCancel: (() -> Unit)? = null

    fun setOnPrivacyClickListener(onCancel: () -> Unit, onSure: () -> Unit) {
        mOnSure = onSure
        mOnCancel = onCancel

    }
}
