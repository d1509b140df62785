/*
 * Opens a web view activity for a URL when a frame action fires. The JavaScript configs to inject
 * and the page's web settings are passed through the frame's intent helper.
 */
package com.news.screens.models.base

import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.JavascriptConfig
import com.news.screens.models.WebSettings

open class OpenWebViewAction : Action {
    var url: String = ""
    var webSettings: WebSettings? = null
    var injectedJsAndroid: List<JavascriptConfig> = listOf()

    override fun execute(frameViewHolder: FrameViewHolderRegistry.FrameViewHolder<*>) {
        // An empty URL, which is the default, makes the action a no-op.
        if (url.isEmpty()) {
            return
        }
        val frame = frameViewHolder.frame ?: return
        val intentHelper = frame.intentHelper
        // Without webSettings, JavaScript and DOM storage default to on and multiple windows to off.
        val intent = intentHelper.createWebViewIntent(
            url,
            injectedJsAndroid,
            isJavascriptEnabled = webSettings?.javascriptEnabled ?: true,
            isDomStorageEnabled = webSettings?.domStorageEnabled ?: true,
            isMultipleWindowsSupported = webSettings?.multiWindowSupportEnabled ?: false
        )
        frameViewHolder.itemView.context.startActivity(intent)
    }

    // Constructor
    constructor() : super()

    // Copy Constructor
    constructor(other: OpenWebViewAction) : super(other) {
        this.url = other.url
        // The copy gets its own WebSettings and its own list of injected scripts, so later changes
        // to the source's settings object or list don't reach it; the JavascriptConfig elements
        // themselves stay shared.
        this.webSettings = other.webSettings?.let { WebSettings(it) }
        this.injectedJsAndroid = other.injectedJsAndroid.toList()
    }
}
