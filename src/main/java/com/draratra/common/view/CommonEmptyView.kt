/*
 * Builds a centred vertical column of image, text and optional button in code, with no layout
 * file. The setters fill in the parts after construction.
 */
package com.draratra.common.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.draratra.common.utils.ScreenUtil

/**
 * Image and text for an empty list; the button stays hidden until setBtnContent is called.
 */
class CommonEmptyView(context: Context) : LinearLayout(context) {

    private val ivEmpty = ImageView(context)
    private val tvContent = TextView(context)
    private val btnAction = Button(context)
    /**
     * This is null until setOnBtnClickListener runs, so a click before that does nothing.
     */
    private var onBtnClick: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // These params are set before the view is added, so a parent that adds this view without
        // params of its own makes it fill the space.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        tvContent.setTextColor(Color.GRAY)
        tvContent.setPadding(0, ScreenUtil.dp2px(12f), 0, ScreenUtil.dp2px(12f))
        btnAction.visibility = GONE
        // The click reads onBtnClick at the moment it happens, so a listener that is set or
        // replaced later still takes effect.
        btnAction.setOnClickListener { onBtnClick?.invoke() }
        addView(ivEmpty)
        addView(tvContent)
        addView(btnAction)
    }

    fun setImgEmpty(@DrawableRes resId: Int) {
        ivEmpty.setImageResource(resId)
    }

    fun setContent(content: String) {
        tvContent.text = content
    }

    fun setBtnContent(content: String) {
        btnAction.text = content
        btnAction.visibility = VISIBLE
    }

    fun setOnBtnClickListener(onClick: () -> Unit) {
        onBtnClick = onClick
    }
}
