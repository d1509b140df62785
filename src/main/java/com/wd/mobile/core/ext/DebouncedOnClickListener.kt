package com.wd.mobile.core.ext

import android.view.View
import java.util.WeakHashMap

/**
 * A custom [View.OnClickListener] implementation that applies a time-based debounce
 * logic to prevent rapid successive clicks on the same view.
 *
 * Key features:
 * - Prevents double-click issues by debouncing click events.
 * - Uses a configurable debounce period (default: 500ms).
 * - Stores click timestamps for different views to enforce debounce per underlying view.
 * - Is intended to be used directly with view.setOnClickListener(), as the onClick is unmodifiable
 *
 * How it works:
 * 1. `onClick` is triggered when the user clicks a view.
 * 2. It checks if the previous click was within the debounce period.
 * 3. If not, it updates the last click timestamp and invokes `onDebouncedClick`.
 *
 * This class is useful when handling user interactions where immediate consecutive
 * clicks could cause unintended behavior (e.g., button submissions, navigation actions).
 *
 * Usage:
 * ```
 * button.setOnClickListener(object : DebouncedOnClickListener() {
 *     override fun onDebouncedClick(view: View) {
 *         // Handle click event
 *     }
 * })
 * ```
 *
 * @property debounceMillis The debounce time in milliseconds to prevent rapid clicks.
 */
abstract class DebouncedOnClickListener(
    private val debounceMillis: Long = 500,
) : View.OnClickListener {

    // Map to track the last click time for each view to apply debounce per view.
    private val viewClickMap: MutableMap<View, Long> = WeakHashMap()
    /**
     * Weak keys let views that are gone be collected. One listener set on several views debounces
     * each view separately.
     */
    override fun onClick(view: View) {
        val previousClickTimestamp = viewClickMap[view]
        // This is wall-clock time. If the clock is set back, clicks stay dropped until it passes
        // the stored time plus debounceMillis.
        val currentTimestamp = System.currentTimeMillis()

        // Check if the time since the last click is within the debounce period.
        if (previousClickTimestamp != null &&
            (currentTimestamp < (previousClickTimestamp + debounceMillis))
        ) {
            // A dropped click leaves the stored time alone, so the window runs from the last
            // accepted click. With 500ms and an accepted click at 1000, clicks at 1300 and 1499
            // are dropped and 1500 passes.
            return
        }

        // Update the last click timestamp and trigger the debounced click callback.
        viewClickMap[view] = currentTimestamp
        onDebouncedClick(view)
    }

    /**
     * Defines the action to be performed when a click is detected
     * after passing the debounce logic.
     * Override this to handle the actual click event.
     **/
    abstract fun onDebouncedClick(view: View)
}

fun View.setDebouncedClickListener(listener: (View) -> Unit) = setOnClickListener(object : DebouncedOnClickListener() { override fun onDebouncedClick(view: View) = listener(view) })

fun View.setClickListenerWithDebounce(listener: (View) -> Unit) = setDebouncedClickListener(listener)
