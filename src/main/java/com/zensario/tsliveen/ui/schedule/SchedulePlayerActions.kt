/*
 * Switches the schedule screen between its normal look and the look used while the audio mini bar
 * is expanded. It changes the status bar style and colour, fades the screen pager and the channel
 * tabs out or back in, and sets the visibility of the pager, both tab rows and the divider line
 * when each fade ends.
 */
package com.zensario.tsliveen.ui.schedule

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.datepicker.tabbar.DatePickerTabView
import com.zensario.tsliveen.ui.view.ChannelTabView
import com.zensario.tsliveen.utils.paintStatusBar
import com.zensario.tsliveen.utils.removeTransparentStatusBarWithFullScreen
import com.zensario.tsliveen.utils.setTranslucentStatusBarWithFullScreen

internal fun SchedulesActivity.onScheduleAudioMiniBarCollapseStarted() {
    removeTransparentStatusBarWithFullScreen()
    paintStatusBar(ContextCompat.getColor(this, R.color.colorAccent))

    val screenPager = findViewById<ViewPager>(R.id.screen_pager)
    // Stops any pager fade still running from an expand. Visibility is set after this so that the
    // pager ends up shown, whatever the stopped fade left behind.
    screenPager.animate().cancel()
    screenPager.visibility = View.VISIBLE

    // the tabs are faded in; the pager and tab views are restored once the fade ends
    findViewById<ChannelTabView>(R.id.channelTabs).animate().run {
        setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                // The pager's alpha is not animated back, so it keeps the value the expand fade
                // reached until this 200 ms tab fade ends, then jumps straight to fully opaque.
                screenPager.alpha = 1f
                findViewById<ChannelTabView>(R.id.channelTabs).visibility = View.VISIBLE
                // The date tabs and their line are never faded; they only reappear here, once the
                // channel tabs are fully opaque.
                findViewById<DatePickerTabView>(R.id.dateTabs).visibility = View.VISIBLE
                findViewById<View>(R.id.dateTabsLine).visibility = View.VISIBLE
            }
        })
        alpha(1f)
        setDuration(200)
        start()
    }
}

internal fun SchedulesActivity.onScheduleAudioMiniBarExpandStarted() {
    setTranslucentStatusBarWithFullScreen()
    paintStatusBar(ContextCompat.getColor(this, R.color.bottom_bar_color))

    with(findViewById<ViewPager>(R.id.screen_pager)) {
        animate().run {
            setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    visibility = View.GONE
                }
            })
            alpha(0f)
            setDuration(400)
            start()
        }
    }

    findViewById<ChannelTabView>(R.id.channelTabs).animate().run {
        setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                // The 350 ms tab fade ends before the 400 ms pager fade, so the tab rows vanish
                // first. The date tabs and the line are hidden at this point without fading.
                findViewById<ChannelTabView>(R.id.channelTabs).visibility = View.GONE
                findViewById<DatePickerTabView>(R.id.dateTabs).visibility = View.GONE
                findViewById<View>(R.id.dateTabsLine).visibility = View.GONE
            }
        })
        alpha(0f)
        setDuration(350)
        start()
    }
}
