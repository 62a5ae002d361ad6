/*
 * A banner header that inflates its layout and runs a Banner carousel through MyBannerAdapter. It
 * keeps a MyLineIndicator in step with the selected page. The indicator is looked up once in init,
 * and setBannerData then sizes it and wires the carousel to a lifecycle owner.
 */
package com.draratra.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner
import com.tellavel.jkjsq.R
import com.draratra.app.ui.adapter.MyBannerAdapter
import com.draratra.common.bean.BannerModel
import com.draratra.common.utils.ScreenUtil
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener

class MainBannerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayoutCompat(context, attributeSet){

    /**
     * Nullable because findViewById may not find lineIndicator; every use goes through ?.
     */
    private var mIndicator: MyLineIndicator? = null

    init {
        View.inflate(context, R.layout.layout_view_header_banner, this)
        mIndicator = findViewById(R.id.lineIndicator)
    }

    fun setBannerData(bean: List<BannerModel>, lifecycle: LifecycleOwner) {
        // The indicator is set up for bean.size items, so an empty list gives it zero. The three
        // dp2px values are passed through as they are.
        mIndicator?.init(bean.size,
            ScreenUtil.dp2px(30f),
            ScreenUtil.dp2px(4f),
            ScreenUtil.dp2px(2.5f))
        val banner = findViewById<Banner<BannerModel, MyBannerAdapter>>(R.id.banner)
        banner.apply {
            // 5000ms between automatic page turns.
            setLoopTime(5000L)

            // Ties the banner to the given owner's lifecycle.
            addBannerLifecycleObserver(lifecycle) //添加生命周期观察者
            setAdapter(MyBannerAdapter(context, bean))
            addOnPageChangeListener(object: OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Only page selection is forwarded; the position goes straight to the indicator's
                // update. Scroll events are ignored.
                override fun onPageSelected(position: Int) {
                    mIndicator?.update(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }

    }
}
