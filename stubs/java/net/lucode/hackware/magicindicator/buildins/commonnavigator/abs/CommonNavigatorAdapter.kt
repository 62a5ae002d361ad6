// Stand-in for MagicIndicator (...commonnavigator.abs.CommonNavigatorAdapter), limited to what the app
// overrides: the tabs of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context

/**
 * No notifyDataSetChanged or observers here, unlike MagicIndicator's adapter.
 */
abstract class CommonNavigatorAdapter {
    abstract fun getCount(): Int
    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView
    abstract fun getIndicator(context: Context): IPagerIndicator?

    /** The share of the width a tab gets in adjust mode. */
    open fun getTitleWeight(context: Context, index: Int): Float = 1f
}
