package com.news.screens.util.styles

import android.widget.TextView
import com.news.screens.models.LinkAddition
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.Text
import com.news.screens.models.styles.TextStyle

/** Applies text models and styles (font, size, colours, links) to a TextView. */
interface TextStyleHelper {
    fun applyToTextView(textView: TextView, text: Text, linkScaleFactor: Float, colorStyles: Map<String, ColorStyle>)

    fun applyToTextView(textView: TextView, addition: LinkAddition, linkStyle: TextStyle?, scaleFactor: Float, colorStyles: Map<String, ColorStyle>)

    fun applyToTextView(textView: TextView, style: TextStyle, scaleFactor: Float, colorStyles: Map<String, ColorStyle>)

    fun applyToTextView(textView: TextView, style: TextStyle, scaleFactor: Float, start: Int, length: Int, colorStyles: Map<String, ColorStyle>)
}
