/*
 * A URL span that, when tapped, opens its URL in an in-app web view activity instead of the usual
 * link handling. It passes along the injected JavaScript and web settings, and controls whether
 * the link text is underlined.
 */
package com.news.screens.ui.span

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import com.news.screens.models.JavascriptConfig
import com.news.screens.models.WebSettings
import com.news.screens.ui.misc.intent.IntentHelper

open class WebViewUrlSpan(
    val intentHelper: IntentHelper,
    url: String,
    val underline: Boolean,
    val settings: WebSettings? = null,
    val injectedJsAndroid: List<JavascriptConfig> = listOf()
) : URLSpan(url) {

    override fun onClick(widget: View) {
        // Without settings, JavaScript and DOM storage are enabled and multiple windows are
        // disabled.
        widget.context.startActivity(
            intentHelper.createWebViewIntent(
                url,
                injectedJsAndroid = injectedJsAndroid,
                isJavascriptEnabled = settings?.javascriptEnabled ?: true,
                isDomStorageEnabled = settings?.domStorageEnabled ?: true,
                isMultipleWindowsSupported = settings?.multiWindowSupportEnabled ?: false
            )
        )
    }

    override fun updateDrawState(textPaint: TextPaint) {
        // Super is not called, so the link color from ClickableSpan is not applied and only the
        // underline flag changes.
        textPaint.isUnderlineText = underline
    }
}
