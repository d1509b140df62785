/*
 * Declares the podcast views beyond FrameUiProvider: a cover image plus info and title text views.
 */
package com.wd.mobile.frames.frames.podcast

import android.widget.ImageView
import com.news.screens.ui.misc.AsyncTextView
import com.wd.mobile.frames.common.providers.FrameUiProvider

interface PodcastUiProvider: FrameUiProvider{
    fun getPodcastCoverImageView(): ImageView
    fun getPodcastInfoTextView(): AsyncTextView
    fun getPodcastTitleTextView(): AsyncTextView

}
