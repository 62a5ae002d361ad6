/*
 * Shows a generic tip dialog with a title, a message and three buttons, each of which runs its
 * optional callback and then dismisses the dialog. Callers set the texts and callbacks before
 * show(); a button with no callback only closes the dialog.
 */
package com.draratra.app.ui.dialog

import android.content.Context
import com.draratra.app.databinding.DialogCacheClearBinding
import com.draratra.common.base.BaseDialog

class CommonTipDialog(context: Context) : BaseDialog(context) {

    /**
     * Reuses the cache-clear layout; the setters below relabel its title, content and button
     * views.
     */
    private val mBinding = DialogCacheClearBinding.inflate(layoutInflater)

    private var mOnSureClick: (() -> Unit)? = null
    private var mOnCancelClick: (() -> Unit)? = null
    private var mOnOtherClick: (() -> Unit)? = null

    init {
        setContentView(mBinding.root)
        // In every handler the callback runs before dismiss, so the dialog is still showing while
        // the callback executes.
        mBinding.tvCancel.setOnClickListener {
            mOnCancelClick?.invoke()
            dismiss()
        }

        mBinding.tvConfirm.setOnClickListener {
            mOnSureClick?.invoke()
            dismiss()
        }

        mBinding.btnGoOn.setOnClickListener {
            mOnOtherClick?.invoke()
            dismiss()
        }
    }


    /**
     * 设置确定按钮监听
     */
    fun setOnSureClickListener(onSureClick: () -> Unit) {
        mOnSureClick = onSureClick
    }

    /**
     * 设置取消按钮监听
     */
    fun setOnCancelClickListener(onCancelClick: () -> Unit) {
        mOnCancelClick = onCancelClick
    }

    /**
     * 设置标题
     */
    fun setTitle(title: String?) {
        mBinding.tvTitle.text = title
    }

    /**
     * 设置内容
     */
    fun setContent(content: String?) {
        mBinding.tvContent.text = content
    }

    /**
     * 设置确定描述
     */
    fun setSureContent(sureContent: String?) {
        mBinding.tvConfirm.text = sureContent
    }

    /**
     * 设置取消描述
     */
    fun setCancelContent(content: String) {
        mBinding.tvCancel.text = content
    }

}
