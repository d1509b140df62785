package com.news.screens.ui.web

import android.os.Message
import android.webkit.WebView

/** Receives the window requests of [SKWebChromeClient]. */
interface WebChromeClientListener {
    fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean
}
