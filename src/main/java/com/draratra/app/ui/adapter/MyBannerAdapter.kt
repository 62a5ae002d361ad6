/*
 * Supplies pages for a youth banner carousel: each BannerModel page inflates item_banner, loads
 * bannerUrl with a rounding value of 12, and a tap opens websiteUrl through intentToWebView.
 */
package com.draratra.app.ui.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.tellavel.jkjsq.R
import com.draratra.app.utils.intentToWebView
import com.draratra.common.bean.BannerModel
import com.draratra.common.ext.loadRound
import com.youth.banner.adapter.BannerAdapter

class MyBannerAdapter(val context: Context, datas: List<BannerModel>) : BannerAdapter<BannerModel, MyBannerAdapter.MyBannerHolder>(datas) {

    class MyBannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val ivBanner: ImageView = itemView.findViewById(R.id.ivBanner)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): MyBannerHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_banner, parent, false)
        return MyBannerHolder(view)
    }

    /**
     * A null page is left unbound, so it keeps whatever the recycled holder last showed. The tap
     * casts the constructor's context to Activity, so that context must be an Activity or the
     * click throws ClassCastException.
     */
    override fun onBindView(holder: MyBannerHolder, data: BannerModel?, position: Int, size: Int) {
        data?.let {
            holder.ivBanner.loadRound(context, it.bannerUrl, 12)
            holder.itemView.setOnClickListener { _ ->
                (context as Activity).intentToWebView(data.websiteUrl)
            }
        }
    }
}
