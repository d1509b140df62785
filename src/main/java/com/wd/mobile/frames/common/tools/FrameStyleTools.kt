package com.wd.mobile.frames.common.tools

import android.content.Context
import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.news.screens.models.styles.Padding
import com.news.screens.models.styles.TextStyle
import com.news.screens.util.extensions.dpToPx
import com.wd.mobile.core.ext.parseColorOrDefault as coreParseColorOrDefault

/**
 * Parses a colour string, giving defaultColor when it is null or not a colour.
 */
fun parseColorOrDefault(colorString: String?, defaultColor: Int): Int = coreParseColorOrDefault(colorString, defaultColor)

@JvmName("parseColorOrDefaultExt")
fun String?.parseColorOrDefault(defaultColor: Int): Int = parseColorOrDefault(this, defaultColor)

/**
 * Applies a frame JSON text style: font size (sp), text colour and underline.
 */
fun TextView.setStyles(textStyle: TextStyle?) {
    textStyle ?: return
    if (textStyle.fontSize > 0) setTextSize(TypedValue.COMPLEX_UNIT_SP, textStyle.fontSize.toFloat())
    textStyle.textColor?.let { setTextColor(parseColorOrDefault(it, currentTextColor)) }
    paintFlags = if (textStyle.underline) paintFlags or Paint.UNDERLINE_TEXT_FLAG
    else paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
}

/**
 * Applies a frame JSON inset (in dp) as the view's padding.
 */
fun applyJsonLayoutParams(view: View, inset: Padding?, context: Context) {
    inset ?: return
    view.setPadding(
        context.dpToPx(inset.left),
        context.dpToPx(inset.top),
        context.dpToPx(inset.right),
        context.dpToPx(inset.bottom)
    )
}
