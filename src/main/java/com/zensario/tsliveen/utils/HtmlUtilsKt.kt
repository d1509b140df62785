/*
 * Wraps the text in a font tag so the parsed Spanned carries the given color.
 */
package com.zensario.tsliveen.utils

import android.text.Html
import android.text.Spanned

fun fromHtml(text: String, color: Int): Spanned {
    return Html.fromHtml("<font color='$color'>$text</font>", Html.FROM_HTML_MODE_LEGACY)
}
