/*
 * A solid colour drawable. draw fills whatever bounds it is given; width and height only answer
 * intrinsic-size queries.
 */
package com.draratra.common.ext

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * Fills its bounds with one colour; width and height are its intrinsic size.
 */
class DividerColorDrawable(color: Int, private val width: Int, private val height: Int) : Drawable() {

    private val paint = Paint().apply { this.color = color }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(bounds, paint)
    }

    override fun getIntrinsicWidth(): Int = width

    override fun getIntrinsicHeight(): Int = height

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Reported as translucent whatever the colour's alpha is.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
