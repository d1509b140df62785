/*
 * Builds the UI providers for audio show, minibar audio and podcast cells, each from an item view
 * and a view type string. The companion holds the layout type keys: one pair for minibar layouts
 * and one pair for schedule layouts.
 */
package com.wd.mobile.frames.common.providers

import android.view.View
import com.wd.mobile.frames.frames.minibar.AudioFrameUiProvider
import com.wd.mobile.frames.frames.podcast.PodcastUiProvider

interface FrameUiFactory {
    fun provideAudioShowUiProvider(itemView: View, viewType: String) : AudioShowUiProvider
    fun provideAudioFrameUiProvider(itemView: View, viewType: String) : AudioFrameUiProvider
    fun providePodcastUiProvider(itemView: View, viewType: String) : PodcastUiProvider

    companion object {
        const val MINI_BAR_TIMES_RADIO_LAYOUT = "tr"
        const val MINI_BAR_TALK_SPORT_LAYOUT = "ts"
        const val AUDIO_SHOW_TIMES_RADIO_LAYOUT = "trSchedule"
        const val AUDIO_SHOW_TALK_SPORT_LAYOUT = "tsSchedule"

    }
}
