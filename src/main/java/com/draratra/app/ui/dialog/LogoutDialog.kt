/*
 * Confirms account deactivation. Back presses and outside touches are disabled, so only the two
 * buttons close the dialog.
 */
package com.draratra.app.ui.dialog

import android.content.Context
import com.draratra.app.databinding.DialogLogoutBinding
import com.draratra.common.base.BaseDialog

/**
 * 注销账号提示
 */
class LogoutDialog(context: Context) : BaseDialog(context) {

    private var positiveListener: (() -> Unit)? = null
    private val mBinding: DialogLogoutBinding = DialogLogoutBinding.inflate(layoutInflater)

    init {
        setContentView(mBinding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // 取消按钮点击事件
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }

        // 确定按钮点击事件
        mBinding.tvConfirm.setOnClickListener {
            // Dismiss runs first, then the optional listener; with no listener set, confirming
            // only closes the dialog.
            dismiss()
            positiveListener?.invoke()
        }
    }

    /**
     * Returns this so that setPositive can be chained with show().
     */
    fun setPositive(listener: () -> Unit): LogoutDialog {
        positiveListener = listener
        return this
    }
}
