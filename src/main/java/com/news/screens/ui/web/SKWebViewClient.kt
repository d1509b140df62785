/*
 * Forwards WebView page events to a single WebViewListener. A main-frame load error sets a flag,
 * so the onPageFinished that follows resets the flag instead of reporting a successful response.
 * URL loads are offered to the listener first and fall back to default WebViewClient behaviour
 * when no listener is set.
 */
package com.news.screens.ui.web

import android.net.Uri
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi

/**
 * WebViewClient is responsible for notifying host applications of events occurring
 * in the web view that the host application might need to response to.
 */
open class SKWebViewClient() : WebViewClient() {

    var listener: WebViewListener? = null

    private var mainFrameError = false

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // After a failed main-frame load, this turns the next finish into a reset, so the
        // following load reports normally.
        if (mainFrameError) mainFrameError = false else listener?.onResponseReceived()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest?, e: WebResourceError?) {
        // Sub-resource errors return early and leave the flag and listener alone; a null request
        // compares unequal to false and is treated as a main-frame error.
        if (request?.isForMainFrame == false) return super.onReceivedError(view, request, e)
        mainFrameError = true
        listener?.onErrorReceived()
            ?: super.onReceivedError(view, request, e)
    }

    fun removeWebViewListener(listener: WebViewListener) {
        // The listener is cleared only if it is still the one registered, so a newer listener set
        // by another owner survives.
        if (this.listener == listener) this.listener = null
    }

    fun setWebViewListener(listener: WebViewListener?) {
        this.listener = listener
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        return listener?.handleUrl(request.url) ?: super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return listener?.handleUrl(Uri.parse(url)) ?: super.shouldOverrideUrlLoading(view, url)
    }
}
