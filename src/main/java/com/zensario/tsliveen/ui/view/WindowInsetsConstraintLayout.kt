package com.zensario.tsliveen.ui.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * [ConstraintLayout] that prevents insets from consuming
 * layout space. Used to display UI over status bar.
 */
class WindowInsetsConstraintLayout : ConstraintLayout {
    /**
     * Both constructors install the same insets consumer and hierarchy listener, so children added
     * later trigger a fresh insets pass.
     */
    constructor(context: Context) : super(context) {
        setOnApplyWindowInsetsListener(ConstraintLayoutInsetsConsumer)
        setOnHierarchyChangeListener(ConstraintLayoutHierarchyListener())
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setOnApplyWindowInsetsListener(ConstraintLayoutInsetsConsumer)
        setOnHierarchyChangeListener(ConstraintLayoutHierarchyListener())
    }
}
