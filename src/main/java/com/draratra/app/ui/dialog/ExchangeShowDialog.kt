/*
 * Displays a reward text with a single button that closes the dialog.
 */
package com.draratra.app.ui.dialog

import android.content.Context
import com.draratra.app.databinding.DialogExchangeShowBinding
import com.draratra.common.base.BaseDialog

class ExchangeShowDialog(context: Context) : BaseDialog(context) {

    private val mBinding: DialogExchangeShowBinding =
        DialogExchangeShowBinding.inflate(layoutInflater)

    init {
        setContentView(mBinding.root)

        // 确定按钮点击事件
        mBinding.tvConfirm.setOnClickListener {
            dismiss()
        }
    }

    /**
     * This only updates the content view, so it works before or after show(); null clears the
     * text.
     */
    fun setReward(reward: String?) {
        mBinding.tvContent.text = reward
    }
}
