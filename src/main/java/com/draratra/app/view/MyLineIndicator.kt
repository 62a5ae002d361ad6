/*
 * A custom view whose state is set by init and update and read in onMeasure and onDraw. init must
 * come first: until count is positive, the view asks for zero width and draws nothing.
 */
package com.draratra.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A row of count rounded segments, side by side, with the selected one highlighted.
 */
class MyLineIndicator(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var count = 0
    private var segmentLength = 0
    private var lineHeight = 0
    private var radius = 0f
    private var selected = 0

    /** Sizes are in px. */
    fun init(count: Int, segmentLength: Int, height: Int, radius: Int) {
        this.count = count
        this.segmentLength = segmentLength
        this.lineHeight = height
        this.radius = radius.toFloat()
        selected = 0
        // The desired width, count * segmentLength, changes, so layout is redone, not only the
        // drawing.
        requestLayout()
        invalidate()
    }

    fun update(position: Int) {
        selected = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: 3 segments of 20 px ask for 60 px width. An exact spec overrides that, and the
        // segments are still drawn from the left edge with no gaps.
        setMeasuredDimension(
            resolveSize(count * segmentLength, widthMeasureSpec),
            resolveSize(lineHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        if (count <= 0) return
        // Centres the bar vertically: a view 30 px tall with lineHeight 6 gives top 12.
        val top = (height - lineHeight) / 2f
        for (i in 0 until count) {
            // selected % count wraps: position 4 with 3 segments lights segment 1. A negative
            // position keeps its sign, so it lights none.
            paint.color = if (i == selected % count) SELECTED_COLOR else NORMAL_COLOR
            rect.set(
                (i * segmentLength).toFloat(), top,
                ((i + 1) * segmentLength).toFloat(), top + lineHeight
            )
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
    }

    companion object {
        private val SELECTED_COLOR = Color.parseColor("#01FFD1")
        private val NORMAL_COLOR = Color.parseColor("#33FFFFFF")
    }
}
