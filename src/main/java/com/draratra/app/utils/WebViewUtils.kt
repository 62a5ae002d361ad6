/*
 * Starts WebViewActivity with url and title as intent extras; both are put even when null.
 */
package com.draratra.app.utils

import android.app.Activity
import android.content.Intent
import com.draratra.app.ui.activity.WebViewActivity

/**
 * Opens the in-app web screen with the url and the top bar title.
 */
fun Activity.intentToWebView(url: String?, title: String? = null) {
    startActivity(
        Intent(this, WebViewActivity::class.java)
            .putExtra(WebViewActivity.EXTRA_URL, url)
            .putExtra(WebViewActivity.EXTRA_TITLE, title)
    )
}

// Same JVM signature as the extension above, hence its own JVM name.
@JvmName("intentToWebViewOf")
fun intentToWebView(activity: Activity, url: String, title: String?) {
    // Java callers reach the same extension, so both entry points build the same intent.
    activity.intentToWebView(url, title)
}
