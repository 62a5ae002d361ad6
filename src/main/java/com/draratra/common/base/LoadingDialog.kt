/*
 * Dialog that shows the loading layout in the LoadingDialog style.
 */
package com.draratra.common.base

import android.content.Context
import com.draratra.common.R

class LoadingDialog(
    context: Context
) : BaseDialog(context, R.style.LoadingDialog) {
    init {
        setContentView(R.layout.dialog_loading)
    }

}
