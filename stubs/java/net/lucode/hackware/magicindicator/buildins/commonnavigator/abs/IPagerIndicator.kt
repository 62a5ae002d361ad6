// Stand-in for MagicIndicator (...commonnavigator.abs.IPagerIndicator): the mark under the tabs. It
// is given the tab bounds after layout and follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.graphics.Rect

interface IPagerIndicator {
    /**
     * Takes Rects; MagicIndicator passes a PositionData list.
     */
    fun onPositionDataProvide(positions: List<Rect>)
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
    fun onPageSelected(position: Int)
}
