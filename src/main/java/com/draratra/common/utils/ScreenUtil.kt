/*
 * Converts sizes to pixels using the display metrics of the system resources.
 */
package com.draratra.common.utils

import android.content.res.Resources

object ScreenUtil {

    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    fun dp2px(dp: Float): Int {
        // Adding 0.5 rounds to the nearest pixel: 1dp at density 2.75 is 3.25, which gives 3.
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }
}
