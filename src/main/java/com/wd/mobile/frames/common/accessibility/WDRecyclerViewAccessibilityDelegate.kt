/*
 * Watches accessibility-focus events from RecyclerView children and scrolls the list when focus
 * moves forward onto the last completely visible item or backward onto the first completely
 * visible item. Each such move calls scrollToPosition and then launches a main-thread coroutine
 * through the scope field that scrolls by half the child's height. Nothing scrolls when the whole
 * list fits on screen. previousItemPosition carries state between events and sets the direction of
 * the next move.
 */
package com.wd.mobile.frames.common.accessibility

import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate

import com.news.screens.ui.layoutmanager.FramesLayoutManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

import kotlin.math.abs

/**
 * Accessibility delegate that scrolls the RecyclerView when accessibility focus
 * reaches the first or last completely visible item, so the focused item is
 * brought into view.
 */
class WDRecyclerViewAccessibilityDelegate(recyclerView: RecyclerView) :
    RecyclerViewAccessibilityDelegate(recyclerView),
    CoroutineScope by MainScope() {

    /**
     * Adapter position of the child that last received accessibility focus; it starts at 0, so the
     * first focus event counts as a forward move unless it lands on position 0.
     */
    private var previousItemPosition: Int = 0
    /**
     * Set to the most recent coroutine on each call; earlier jobs are not awaited or cancelled
     * here.
     */
    private lateinit var job: Job
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Visible positions are read again inside the coroutine, after the caller's scrollToPosition
     * has been requested; i is passed on unchanged to getChildAt.
     */
    private fun setOffsetIfChildIsPartiallyVisible(
        i: Int,
        view: RecyclerView,
        layoutManager: FramesLayoutManager?
    ) {
        job = scope.launch {
            try {
                val lastCompleteVisible = layoutManager?.findLastVisiblePosition(true)
                val firstCompleteVisible = layoutManager?.findFirstVisiblePosition(true)
                // A null child, when i is outside the attached children, means no scroll is made.
                val child = view.getChildAt(i)
                if (child != null) {
                    val height = child.height
                    // A child of height 100 matching the last completely visible position is
                    // scrolled down by 50; matching the first, it is scrolled up by 50.
                    if (i == lastCompleteVisible) {
                        view.smoothScrollBy(0, height / 2)
                    }

                    if (i == firstCompleteVisible) {
                        view.smoothScrollBy(0, -(height / 2))
                    }
                }
            } catch (e: Throwable) {
                // Scrolling is best effort; failures are ignored.
            }
            coroutineContext.job.cancel()
        }
    }

    override fun onRequestSendAccessibilityEvent(
        host: ViewGroup,
        child: View,
        event: AccessibilityEvent
    ): Boolean {
        // Any other event type, or a host that is not a RecyclerView, goes straight to the parent
        // delegate.
        if (host is RecyclerView && event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
            val childPosition = host.getChildAdapterPosition(child)
            val layoutManager =
                host.layoutManager as? FramesLayoutManager

            // Example: previous 2, child 5 gives a move count of 3.
            val itemMoveCount =
                abs(childPosition - previousItemPosition)

            val lastCompleteVisiblePosition =
                layoutManager?.findLastVisiblePosition(true)

            val lastAnyVisiblePosition =
                layoutManager?.findLastVisiblePosition(false)

            val firstCompleteVisiblePosition =
                layoutManager?.findFirstVisiblePosition(true)

            val firstAnyVisiblePosition =
                layoutManager?.findFirstVisiblePosition(false)

            // True only when the first and last visible items are both fully visible and are
            // positions 0 and itemCount - 1, so the whole list is already on screen. With no
            // FramesLayoutManager, every position is null and this is false.
            val firstItemSkipCondition =
                firstAnyVisiblePosition == firstCompleteVisiblePosition &&
                        lastAnyVisiblePosition == lastCompleteVisiblePosition &&
                        firstAnyVisiblePosition == 0 &&
                        lastAnyVisiblePosition == host.adapter?.itemCount?.minus(1)

            if (!firstItemSkipCondition) {
                if (previousItemPosition < childPosition && childPosition == lastCompleteVisiblePosition) {
                    // Moving forward this equals previousItemPosition, e.g. previous 3, child 5,
                    // move count 2 gives 3.
                    host.scrollToPosition(childPosition - itemMoveCount)
                    setOffsetIfChildIsPartiallyVisible(childPosition, host, layoutManager)
                } else if (previousItemPosition > childPosition && childPosition == firstCompleteVisiblePosition) {
                    // Moving backward this equals previousItemPosition, e.g. previous 5, child 3,
                    // move count 2 gives 5.
                    host.scrollToPosition(childPosition + itemMoveCount)
                    setOffsetIfChildIsPartiallyVisible(childPosition, host, layoutManager)
                }
            }
            // Updated on every focus event from a RecyclerView, whether or not a scroll happened.
            previousItemPosition = childPosition
        }
        // The event is always passed on, so these scrolls never suppress it.
        return super.onRequestSendAccessibilityEvent(host, child, event)
    }
}
