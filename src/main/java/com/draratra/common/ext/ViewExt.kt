/*
 * View helpers: RecyclerView dividers, visibility shortcuts, dp-to-pixel conversion and a click
 * listener that drops taps arriving within one second of the previous tap.
 */
package com.draratra.common.ext

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.draratra.common.utils.ScreenUtil

/**
 * 设置RecyclerView的分割线
 * @param thickness 分割线粗细
 * @param color 分割线颜色
 * @param orientation 分割线方向 RecyclerView.VERTICAL or RecyclerView.HORIZONTAL
 */
fun RecyclerView.setItemDivider(thickness: Int, color: Int, orientation: Int = RecyclerView.VERTICAL) {
    val drawable: Drawable
    // The thickness goes in the first size argument for horizontal dividers and in the second for
    // vertical ones, with the other set to 0.
    if (orientation == RecyclerView.HORIZONTAL) {
        drawable = DividerColorDrawable(color, thickness, 0)
    } else {
        drawable = DividerColorDrawable(color, 0, thickness)
    }
    val divider = DividerItemDecoration(context, orientation)
    divider.setDrawable(drawable)
    addItemDecoration(divider)
}

fun View.toGone() {
    visibility = View.GONE
}

fun View.toInvisible() {
    visibility = View.INVISIBLE
}

fun View.toVisible() {
    visibility = View.VISIBLE
}

fun Float.dp2px(): Int {
    return ScreenUtil.dp2px(this)
}


/**
 * A single top-level value shared by every view that uses setOnFastClickListener, so a tap on one
 * view also blocks taps on any other view within the window.
 */
var lastClickTime: Long = 0

/**
 * Returns true if fewer than 1000 ms have passed since the previous call, and records the time
 * either way. With calls at t, t+500 and t+1400, the second and third both return true, because
 * the suppressed call still moves the window.
 */
fun isFastClick(): Boolean {
    val currentTime = System.currentTimeMillis()
    val isFastClick = (currentTime - lastClickTime) < 1000
    lastClickTime = currentTime
    return isFastClick
}

fun View.setOnFastClickListener(onClick: () -> Unit) {
    setOnClickListener {
        if (isFastClick()) return@setOnClickListener
        onClick.invoke()
    }
}
