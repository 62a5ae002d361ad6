/*
 * Shows rewarded-ad progress from an AdInfoBean, and is empty until setAdInfo is called. setAdInfo
 * stores the bean, builds slots 1..adNum for both grids, and sizes them to that count. Both
 * adapters read the stored bean every time they bind, so the stored bean and the slot lists must
 * be updated together. The rules button stacks a second, simple dialog on top.
 */
package com.draratra.app.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tellavel.jkjsq.R
import com.draratra.common.base.BaseDialog
import com.draratra.common.bean.AdInfoBean

/**
 * Today's rewarded ad views: one slot per allowed view (lit when already rewarded) and the time
 * each view gives. The go button tells the listener whether today's rewarded views are used up
 * (isOver), then dismisses.
 */
class AdDialog(context: Context) : BaseDialog(context) {

    private var mOnAdClick: ((isOver: Boolean) -> Unit)? = null
    /**
     * A default bean until setAdInfo replaces it.
     */
    private var adInfo = AdInfoBean()

    private val numAdapter = object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.rv_item_ad_num_layout) {
        override fun convert(helper: BaseViewHolder, item: Int?) {
            val num = item ?: 0
            helper.getView<TextView>(R.id.tv_num).text = num.toString()
            helper.getView<ImageView>(R.id.view_finish).setImageResource(
                if (num <= adInfo.finishNum) R.drawable.ad_clock_s else R.drawable.ad_clock_n
            )
        }
    }

    private val timeAdapter = object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.rv_item_ad_time_layout) {
        override fun convert(helper: BaseViewHolder, item: Int?) {
            // Every cell shows the same rewardTime; the items only decide how many cells there
            // are.
            helper.getView<TextView>(R.id.tv_time).text = "+${adInfo.rewardTime}分钟"
        }
    }

    init {
        setContentView(R.layout.dialog_ad_layout)
        findViewById<RecyclerView>(R.id.rv_ad_num)?.adapter = numAdapter
        findViewById<RecyclerView>(R.id.rv_time)?.adapter = timeAdapter
        findViewById<View>(R.id.btn_close)?.setOnClickListener { dismiss() }
        findViewById<View>(R.id.btn_ruler)?.setOnClickListener { showRuler() }
        findViewById<View>(R.id.btn_go_ad)?.setOnClickListener {
            // isOver is true once finishNum >= adNum, for example 5 of 5.
            mOnAdClick?.invoke(adInfo.finishNum >= adInfo.adNum)
            dismiss()
        }
    }

    fun setOnAdClickListener(onAdClick: (isOver: Boolean) -> Unit) {
        mOnAdClick = onAdClick
    }

    fun setAdInfo(info: AdInfoBean) {
        adInfo = info
        // An adNum of 0 or less gives an empty range and no slots.
        val slots = (1..info.adNum).toList()
        // GridLayoutManager rejects a span below 1, so adNum 0 still gives a span of 1.
        val span = info.adNum.coerceAtLeast(1)
        findViewById<RecyclerView>(R.id.rv_ad_num)?.layoutManager = GridLayoutManager(context, span)
        findViewById<RecyclerView>(R.id.rv_time)?.layoutManager = GridLayoutManager(context, span)
        numAdapter.setNewData(slots)
        timeAdapter.setNewData(slots)
        findViewById<ProgressBar>(R.id.progress)?.apply {
            max = span
            // Capped at the span: finishNum 7 with adNum 5 shows a full bar.
            progress = info.finishNum.coerceAtMost(span)
        }
        findViewById<TextView>(R.id.tvContent)?.text =
            "今日已领取 ${info.finishNum.coerceAtMost(info.adNum)}/${info.adNum} 次"
    }

    private fun showRuler() {
        // A separate dialog stacked over this one; closing it leaves AdDialog open.
        val ruler = object : BaseDialog(context) {}
        ruler.setContentView(R.layout.dialog_ad_ruler_layout)
        ruler.findViewById<View>(R.id.btn_close)?.setOnClickListener { ruler.dismiss() }
        ruler.show()
    }
}
