/*
 * Records the pager's non-idle scroll states and, on each page selection, classifies the cause. It
 * stores the result and forwards it with the position to an optional listener. The states are
 * cleared on idle and after each selection, so each classification sees only the states since
 * then.
 */
package com.news.screens.ui.theater

import androidx.viewpager.widget.ViewPager
import java.util.LinkedList
import java.util.Queue

/**
 * This is an event listener class which determines what caused the scroll event (either a tap or
 * swipe) and notifies the `pageSelectedListener` if present.
 */
class TriggerEventTypeListener : ViewPager.SimpleOnPageChangeListener() {

    private val scrollEvents: Queue<Int> = LinkedList()
    var lastTriggerEventType = TriggerEventType.UNKNOWN
        private set

    private var pageSelectedListener: PageSelectedListener? = null

    fun setPageSelectedListener(listener: PageSelectedListener?) {
        pageSelectedListener = listener
    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            scrollEvents.clear()
        } else {
            scrollEvents += state
        }
    }

    override fun onPageSelected(pagePosition: Int) {
        super.onPageSelected(pagePosition)
        lastTriggerEventType = getTriggerActionFromScrollEvents()
        scrollEvents.clear()
        pageSelectedListener?.onPageSelected(pagePosition, lastTriggerEventType)
    }

    private fun getTriggerActionFromScrollEvents(): TriggerEventType {
        if (scrollEvents.isNotEmpty()) {
            // Any dragging state means a swipe. Settling states alone, as a smooth programmatic
            // page change gives, count as a tap. No states at all, as an instant page change
            // gives, is unknown.
            if (scrollEvents.contains(ViewPager.SCROLL_STATE_DRAGGING)) {
                return TriggerEventType.SWIPE
            } else {
                return TriggerEventType.TAP
            }
        } else {
            return TriggerEventType.UNKNOWN
        }
    }


    interface PageSelectedListener {
        fun onPageSelected(pagePosition: Int, eventType: TriggerEventType)
    }

    /**
     * Event types that have caused a page selection to occur.
     */
    enum class TriggerEventType {
        SWIPE,
        TAP,
        UNKNOWN
    }
}
