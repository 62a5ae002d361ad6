// Stand-in for MagicIndicator (...commonnavigator.abs.IPagerTitleView): one tab title, told when its
// page is selected or left.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

/**
 * Lacks MagicIndicator's onEnter and onLeave.
 */
interface IPagerTitleView {
    fun onSelected(index: Int, totalCount: Int)
    fun onDeselected(index: Int, totalCount: Int)
}
