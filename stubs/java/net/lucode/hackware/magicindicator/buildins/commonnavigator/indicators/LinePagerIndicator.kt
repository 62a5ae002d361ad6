// Stand-in for MagicIndicator (...commonnavigator.indicators.LinePagerIndicator): a rounded line at the
// bottom, under the selected tab, moving with the pager: lineWidth wide and centred on the tab, as in
// MODE_EXACTLY, the only mode the app sets.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    /**
     * Never read: every mode draws as MODE_EXACTLY here, while MagicIndicator also fits the line
     * to the tab or its text.
     */
    var mode = 0
    var lineHeight = 3 * resources.displayMetrics.density
    var lineWidth = 0f
    var roundRadius = 0f
    private var colors = listOf(0xFF000000.toInt())
    private var positions: List<Rect> = emptyList()
    private var position = 0
    private var offset = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val line = RectF()

    fun setColors(vararg colors: Int) {
        this.colors = colors.toList()
        invalidate()
    }

    override fun onPositionDataProvide(positions: List<Rect>) {
        this.positions = positions
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.position = position
        offset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        this.position = position
        offset = 0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val from = positions.getOrNull(position) ?: return
        val to = positions.getOrNull(position + 1) ?: from
        val center = from.exactCenterX() + (to.exactCenterX() - from.exactCenterX()) * offset
        line.set(center - lineWidth / 2, height - lineHeight, center + lineWidth / 2, height.toFloat())
        // Uses this tab's colour only; MagicIndicator blends towards the next tab's while
        // scrolling.
        paint.color = colors.getOrNull(position % maxOf(colors.size, 1)) ?: return
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint)
    }

    companion object {
        const val MODE_EXACTLY = 2
    }
}
