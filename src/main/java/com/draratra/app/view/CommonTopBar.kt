/*
 * A top bar that inflates common_top_bar into itself and shows a title taken from the CommonTopBar
 * styleable attributes. Its back icon finishes the host activity, and setTitle can replace the
 * title later.
 */
package com.draratra.app.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.tellavel.jkjsq.R

class CommonTopBar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : RelativeLayout(context, attributeSet) {

    init {
        View.inflate(context, R.layout.common_top_bar, this)

        val array = context.obtainStyledAttributes(attributeSet, R.styleable.CommonTopBar)
        // 标题属性
        val title = array.getString(0)

        findViewById<ImageView>(R.id.iv_back).apply {
            setOnClickListener {
                // If the context is not an Activity, for example a wrapped context, tapping back
                // does nothing.
                if(context is Activity) {
                    context.finish()
                }
            }
        }

        findViewById<TextView>(R.id.tv_title)?.apply {
            text = title
        }
        array.recycle()
    }



    fun setTitle(title: String?) {
        findViewById<TextView>(R.id.tv_title)?.apply {
            text = title
        }
    }

}
