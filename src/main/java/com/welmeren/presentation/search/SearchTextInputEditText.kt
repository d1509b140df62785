package com.welmeren.presentation.search

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import com.google.android.material.textfield.TextInputEditText

// Moves focus to the view set as next focus down when D-pad down is pressed
class SearchTextInputEditText(
    context: Context, attrs: AttributeSet?
) : TextInputEditText(context, attrs) {
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // D-pad down is taken over only when a next-focus-down target is set; otherwise the key
        // falls through to normal handling.
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && nextFocusDownId != View.NO_ID) {
            // The target is looked up under this view's direct parent first, then under the root
            // view, and the parent is assumed to be a ViewGroup.
            val parent = parent as ViewGroup
            (parent.findViewById<View>(nextFocusDownId)
                ?: rootView.findViewById<View>(nextFocusDownId))?.requestFocus()
            // Returning true consumes the key so the default focus search does not also move
            // focus.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
