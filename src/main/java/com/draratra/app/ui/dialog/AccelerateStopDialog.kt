/*
 * The layout and both buttons are wired in init, so the dialog works before any listener is set;
 * setOnSureClickListener only stores the callback.
 */
package com.draratra.app.ui.dialog

import android.content.Context
import android.view.View
import com.tellavel.jkjsq.R
import com.draratra.common.base.BaseDialog

/**
 * Asks before acceleration is stopped. Confirm runs the listener and then dismisses.
 */
class AccelerateStopDialog(context: Context) : BaseDialog(context) {

    /**
     * Null until set; confirm then only dismisses.
     */
    private var mOnSureClick: (() -> Unit)? = null

    init {
        setContentView(R.layout.dialog_accelerate_stop)
        findViewById<View>(R.id.tvCancel)?.setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.tvConfirm)?.setOnClickListener {
            mOnSureClick?.invoke()
            dismiss()
        }
    }

    fun setOnSureClickListener(onSureClick: () -> Unit) {
        mOnSureClick = onSureClick
    }
}
