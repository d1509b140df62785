package com.zensario.tsliveen.frames

import android.view.View
import com.wd.mobile.frames.common.providers.AudioShowUiProvider
import com.wd.mobile.frames.common.providers.FrameUiFactory
import com.wd.mobile.frames.frames.minibar.AudioFrameUiProvider
import com.wd.mobile.frames.frames.podcast.PodcastUiProvider
import com.zensario.tsliveen.frames.podcast.PodcastUiProviderImpl
import com.zensario.tsliveen.frames.schedule.TimesRadioAudioShowUiProvider
import com.zensario.tsliveen.frames.schedule.ZensaRioAudioShowUiProvider
import javax.inject.Inject
import javax.inject.Provider
import com.zensario.tsliveen.frames.audioframe.AudioFrameUiProvider as AppAudioFrameUiProvider

/**
 * Implementation of [FrameUiFactory]: a new UI provider of the app for each holder, bound to its view.
 */
class FrameUiFactoryImpl @Inject constructor(
    private val timesRadioAudioShowUiProvider: Provider<TimesRadioAudioShowUiProvider>,
    private val zensaRioAudioShowUiProvider: Provider<ZensaRioAudioShowUiProvider>,
    private val audioFrameUiProvider: Provider<AppAudioFrameUiProvider>,
    private val podcastUiProvider: Provider<PodcastUiProviderImpl>
) : FrameUiFactory {

    override fun provideAudioShowUiProvider(itemView: View, viewType: String): AudioShowUiProvider =
        (if (viewType == FrameUiFactory.AUDIO_SHOW_TIMES_RADIO_LAYOUT) timesRadioAudioShowUiProvider.get() else zensaRioAudioShowUiProvider.get())
            .also { it.initProvider(itemView) }

    override fun provideAudioFrameUiProvider(itemView: View, viewType: String): AudioFrameUiProvider =
        audioFrameUiProvider.get().also { it.initProvider(itemView) }

    override fun providePodcastUiProvider(itemView: View, viewType: String): PodcastUiProvider =
        podcastUiProvider.get().also { it.initProvider(itemView) }
}
