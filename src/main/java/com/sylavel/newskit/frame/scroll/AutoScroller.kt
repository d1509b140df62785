package com.sylavel.newskit.frame.scroll

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls an attached gallery to its next item every [millis] ms, back to the first after the
 * last of [itemCount]; a touch on the list stops it until the next attach.
 */
class AutoScroller(private val itemCount: Int, private val millis: Long) {

    private val handler = Handler(Looper.getMainLooper())
    private var recyclerView: RecyclerView? = null

    private val tick = object : Runnable {
        override fun run() {
            val list = recyclerView ?: return
            val layoutManager = list.layoutManager as? LinearLayoutManager ?: return
            if (itemCount > 0) {
                val current = layoutManager.findFirstVisibleItemPosition().coerceAtLeast(0)
                list.smoothScrollToPosition((current + 1) % itemCount)
            }
            handler.postDelayed(this, millis)
        }
    }

    private val touchListener = object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: android.view.MotionEvent): Boolean {
            handler.removeCallbacks(tick)
            return false
        }
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        detachFromRecyclerView()
        this.recyclerView = recyclerView
        recyclerView.addOnItemTouchListener(touchListener)
        if (itemCount > 1 && millis > 0) handler.postDelayed(tick, millis)
    }

    fun detachFromRecyclerView() {
        handler.removeCallbacks(tick)
        recyclerView?.removeOnItemTouchListener(touchListener)
        recyclerView = null
    }
}
