/*
 * A LinearLayout that, on any change of its own focus, passes focus to its
 * service_message_dismiss_button child before running the default focus handling.
 */
package com.welmeren.presentation.main

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zensario.tsliveen.R

class ServiceAlertFocusGroup(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        findViewById<View>(R.id.service_message_dismiss_button).requestFocus()
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }
}
