/*
 * Extension functions that restyle the status bar and top chrome of the three podcast screens when
 * the audio mini bar starts to expand or collapse. On expand, the status bar becomes translucent
 * and full screen, painted with the bottom bar color. On collapse, the translucency is removed and
 * the bar is painted with the accent color. The episodes and episode details screens also hide
 * their custom toolbar and top padding view on expand and show them again on collapse. The
 * podcasts list changes only the status bar, and the create hooks have empty bodies.
 */
package com.zensario.tsliveen.ui.podcasts

import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.zensario.tsliveen.R
import com.zensario.tsliveen.utils.paintStatusBar
import com.zensario.tsliveen.utils.removeTransparentStatusBarWithFullScreen
import com.zensario.tsliveen.utils.setTranslucentStatusBarWithFullScreen

fun PodcastsActivity.onPodcastsCreate() {

}

/**
 * Paired with the collapse handler below, which undoes the same status bar mode and color.
 */
fun PodcastsActivity.onPodcastsAudioMiniBarExpandStarted() {
    setTranslucentStatusBarWithFullScreen()
    paintStatusBar(
        ContextCompat.getColor(
            this,
            R.color.bottom_bar_color
        )
    )
}

fun PodcastsActivity.onPodcastsAudioMiniBarCollapseStarted() {
    removeTransparentStatusBarWithFullScreen()
    paintStatusBar(
        ContextCompat.getColor(
            this,
            R.color.colorAccent
        )
    )
}

fun PodcastEpisodesActivity.onCreate() {

}

fun PodcastEpisodesActivity.onPodcastsAudioMiniBarExpandStarted() {
    setTranslucentStatusBarWithFullScreen()
    paintStatusBar(
        ContextCompat.getColor(
            this,
            R.color.bottom_bar_color
        )
    )
    // GONE rather than INVISIBLE frees the toolbar's space, so content can reach the top. The
    // layout must contain both ids, or findViewById returns null and setting visibility throws.
    findViewById<Toolbar>(R.id.custom_toolbar).visibility = View.GONE
    findViewById<View>(R.id.topPadding).visibility = View.GONE
}

fun PodcastEpisodesActivity.onPodcastsAudioMiniBarCollapseStarted() {
    removeTransparentStatusBarWithFullScreen()
    paintStatusBar(
        ContextCompat.getColor(
            this,
            R.color.colorAccent
        )
    )
    // Restores exactly the two views hidden on expand, so the screen returns to its normal layout
    // with the accent-colored status bar.
    findViewById<Toolbar>(R.id.custom_toolbar).visibility = View.VISIBLE
    findViewById<View>(R.id.topPadding).visibility = View.VISIBLE
}

fun PodcastEpisodeDetailsActivity.onCreate() {

}

fun PodcastEpisodeDetailsActivity.onPodcastsAudioMiniBarExpandStarted() {
    setTranslucentStatusBarWithFullScreen()
    paintStatusBar(
        ContextCompat.getColor(
            this,
            R.color.bottom_bar_color
        )
    )
    // Same hiding as the episodes screen: the details layout also needs custom_toolbar and
    // topPadding.
    findViewById<Toolbar>(R.id.custom_toolbar).visibility = View.GONE
    findViewById<View>(R.id.topPadding).visibility = View.GONE
}

fun PodcastEpisodeDetailsActivity.onPodcastsAudioMiniBarCollapseStarted() {
    removeTransparentStatusBarWithFullScreen()
    paintStatusBar(
        ContextCompat.getColor(
            this,
            R.color.colorAccent
        )
    )
    // Reverses the expand handler above, showing the toolbar and padding again.
    findViewById<Toolbar>(R.id.custom_toolbar).visibility = View.VISIBLE
    findViewById<View>(R.id.topPadding).visibility = View.VISIBLE
}
