/*
 * Turns a confirmed single tap on the given view into a click on the nearest view that has a click
 * listener, starting with that view itself and then climbing through its parents.
 */
package com.news.screens.ui.misc.actionmodeMonitor

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.news.screens.ui.container.Container

class ActionModeMonitorGestureListener(val view: View) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Returns true once a click is performed. A Container parent, or a parent that is not a View,
     * ends the search with the superclass result instead.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        var parent: View = view

        // Walk up the hierarchy to the first view with a click listener, stopping at the enclosing Container
        while (true) {
            if (parent.hasOnClickListeners()) {
                parent.performClick()
                return true
            }

            val next = parent.parent

            if (next is View) {
                if (next !is Container) {
                    parent = next
                } else return super.onSingleTapConfirmed(e)
            } else break
        }

        return super.onSingleTapConfirmed(e)
    }
}
