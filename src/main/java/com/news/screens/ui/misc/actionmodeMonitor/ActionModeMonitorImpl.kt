/*
 * Turns text selection on a TextView on or off. Enabling installs a new ActionModeCallbackMonitor
 * as the selection callback, together with a touch listener that reads it, so taps reach
 * ActionModeMonitorGestureListener only while no action mode is open. Disabling removes both
 * through clear.
 */
package com.news.screens.ui.misc.actionmodeMonitor

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GestureDetectorCompat

@SuppressLint("ClickableViewAccessibility")
class ActionModeMonitorImpl : ActionModeMonitor {

    override fun applyToTextView(textView: TextView, enable: Boolean) {
        if (enable) {
            val actionModeCallbackMonitor = ActionModeCallbackMonitor()
            val gestureDetector = GestureDetectorCompat(textView.context, ActionModeMonitorGestureListener(textView))
            val touchListener = ActionModeMonitorTouchListener(actionModeCallbackMonitor, gestureDetector)

            textView.customSelectionActionModeCallback = actionModeCallbackMonitor
            textView.setOnTouchListener(touchListener)
        } else {
            clear(textView)
        }

        // isTextSelectable is read now but changed in a posted task, so a call that would not
        // change the state posts nothing.
        if (enable != textView.isTextSelectable) {
            textView.post {
                val parent = textView.parent

                if (enable && parent is ViewGroup) {
                    val descendantFocusability = parent.descendantFocusability

                    // While setTextIsSelectable makes the TextView focusable, the parent is set to
                    // block its descendants from focus. The saved mode is put back right after, so
                    // becoming selectable does not pull focus into the TextView.
                    parent.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                    textView.setTextIsSelectable(enable)
                    parent.descendantFocusability = descendantFocusability
                } else {
                    textView.setTextIsSelectable(enable)
                }
            }
        }
    }

    override fun clear(textView: TextView) {
        textView.customSelectionActionModeCallback = null
        textView.setOnTouchListener(null)
    }
}
