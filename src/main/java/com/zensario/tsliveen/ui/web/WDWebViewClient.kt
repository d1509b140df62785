package com.zensario.tsliveen.ui.web

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.news.screens.ui.web.SKWebViewClient
import com.wd.mobile.core.ext.logDebug

class WDWebViewClient : SKWebViewClient() {
    /**
     * No super call, so web view load errors are only logged and never reach the base client's
     * error handling.
     */
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest?,
        e: WebResourceError?
    ) {
        // Only logs, overriding this as the SK is having too aggressive error handling of the web view
        logDebug("Overriding this as the SK is having too aggressive error handling of the web view")
    }
}
