/*
 * Adjusts whether ancestor ViewGroups may intercept this WebView's touches: each ACTION_DOWN lets
 * them intercept again, and each over-scroll callback then asks them all to stop.
 */
package com.news.screens.ui.misc

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebView

open class ScrollableWebView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    /**
     * The request starts at the direct parent and goes to each ViewGroup ancestor above it.
     */
    open fun attemptClaimDrag(disallow: Boolean) {
        var p: ViewParent? = this.parent
        while (p is ViewGroup) {
            p.requestDisallowInterceptTouchEvent(disallow)
            p = p.parent
        }
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // Runs after super so the WebView's own scroll handling happens before ancestors are told
        // not to intercept.
        attemptClaimDrag(true)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            attemptClaimDrag(false)
        }
        return super.onTouchEvent(event)
    }

}
