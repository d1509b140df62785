package com.zensario.tsliveen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * [FrameLayout] that prevents insets from consuming
 * layout space. Used to display UI over status bar.
 */
class WindowInsetsFrameLayout : FrameLayout {
    /**
     * Both constructors install the same consumer and hierarchy listener, so inflated and
     * code-built layouts behave alike.
     */
    constructor(context: Context) : super(context) {
        setOnApplyWindowInsetsListener(FrameLayoutInsetsConsumer)
        setOnHierarchyChangeListener(FrameLayoutHierarchyListener())
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setOnApplyWindowInsetsListener(FrameLayoutInsetsConsumer)
        setOnHierarchyChangeListener(FrameLayoutHierarchyListener())
    }
}
