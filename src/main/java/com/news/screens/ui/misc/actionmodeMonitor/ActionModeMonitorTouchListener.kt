/*
 * Feeds touches on a text view to its gesture detector only while the shared monitor reports no
 * action mode. It always returns false, so the view still handles each touch itself.
 */
package com.news.screens.ui.misc.actionmodeMonitor

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat

class ActionModeMonitorTouchListener(
    private val actionModeCallbackMonitor: ActionModeCallbackMonitor,
    private val gestureDetector: GestureDetectorCompat
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (actionModeCallbackMonitor.actionMode == null) {
            gestureDetector.onTouchEvent(event)
        }

        return false
    }
}
