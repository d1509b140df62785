package com.news.screens

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.news.screens.ui.misc.FocusOverlayFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Focus overlay: a touch in the focus area reaches the listener in the area's coordinates; one outside closes the overlay. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenKitTestApp::class)
class FocusOverlayTest {

    private fun touch(x: Float, y: Float) =
        MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0)

    @Test
    fun touchesInsideTheAreaAreHandedOnAndOutsideDismiss() {
        val host = Robolectric.buildActivity(TestTheaterHostActivity::class.java).setup().get()
        val overlay = FocusOverlayFragment().apply { focusArea = Rect(100, 200, 300, 400) }
        val received = mutableListOf<Pair<Float, Float>>()
        overlay.focusTouchListener = { event -> received += event.x to event.y; true }
        overlay.showNow(host.supportFragmentManager, "focus")
        val view = overlay.requireDialog().window!!.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0)

        assertTrue(view.dispatchTouchEvent(touch(150f, 250f)))
        assertEquals(listOf(50f to 50f), received)
        assertTrue(overlay.requireDialog().isShowing)

        view.dispatchTouchEvent(touch(10f, 10f))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, received.size)
        assertFalse(overlay.isAdded)
    }
}
