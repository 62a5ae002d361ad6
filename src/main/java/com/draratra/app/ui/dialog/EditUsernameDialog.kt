/*
 * Asks for a new user name and passes the trimmed text to the listener set through setPositive;
 * cancel only closes the dialog.
 */
package com.draratra.app.ui.dialog

import android.content.Context
import com.draratra.app.databinding.DialogEditUsernameBinding
import com.draratra.common.base.BaseDialog

class EditUsernameDialog(context: Context) : BaseDialog(context) {

    private var positiveListener: ((name: String) -> Unit)? = null
    private val mBinding: DialogEditUsernameBinding = DialogEditUsernameBinding.inflate(layoutInflater)

    init {
        setContentView(mBinding.root)

        // 取消按钮点击事件
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }

        // 确定按钮点击事件
        mBinding.tvConfirm.setOnClickListener {
            // The dialog is dismissed before the listener runs. The name is trimmed, so input of
            // only spaces arrives as an empty string, and no length check is made here.
            dismiss()
            positiveListener?.invoke(mBinding.etName.text.toString().trim())
        }
    }

    fun setPositive(listener: (name: String) -> Unit): EditUsernameDialog {
        positiveListener = listener
        return this
    }
}
