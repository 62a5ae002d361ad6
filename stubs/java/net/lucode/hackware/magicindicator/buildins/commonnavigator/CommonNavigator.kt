// Stand-in for MagicIndicator (...buildins.commonnavigator.CommonNavigator), limited to what the app
// calls: the adapter's title views in a row, sharing the width by weight (adjust mode, which the app
// always sets), the indicator drawn behind them, selection following the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {
    /**
     * Never read: titles share the width by weight whatever its value, where CommonNavigator
     * scrolls them at their own widths when false.
     */
    var isAdjustMode = false
    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field = value
            if (isAttached) build()
        }

    private var isAttached = false
    private var indicator: IPagerIndicator? = null
    private val titles = LinearLayout(context)
    private var selected = 0

    override fun onAttachToMagicIndicator() {
        isAttached = true
        build()
    }

    private fun build() {
        removeAllViews()
        titles.removeAllViews()
        val adapter = adapter ?: return
        val count = adapter.getCount()
        selected = selected.coerceIn(0, maxOf(count - 1, 0))
        indicator = adapter.getIndicator(context)
        (indicator as? View)?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        for (i in 0 until count) {
            val title = adapter.getTitleView(context, i) as View
            titles.addView(title, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, adapter.getTitleWeight(context, i)))
        }
        addView(titles, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        onPageSelected(selected)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        indicator?.onPositionDataProvide((0 until titles.childCount).map {
            val v = titles.getChildAt(it)
            Rect(titles.left + v.left, titles.top + v.top, titles.left + v.right, titles.top + v.bottom)
        })
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Only the indicator follows the scroll; CommonNavigator also passes titles onEnter and
        // onLeave fractions as the pager moves.
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        selected = position
        val count = titles.childCount
        for (i in 0 until count) {
            val title = titles.getChildAt(i) as IPagerTitleView
            if (i == position) title.onSelected(i, count) else title.onDeselected(i, count)
        }
        indicator?.onPageSelected(position)
    }
}
