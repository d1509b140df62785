/*
 * Backs a podcast episode details screen. initEpisodeData loads the podcast and episode, publishes
 * a UI model through state and records the episode in currentEpisode. play reads currentEpisode
 * and hands a media item to the media service connection. The progress and transport-state flows
 * follow currentEpisode, so until initEpisodeData succeeds they emit only null or Play.
 * trackAction and trackPage send analytics built from the screen's brand mapping.
 */
package com.zensario.tsliveen.ui.podcasts.episodes.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensario.login.domain.AuthenticationUseCase
import com.wd.mobile.core.data.model.podcasts.EpisodesEntity
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.domain.common.AnalyticsAction
import com.wd.mobile.core.domain.common.AppScreen
import com.wd.mobile.core.domain.common.BrandMapper
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase
import com.wd.mobile.core.domain.repository.podcasts.PodcastsRepository
import com.wd.mobile.core.ext.toMediaItem
import com.wd.mobile.core.model.TransportControls
import com.wd.mobile.core.util.podcastDate
import com.wd.mobile.player.common.MediaProgress
import com.wd.mobile.player.common.MediaServiceConnection
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

class PodcastEpisodeDetailsViewModel @Inject constructor(
    private val analyticsTrackingUseCase: AnalyticsTrackingUseCase,
    private val podcastsRepository: PodcastsRepository,
    private val mediaServiceConnection: MediaServiceConnection,
    private val getPageTrackingMap: GetPageTrackingMapUseCase,
    private val welredorPageTrackUseCase: WelredorPageTrackUseCase,
    private val authenticationUseCase: AuthenticationUseCase,
    brandMapper: BrandMapper
) : ViewModel() {
    /**
     * Screen analytics settings looked up once; trackAction reads its actions map and trackPage
     * reads its page fields.
     */
    private val analytics = brandMapper.get(AppScreen.EPISODE_DETAILS)

    private val _state = MutableStateFlow<EpisodeDetailsUiModel?>(null)
    val state: StateFlow<EpisodeDetailsUiModel?> = _state

    /**
     * Null until initEpisodeData finds both the podcast and the episode; each change re-targets
     * the two subscribe flows.
     */
    private var currentEpisode = MutableStateFlow<EpisodesEntity?>(null)

    fun initEpisodeData(podcastId: String, episodeId: String) {
        viewModelScope.launch {
            val podcast = podcastsRepository.getPodcastById(podcastId)
            // Fall back to fetching the episode when the repository has no copy of it
            val episode = podcastsRepository.getEpisodeById(episodeId)
                ?: podcastsRepository.fetchEpisodeById(podcastId, episodeId)
            // If either lookup misses, nothing is published and state keeps its earlier value,
            // which is null on a first call.
            episode ?: return@launch
            podcast ?: return@launch
            val date = episode.date.podcastDate()
            // Set before the UI model, so the progress and state flows switch to this episode's
            // URL.
            currentEpisode.value = episode
            _state.value = EpisodeDetailsUiModel(
                brandTitle = podcast.brandId,
                podcastTitle = podcast.title,
                imageUrl = episode.imageUrl,
                episodeTitle = episode.title,
                episodeDate = date,
                episodeDescription = episode.description,
                episodeMediaUrl = episode.url,
                episodeDuration = episode.duration
            )
        }
    }

    fun play(episodeId: String) {
        viewModelScope.launch {
            // With no connected player, play does nothing.
            val player = mediaServiceConnection.player ?: return@launch
            val episode = currentEpisode.value
                ?: podcastsRepository.getEpisodeById(episodeId)
            // The player's media id is compared with the episode URL: when this episode is already
            // loaded, playback resumes from where it stands instead of re-adding the item.
            if (episode != null && player.currentMediaItem?.mediaId == episode.url) {
                player.play()
                return@launch
            }

            episode ?: return@launch

            val podcast = podcastsRepository.getPodcastById(episode.podcastId) ?: return@launch
            // Starts from the stored position, or from 0 when no progress is saved.
            val mediaPosition = podcastsRepository.getEpisodeProgress(episode.url)?.position ?: 0L

            val mediaItem =
                episode.toMediaItem(
                    brandId = podcast.brandId,
                    podcastTitle = podcast.title,
                    position = mediaPosition
                )
            // The item is added at the stored position first; playWhenReady then starts it once
            // the player is ready.
            mediaServiceConnection.addMedia(mediaItem, mediaPosition)
            player.playWhenReady = true
        }
    }

    /**
     * Delegates to the connection, whatever episode is loaded.
     */
    fun stop() {
        mediaServiceConnection.stop()
    }

    fun subscribeForProgress(): Flow<MediaProgress?> {
        // flatMapLatest cancels the previous episode's progress subscription whenever
        // currentEpisode changes.
        return currentEpisode.flatMapLatest { episode ->
            if (episode != null) {
                mediaServiceConnection.getFlowCurrentProgress(episode.url)
                    .mapLatest { progress ->
                        // Without live progress, use the stored one and the episode's own duration
                        progress
                            ?: run {
                                // A null live value falls back to stored progress. A stored
                                // duration of 0 or null is replaced by the episode's duration:
                                // with no saved row, the position is null and the duration is
                                // episode.duration.
                                val progressFromDb =
                                    podcastsRepository.getEpisodeProgress(episode.url)
                                MediaProgress(
                                    currentPosition = progressFromDb?.position,
                                    currentDuration = progressFromDb?.duration
                                        .takeIf { it != 0L } ?: episode.duration
                                )
                            }
                    }
            } else {
                // Emits one null while no episode is loaded.
                flowOf(null)
            }
        }
    }

    fun subscribeForUpdates() = currentEpisode.flatMapLatest { episode ->
        if (episode != null) {
            mediaServiceConnection.subscribeForMediaState(episode.url)
        } else {
            // With no episode loaded, the controls show Play.
            flowOf(TransportControls.Play)
        }
    }

    /**
     * The title is sent as article_parent_name and is empty by default.
     */
    fun trackAction(title: String = "") {
        viewModelScope.launch {
            // The navigation name is the mapping's back-button entry, or an empty string when
            // absent.
            val actionName = analytics.actions?.get(AnalyticsAction.BACK_BUTTON) ?: ""
            analyticsTrackingUseCase.track(
                TrackingData.Action(
                    data = mapOf(
                        "event_navigation_action" to "navigation",
                        "event_navigation_name" to actionName,
                        "event_navigation_browsing_method" to "click",
                        "article_parent_name" to title
                    )
                )
            )
        }
    }

    fun trackPage() {
        viewModelScope.launch {
            analyticsTrackingUseCase.track(
                TrackingData.Page(
                    getPageTrackingMap(
                        analytics.pageName,
                        analytics.pageSection,
                        analytics.pageType,
                        analytics.pageSiteName,
                        analytics.pageRestrictions
                    )
                )
            )
            // Runs after the page event is tracked, passing the current sign-in status and the
            // page name.
            welredorPageTrackUseCase.obtain(authenticationUseCase.isUserSignedIn(), analytics.pageName)
        }
    }
}
