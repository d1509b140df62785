package com.zensario.tsliveen.ui.view

import android.view.View
import android.view.WindowInsets

/**
 * Consumes insets in [WindowInsetsFrameLayout] to prevent it from
 * consuming layout space.
 */
internal object FrameLayoutInsetsConsumer : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View?, insets: WindowInsets): WindowInsets {
        // Returning consumed insets stops the status bar area being reserved as padding.
        return insets.consumeSystemWindowInsets()
    }
}
