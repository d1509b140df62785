package com.news.screens.ui.web

import android.net.Uri

/** Receives the page events of [SKWebViewClient]. */
interface WebViewListener {
    /** True when the URL was handled here and the WebView must not load it. */
    fun handleUrl(uri: Uri): Boolean
    fun onErrorReceived()
    fun onResponseReceived()
}
