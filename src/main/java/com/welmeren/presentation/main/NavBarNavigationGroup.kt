/*
 * A ConstraintLayout that, on any change of its own focus, passes focus to its leanback_tab_layout
 * child before running the default focus handling.
 */
package com.welmeren.presentation.main

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zensario.tsliveen.R

class NavBarNavigationGroup(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        findViewById<View>(R.id.leanback_tab_layout).requestFocus()
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }
}
