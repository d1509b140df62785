package com.news.screens.ui.misc

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewAnimator
import androidx.annotation.IdRes

/** A ViewAnimator whose shown child is chosen by the child's view id. */
open class BetterViewAnimator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewAnimator(context, attrs) {

    @get:IdRes
    var displayedChildId: Int
        get() = getChildAt(displayedChild)?.id ?: NO_ID
        set(@IdRes id) {
            if (displayedChildId == id) return
            for (i in 0 until childCount) {
                if (getChildAt(i).id == id) {
                    displayedChild = i
                    return
                }
            }
            throw IllegalArgumentException("No view with id $id")
        }
}
