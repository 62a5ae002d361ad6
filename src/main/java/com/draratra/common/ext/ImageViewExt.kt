/*
 * Glide shortcuts that load a URL into the receiving ImageView: plain, circle-cropped or with
 * rounded corners. Each request follows the given context's lifecycle.
 */
package com.draratra.common.ext

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.draratra.common.utils.ScreenUtil

fun ImageView.load(context: Context, url: String?) {
    Glide.with(context).load(url).into(this)
}

fun ImageView.loadCircle(context: Context, url: String?) {
    Glide.with(context).load(url).circleCrop().into(this)
}

/**
 * @param radius corner radius in dp
 */
fun ImageView.loadRound(context: Context, url: String?, radius: Int) {
    // CenterCrop runs before RoundedCorners, so the corners are cut from the image after it is
    // cropped.
    Glide.with(context).load(url)
        .transform(CenterCrop(), RoundedCorners(ScreenUtil.dp2px(radius.toFloat())))
        .into(this)
}
