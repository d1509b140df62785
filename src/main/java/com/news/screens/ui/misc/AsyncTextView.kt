package com.news.screens.ui.misc

import android.content.Context
import android.util.AttributeSet
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import com.news.screens.models.styles.ColorStyle
import com.news.screens.models.styles.Text
import com.news.screens.util.extensions.applyMaxLineEllipsize
import com.news.screens.util.styles.TextStyleHelper
import java.util.concurrent.Executor

/**
 * A text view whose text is measured on an executor (PrecomputedText) and then set and styled on
 * the main thread; a later call replaces a pending one.
 */
open class AsyncTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : TextView(context, attrs, defStyleAttr) {

    private var generation = 0

    open fun setTextAsync(
        displayText: Text?,
        textStyleHelper: TextStyleHelper?,
        scale: Float,
        executor: Executor?,
        colorStyles: Map<String, ColorStyle>
    ) {
        val current = ++generation
        val apply = { precomputed: CharSequence? ->
            if (current == generation) {
                text = precomputed ?: displayText?.text
                if (displayText != null && textStyleHelper != null) {
                    textStyleHelper.applyToTextView(this, displayText, scale, colorStyles)
                    applyMaxLineEllipsize(displayText, textStyleHelper, scale, colorStyles)
                }
            }
        }
        val plain = displayText?.text
        if (executor == null || plain.isNullOrEmpty()) {
            apply(null)
            return
        }
        val params = TextViewCompat.getTextMetricsParams(this)
        executor.execute {
            val precomputed = PrecomputedTextCompat.create(plain, params)
            post { apply(precomputed) }
        }
    }
}
