/*
 * Bridges a media session into two replaying flows, one for metadata and one for playback state.
 * On construction it seeds a none state, hands a controller callback to mediaControllerDataSource,
 * and starts collecting last played media through MediaMetadataCollector, which also writes into
 * mediaMetadataFlow. Playback state updates pass through only once some metadata is cached. The
 * stopped, paused and playing states update the norrilor repository and
 * playbackStateChangedCallback, buffering reaches only the callback, and any other state is just
 * republished.
 */
package com.wd.mobile.media.data.datasource

import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.marketing.domain.norrilor.repository.NorrilorRepository
import com.wd.mobile.media.domain.usecase.GetLastPlayedMediaUseCase
import com.wd.mobile.media.domain.usecase.GetMediaPlaybackUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class MediaBrowserDataSourceImpl(
    mediaControllerDataSource: MediaControllerDataSource,
    playbackStateChangedCallback: PlaybackStateChangedCallback,
    internal val mediaMapper: GetMediaPlaybackUseCase,
    private val norrilorRepository: NorrilorRepository,
    private val getLastPlayedMediaUseCase: GetLastPlayedMediaUseCase,
    @IoDispatcher dispatcher: CoroutineDispatcher
) : MediaBrowserDataSource {

    /**
     * A replay of one lets late collectors receive the latest value at once, and tryEmit never
     * suspends, so the session callbacks can push into it directly.
     */
    private val playbackStateFlow = MutableSharedFlow<PlaybackStateCompat>(1)
    /**
     * Internal so that MediaMetadataCollector can emit into it, and so the current item can be
     * read from its replay cache.
     */
    internal val mediaMetadataFlow = MutableSharedFlow<MediaMetadataCompat>(1)

    init {
        val initialState: PlaybackStateCompat = PlaybackStateCompat.Builder()
            .setState(PlaybackStateCompat.STATE_NONE, 0, 0.0F)
            .build()
        // Collectors of playbackState see this STATE_NONE value until the session reports a real
        // state.
        playbackStateFlow.tryEmit(initialState)
        /* This callback receives metadata and playback state updates from the media session
         */
        mediaControllerDataSource.setCallback(object : MediaControllerCompat.Callback() {
            override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
                super.onMetadataChanged(metadata)
                // Only metadata that carries the KEY_WD_MEDIA key is cached, so metadata without
                // it never replaces the current item.
                if (metadata != null && metadata.containsKey("KEY_WD_MEDIA")) {
                    mediaMetadataFlow.tryEmit(metadata)
                }
            }

            override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
                super.onPlaybackStateChanged(state)
                // If no metadata has been cached yet, the whole update is dropped, including the
                // emit to playbackStateFlow, because the handlers need a media item to map.
                mediaMetadataFlow.replayCache.firstOrNull()?.let {
                    playbackStateFlow.tryEmit(state)

                    // The cached metadata is converted to the app's media model once and shared by
                    // every branch below.
                    val mapped = mediaMapper.toWDMedia(it)

                    when (state.state) {
                        PlaybackStateCompat.STATE_STOPPED -> {
                            // Stopping and pausing both end media consumption in the repository
                            // before the callback is told.
                            norrilorRepository.stopMediaConsumption(mapped)

                            val endTime = if (state.state == PlaybackStateCompat.STATE_PLAYING) {
                                val timeElapsed = SystemClock.elapsedRealtime() - state.lastPositionUpdateTime
                                (state.position + timeElapsed * state.playbackSpeed).toLong()
                            } else {
                                state.position
                            }

                            playbackStateChangedCallback.onStopped(endTime, mapped)
                        }

                        PlaybackStateCompat.STATE_PAUSED -> {
                            norrilorRepository.stopMediaConsumption(mapped)

                            val pauseTime = if (state.state == PlaybackStateCompat.STATE_PLAYING) {
                                val timeElapsed = SystemClock.elapsedRealtime() - state.lastPositionUpdateTime
                                (state.position + timeElapsed * state.playbackSpeed).toLong()
                            } else {
                                state.position
                            }

                            playbackStateChangedCallback.onPaused(pauseTime, mapped)
                        }

                        PlaybackStateCompat.STATE_PLAYING -> {
                            norrilorRepository.playMediaConsumption(mapped)
                            playbackStateChangedCallback.onPlaying(mapped)
                        }

                        PlaybackStateCompat.STATE_BUFFERING -> {
                            // Buffering is passed to the callback with a position but leaves the
                            // repository untouched.
                            val position = if (state.state == PlaybackStateCompat.STATE_PLAYING) {
                                val timeElapsed = SystemClock.elapsedRealtime() - state.lastPositionUpdateTime
                                (state.position + timeElapsed * state.playbackSpeed).toLong()
                            } else {
                                state.position
                            }

                            playbackStateChangedCallback.onBuffering(position, mapped)
                        }
                    }
                }
            }
        })

        // Runs on the injected IO dispatcher, so a last played item can fill the metadata cache
        // before the session sends any metadata.
        CoroutineScope(dispatcher).launch {
            getLastPlayedMediaUseCase.flow().collect(MediaMetadataCollector(this@MediaBrowserDataSourceImpl))
        }
    }

    /**
     * Exposed as read-only Flow so callers outside the module cannot emit.
     */
    override val mediaMetadata: Flow<MediaMetadataCompat>
        get() = mediaMetadataFlow
    override val playbackState: Flow<PlaybackStateCompat>
        get() = playbackStateFlow

}
