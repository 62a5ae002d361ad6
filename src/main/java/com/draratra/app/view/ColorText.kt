/*
 * A text view that paints its text with a horizontal two-color gradient across the whole view
 * width. onDraw does not call super; it draws the text itself, centered by its measured bounds.
 */
package com.draratra.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ColorText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): AppCompatTextView(context, attrs) {

    private val mTextBound = Rect()

    /**
     * Holds the start and end gradient colors. setColor replaces them and invalidates, so the next
     * onDraw builds a new shader.
     */
    private var color = intArrayOf(Color.parseColor("#FBB8A0"), Color.parseColor("#FFE8CE"))
    
    public override fun onDraw(canvas: Canvas) {
        val width = measuredWidth
        val paint = paint
        val text = text.toString()
        paint.getTextBounds(text, 0, text.length, mTextBound)
        paint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f, color,
            null, Shader.TileMode.REPEAT
        )
        // Uses integer division: with a 200px width and 80px text bounds, x = 100 - 40 = 60. The
        // baseline is half the view height plus half the bounds height.
        canvas.drawText(text, (measuredWidth / 2 - mTextBound.width() / 2).toFloat(),
            (measuredHeight / 2 + mTextBound.height() / 2).toFloat(), paint)
    }

    fun setColor(startColor: Int, endColor: Int) {
        color = intArrayOf(startColor, endColor)
        invalidate()
    }
}
