/*
 * Bridges ViewPager2 page events to a MagicIndicator by forwarding each of the three callbacks
 * with its arguments unchanged.
 */
package com.draratra.app.utils

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

object ViewPagerHelper {

    /**
     * Lets the indicator follow a ViewPager2, which the indicator's own helper does not take.
     */
    fun bind2(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
        // The callback is registered and never removed here, so the pager keeps the indicator
        // reachable. Calling bind2 twice forwards every event twice.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }
}
