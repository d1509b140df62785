package com.zensario.tsliveen.frames

import com.wd.mobile.frames.common.providers.FrameUiFactory
import com.wd.mobile.frames.common.providers.LayoutIdProvider
import com.zensario.tsliveen.R
import javax.inject.Inject

/**
 * Implementation of [LayoutIdProvider]: the app's layout for each view type that [FrameUiFactoryImpl] has a UI provider for.
 */
class LayoutIdProviderImpl @Inject constructor() : LayoutIdProvider {

    override fun getMinibarLayoutIdByType(viewTypeId: String): Int = R.layout.wd_audio_frame

    override fun getAudioShowLayoutIdByType(viewTypeId: String): Int =
        if (viewTypeId == FrameUiFactory.AUDIO_SHOW_TIMES_RADIO_LAYOUT) R.layout.audio_show_frame_tr
        else R.layout.audio_show_frame_ts

    override fun getPodcastLayoutIdByType(viewTypeId: String): Int = R.layout.podcast_frame
}
