package com.zensario.tsliveen.ui.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view that shows [collapsedLines] lines of its text and all of it after a tap; a second tap collapses it. */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var collapsedLines = 2
    var collapsed = true
        private set

    init {
        setOnClickListener { toggle() }
    }

    fun setOriginalText(text: CharSequence?) {
        collapsed = true
        maxLines = collapsedLines
        this.text = text
    }

    fun toggle() {
        collapsed = !collapsed
        maxLines = if (collapsed) collapsedLines else Int.MAX_VALUE
    }
}
