package com.news.screens.ui.web

import android.os.Message
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Class for notifying host application that web content is requesting additional permissions,
 * requesting additional Java Script dialogs to be presented to the user, or is making progress
 * in loading a web page that is notable to the host application
 */
open class SKWebChromeClient : WebChromeClient() {

    var listener: WebChromeClientListener? = null

    /**
     * Returning true marks every console message as handled, so WebView does not log it itself.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        consoleMessage?.message()
        return true
    }

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        // A listener's answer takes precedence; the default handling applies only when no listener
        // is set.
        return listener?.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
            ?: super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
    }

    /**
     * Clears the field only while the given listener is still the current one, so a listener set
     * later by another owner is kept.
     */
    fun removeWebChromeClientListener(listener: WebChromeClientListener) {
        if (this.listener == listener) this.listener = null
    }

    fun setWebChromeClientListener(listener: WebChromeClientListener?) {
        this.listener = listener
    }
}
