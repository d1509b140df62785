package com.news.screens.ui.span

import android.text.TextPaint
import android.text.style.URLSpan

/** A link in styled text, opened by the system (URLSpan), underlined or not. */
open class LinkSpan(url: String, val underline: Boolean) : URLSpan(url) {
    override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)
        textPaint.isUnderlineText = underline
    }
}
