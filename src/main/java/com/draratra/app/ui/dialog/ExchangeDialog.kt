/*
 * Collects a code and hands its text to the exchange callback before closing; cancel only closes.
 */
package com.draratra.app.ui.dialog

import android.content.Context
import com.draratra.app.databinding.DialogExchangeBinding
import com.draratra.common.base.BaseDialog

class ExchangeDialog(context: Context) : BaseDialog(context) {

    private var mOnExchange: ((name: String) -> Unit)? = null
    private val mBinding: DialogExchangeBinding =
        DialogExchangeBinding.inflate(layoutInflater)

    init {
        setContentView(mBinding.root)

        // 取消按钮点击事件
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }

        // 确定按钮点击事件
        mBinding.tvConfirm.setOnClickListener {
            // The text is passed untrimmed, and an empty field still reaches the callback before
            // dismiss.
            mOnExchange?.invoke(mBinding.etName.text.toString())
            dismiss()
        }
    }

    fun setOnExchangeListener(onExchange: (name: String) -> Unit) {
        mOnExchange = onExchange
    }
}
