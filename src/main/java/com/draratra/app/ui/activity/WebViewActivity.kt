/*
 * Opens the "url" extra in an in-app WebView with JavaScript on, under a top bar showing the
 * "title" extra. Back steps through the page history before leaving the screen.
 */
package com.draratra.app.ui.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.tellavel.jkjsq.R
import com.draratra.app.view.CommonTopBar
import com.draratra.common.base.BaseActivity

/**
 * In-app web page: extras "url" (page to load) and "title" (top bar text).
 */
class WebViewActivity : BaseActivity() {
    lateinit var mWebView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_activity_webview)
        findViewById<CommonTopBar>(R.id.top_bar).setTitle(intent.getStringExtra(EXTRA_TITLE))
        mWebView = findViewById(R.id.web_view)
        mWebView.settings.javaScriptEnabled = true
        // Links open inside this screen instead of an outside browser.
        mWebView.webViewClient = WebViewClient()
        // With no url extra, the page stays blank.
        intent.getStringExtra(EXTRA_URL)?.let { mWebView.loadUrl(it) }
    }

    override fun onBackPressed() {
        // Leaves the screen only once there is no page left to go back to.
        if (mWebView.canGoBack()) mWebView.goBack() else super.onBackPressed()
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"
    }
}
