package com.news.screens.ui.misc

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/** A banner that stays until it is hidden: a message and one action button. */
open class PermanentSnackbarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val messageView = TextView(context).apply {
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
    }
    private val actionView = Button(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(messageView)
        addView(actionView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    var text: CharSequence
        get() = messageView.text
        set(value) {
            messageView.text = value
        }

    fun setText(text: CharSequence?) {
        messageView.text = text
    }

    fun setAction(text: CharSequence?, listener: View.OnClickListener?) {
        actionView.text = text
        actionView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        actionView.setOnClickListener(listener)
    }
}
