package com.wd.mobile.media.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The full screen player's sleep timer button: the timer icon (outline or filled) beside its label
 * (the normal text, or the time left while a timer runs).
 */
class SleepTimerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : LinearLayout(context, attributeSet) {

    val icon = ImageView(context)

    val textView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(icon)
        addView(textView)
    }
}
