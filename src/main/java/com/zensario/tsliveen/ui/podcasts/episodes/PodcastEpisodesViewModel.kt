/*
 * Provides the episode list screen for one podcast, plus playback and analytics actions for it.
 * Episodes are paged for whatever id is in podcastId. Each page is recombined with the player's
 * state, the now-playing item and a progress flow, so each row gets a transport control and a
 * progress value. An info card is placed at the top. play either resumes the loaded item or loads
 * the episode at its saved position. The two tracking methods send navigation and page events
 * built from the screen's analytics settings.
 */
package com.zensario.tsliveen.ui.podcasts.episodes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.cachedIn
import androidx.paging.insertHeaderItem
import androidx.paging.map
import com.zensario.login.domain.AuthenticationUseCase
import com.wd.mobile.core.data.model.PageAnalyticsData
import com.wd.mobile.core.data.model.podcasts.EpisodesEntity
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.domain.common.AnalyticsAction
import com.wd.mobile.core.domain.common.AppScreen
import com.wd.mobile.core.domain.common.BrandMapper
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase
import com.wd.mobile.core.domain.repository.podcasts.PodcastsRepository
import com.wd.mobile.core.ext.durationShow
import com.wd.mobile.core.ext.toMediaItem
import com.wd.mobile.core.model.TransportControls
import com.wd.mobile.player.common.MediaProgress
import com.wd.mobile.player.common.MediaServiceConnection
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class PodcastEpisodesViewModel @Inject constructor(
    private val analyticsTrackingUseCase: AnalyticsTrackingUseCase,
    private val podcastsRepository: PodcastsRepository,
    private val mediaServiceConnection: MediaServiceConnection,
    private val getPageTrackingMap: GetPageTrackingMapUseCase,
    private val welredorPageTrackUseCase: WelredorPageTrackUseCase,
    private val authenticationUseCase: AuthenticationUseCase,
    brandMapper: BrandMapper,
) : ViewModel() {
    /**
     * Resolved once at construction; trackAction and trackPage both read its action names and page
     * fields.
     */
    private val analytics: PageAnalyticsData = brandMapper.get(AppScreen.PODCAST_EPISODES)
    /**
     * Each new value cancels the previous episode paging through flatMapLatest in _episodes, so
     * the list always reflects the latest id.
     */
    val podcastId = MutableStateFlow("")

    /**
     * cachedIn lets the combine below re-collect and re-map the same paged data without reloading
     * it on every playback change.
     */
    private val _episodes = podcastId.flatMapLatest(podcastsRepository::getPodcastEpisodes)
        .cachedIn(viewModelScope)

    /**
     * Any change to playback state or to the now-playing item makes flatMapLatest cancel the
     * previous inner flow, and that cancellation is what ends a running polling loop.
     */
    private val _mediaProgress = mediaServiceConnection.playbackState.combine(
        mediaServiceConnection.nowPlaying
    ) { a, b -> a to b }.flatMapLatest { (state, item) ->
        if (state.isPlaying) {
            // Poll the player position every second while playing
            flow {
                // state is the value captured for this emission, so the condition stays true; the
                // loop stops only when a new state or item cancels it.
                while (state.isPlaying) {
                    emit(
                        MediaProgress(
                            currentPosition = mediaServiceConnection.player?.currentPosition,
                            currentDuration = mediaServiceConnection.player?.duration,
                            mediaId = item.mediaId,
                        ),
                    )
                    // One sample per second, so a minute of playback gives about sixty progress
                    // updates.
                    delay(1000L)
                }
            }
        } else {
            flow {
                // An empty item means nothing is loaded, so default progress is emitted.
                if (item == MediaItem.EMPTY) {
                    emit(MediaProgress())
                } else {
                    emit(pausedMediaProgress(item))
                }
            }
        }
    }

    /**
     * Re-emits whenever any of the four sources emits, so during playback the whole page is
     * re-mapped about once a second.
     */
    val episodes: Flow<PagingData<PodcastEpisodesUIModel>> = combine(
        _episodes,
        mediaServiceConnection.playbackState,
        mediaServiceConnection.nowPlaying,
        _mediaProgress,
    ) { data, playbackState, item, mediaProgress ->
        val uiModels: PagingData<PodcastEpisodesUIModel> = data.map { episode ->
            val transportControls = when {
                // Order matters: only the row whose url equals the now-playing mediaId can show
                // Buffering or Stop, and every other row shows Play.
                episode.url != item.mediaId -> TransportControls.Play
                playbackState.isBuffering() -> TransportControls.Buffering
                playbackState.isPlaying -> TransportControls.Stop
                else -> TransportControls.Play
            }
            PodcastEpisodesUIModel.EpisodeModel(
                episode = episode,
                state = transportControls,
                progress = when {
                    // Rows that are not current, or are current but paused, read saved progress;
                    // only the playing row uses the live polled value.
                    episode.url != item.mediaId ||
                        !playbackState.isPlaying -> initialProgress(
                        episode,
                    )

                    else -> mediaProgress
                },
            )
        }

        // Looked up on every emission using the current podcastId value.
        val podcast = podcastsRepository.getPodcastById(podcastId.value)

        // Add podcast info card at the top
        podcast?.let {
            // SOURCE_COMPLETE shows the card once the paging source has reached the start of the
            // list. If no podcast is found, the rows are returned without a header.
            uiModels.insertHeaderItem(
                TerminalSeparatorType.SOURCE_COMPLETE,
                PodcastEpisodesUIModel.PodcastInfoCard(it),
            )
        } ?: uiModels
    }

    private suspend fun initialProgress(episode: EpisodesEntity): MediaProgress {
        val progress = podcastsRepository.getEpisodeProgress(episode.url)
        // A stored duration of 0 counts as unknown. For example, a stored 0 with an episode
        // duration of 1800000 gives 1800000.
        val duration = progress?.takeIf { it.duration != 0L }?.duration ?: episode.duration
        return MediaProgress(
            currentPosition = progress?.position ?: 0,
            currentDuration = duration,
        )
    }

    private suspend fun pausedMediaProgress(item: MediaItem): MediaProgress {
        val progress = podcastsRepository.getEpisodeProgress(item.mediaId)
        val duration = progress?.takeIf { it.duration != 0L }?.duration ?: item.durationShow
        // Without stored progress, the player's live position is used, which may be null when no
        // player is connected.
        val position = progress?.position ?: mediaServiceConnection.player?.currentPosition
        return MediaProgress(
            currentPosition = position,
            currentDuration = duration,
        )
    }

    fun play(episode: EpisodesEntity) {
        viewModelScope.launch {
            // Without a connected player nothing happens.
            val player = mediaServiceConnection.player ?: return@launch
            // If the same episode is already loaded, it resumes in place without being rebuilt.
            if (player.currentMediaItem?.mediaId == episode.url) {
                player.play()
            } else {
                // An unknown podcast stops here, because the media item needs its brand and title.
                val podcast = podcastsRepository.getPodcastById(episode.podcastId) ?: return@launch
                // Resumes from the saved position, or from 0 when none is stored.
                val progress = podcastsRepository.getEpisodeProgress(episode.url)?.position ?: 0L
                val mediaItem = episode.toMediaItem(
                    brandId = podcast.brandId,
                    podcastTitle = podcast.title,
                    position = progress,
                )

                mediaServiceConnection.addMedia(mediaItem, progress)
                // Starts playback as soon as the player is ready, rather than leaving the added
                // item paused.
                player.playWhenReady = true
            }
        }
    }

    fun stop() = mediaServiceConnection.stop()

    fun trackAction(
        podcastId: String = "",
        episodeTitle: String = "",
        action: AnalyticsAction,
    ) {
        viewModelScope.launch {
            // An action with no configured name is sent with an empty name.
            val navigatonName = analytics.actions?.get(action) ?: ""
            val articleTitle = when (action) {
                // Back-button events report the podcast title found by id; other actions report
                // the episode title passed in, and a missing title becomes empty.
                AnalyticsAction.BACK_BUTTON -> podcastsRepository.getPodcastById(podcastId)?.title
                else -> episodeTitle
            }
            val event = mapOf(
                "event_navigation_action" to "navigation",
                "event_navigation_name" to navigatonName,
                "event_navigation_browsing_method" to "click",
                "article_parent_name" to (articleTitle ?: ""),
            )
            analyticsTrackingUseCase.track(
                TrackingData.Action(event),
            )
        }
    }

    fun trackPage(podcastId: String) {
        viewModelScope.launch {
            // An unknown podcast sends neither the page event nor the welredor call.
            val podcast = podcastsRepository.getPodcastById(podcastId) ?: return@launch
            val page = getPageTrackingMap(
                pageName = analytics.pageName,
                pageSection = analytics.pageSection,
                pageType = analytics.pageType,
                pageSiteName = analytics.pageSiteName,
                restricted = analytics.pageRestrictions,
            ).toMutableMap()
            // The shared map is copied before show_name is added.
            page["show_name"] = podcast.title
            analyticsTrackingUseCase.track(
                TrackingData.Page(page),
            )
            // Sign-in status is read only after the page event has been sent.
            val isUserSignedIn = authenticationUseCase.isUserSignedIn()
            welredorPageTrackUseCase.obtain(isUserSignedIn, analytics.pageName)
        }
    }
}
