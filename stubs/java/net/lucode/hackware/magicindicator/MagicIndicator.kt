// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.MagicIndicator), limited to what
// the app calls: a frame that shows its navigator and passes page moves and selections on to it.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

class MagicIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var navigator: IPagerNavigator? = null
        set(value) {
            if (field === value) return
            // The old navigator gets no detach call, where MagicIndicator calls its
            // onDetachFromMagicIndicator before the swap.
            removeAllViews()
            field = value
            if (value is View) addView(value, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            value?.onAttachToMagicIndicator()
        }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        navigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    fun onPageSelected(position: Int) {
        navigator?.onPageSelected(position)
    }

    /** Called by ViewPagerHelper; the navigator has no use for scroll states. */
    fun onPageScrollStateChanged(state: Int) {
    }
}
