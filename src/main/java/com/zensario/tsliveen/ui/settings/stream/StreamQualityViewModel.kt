/*
 * Backs the stream quality settings screen: it stores the chosen quality in user preferences,
 * exposes it as a radio button id, and reloads the current live station into the player when the
 * choice changes. changeQuality writes the preference and the state flow first, then sends an
 * analytics action, then launches the media reload in viewModelScope. changeMediaItem either
 * routes the rebuilt item through the ad stream controller or adds it directly, and it tries to
 * keep the player's earlier playing or paused state. trackPage sends page analytics and then the
 * welredor page event.
 */
package com.zensario.tsliveen.ui.settings.stream

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import com.zensario.login.domain.AuthenticationUseCase
import com.zensario.tsliveen.R
import com.wd.mobile.core.data.model.PageAnalyticsData
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import com.wd.mobile.core.domain.common.AppScreen
import com.wd.mobile.core.domain.common.AnalyticsAction
import com.wd.mobile.core.domain.common.BrandMapper
import com.wd.mobile.core.domain.common.PlaceholderManager
import com.wd.mobile.core.domain.live.LiveStation
import com.wd.mobile.core.domain.live.LiveStationRepository
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import com.wd.mobile.core.ext.getStationId
import com.wd.mobile.core.ext.isLive
import com.wd.mobile.core.ext.toMediaItem
import com.wd.mobile.player.adwizz.AdStreamController
import com.wd.mobile.player.adwizz.ObleNoUrlDecorationUseCase
import com.wd.mobile.player.common.MediaServiceConnection
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

class StreamQualityViewModel @Inject constructor(
    private val analyticsTrackingUseCase: AnalyticsTrackingUseCase,
    private val getPageTrackingMap: GetPageTrackingMapUseCase,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val mediaServiceConnection: MediaServiceConnection,
    private val adStreamManager: AdStreamController,
    private val obleNoUrlDecorationUseCase: ObleNoUrlDecorationUseCase,
    featureConfig: FeatureConfig,
    private val liveStationRepository: LiveStationRepository,
    brandMapper: BrandMapper,
    private val placeholderManager: PlaceholderManager,
    private val welredorPageTrackUseCase: WelredorPageTrackUseCase,
    private val authenticationUseCase: AuthenticationUseCase
) : ViewModel() {

    /**
     * Analytics labels for this screen, read once at construction; trackAction and trackPage both
     * use them.
     */
    private val analytics: PageAnalyticsData = brandMapper.get(AppScreen.AUDIO_QUALITY)

    /**
     * Read once at construction, so a later flag change has no effect on this instance.
     */
    private var adsEnabled = featureConfig.getFlag(FeatureFlag.ADS_PROVIDER)

    /**
     * Seeded from the stored preference so the screen opens with the saved choice selected.
     */
    private val _selectedQuality = MutableStateFlow(
        userPreferencesRepository.streamQuality
    )
    /**
     * Maps the stored string to a radio button id: "mobile" gives R.id.standard, and any other
     * value, including "high", gives R.id.high.
     */
    val selectedQuality = _selectedQuality.mapLatest {
        if (it == "mobile") {
            R.id.standard
        } else {
            R.id.high
        }
    }

    /**
     * A null station or a missing player leaves playback untouched.
     */
    private suspend fun changeMediaItem(liveStation: LiveStation?) {
        liveStation?.let { media ->
            mediaServiceConnection.player?.let {
                // Read before the item is swapped, so the earlier playing or paused state can be
                // restored afterwards.
                val isPlaying = it.isPlaying
                val mediaItem = media.toMediaItem(
                    placeholderManager.get(media.stationId).minibarPlaceholderUri,
                )
                // Comparing with true sends a null flag down the non-ad path.
                if (adsEnabled == true) {
                    val adItem = obleNoUrlDecorationUseCase(mediaItem)
                    mediaServiceConnection.addMedia(adItem)
                    adStreamManager.play(adItem.localConfiguration?.uri.toString())
                    // Give the ad stream a moment to start before pausing it when nothing was playing
                    if (!isPlaying) {
                        delay(100L)
                        adStreamManager.pause()
                    }
                } else {
                    mediaServiceConnection.addMedia(mediaItem)
                    // Restores the earlier state, so a paused player stays paused after the swap.
                    it.playWhenReady = isPlaying
                }
            }
        }
    }

    fun changeQuality(selectedQuality: String) {
        // Choosing the current value again does nothing: no write, no tracking and no reload.
        if (userPreferencesRepository.streamQuality != selectedQuality) {
            userPreferencesRepository.streamQuality = selectedQuality
            _selectedQuality.value = selectedQuality
            trackAction(selectedQuality)
            viewModelScope.launch {
                // Prefers the player's current item, falls back to the last played media, and
                // stops if there is neither.
                val item: MediaItem = mediaServiceConnection.player?.currentMediaItem
                    ?: mediaServiceConnection.getLastPlayedMedia() ?: return@launch
                // Only live items are rebuilt; other media keep playing unchanged.
                if (item.isLive) {
                    // first() takes a single snapshot of the station list, not an ongoing
                    // subscription.
                    val stationsList = liveStationRepository.stations.first()
                    if (stationsList.isNotEmpty()) {
                        val stationId =
                            mediaServiceConnection.nowPlaying.value.getStationId()
                        // find returns null when no station matches the now-playing id, and
                        // changeMediaItem then does nothing.
                        changeMediaItem(
                            stationsList.find {
                                it.stationId == stationId
                            },
                        )
                    }
                }
            }
        }
    }

    private fun trackAction(quality: String) {
        viewModelScope.launch {
            val navigationName = if (quality == "standard") {
                analytics.actions?.get(AnalyticsAction.HIGH_QUALITY).orEmpty()
            } else {
                analytics.actions?.get(AnalyticsAction.STANDARD_QUALITY).orEmpty()
            }
            // Each action event carries these three fixed keys; only the navigation name varies,
            // and it is empty when the label is missing.
            val data = hashMapOf(
                Pair("event_navigation_action", "navigation"),
                Pair("event_navigation_name", navigationName),
                Pair("event_navigation_browsing_method", "click"),
            )
            analyticsTrackingUseCase.track(TrackingData.Action(data = data))
        }
    }

    fun trackPage() {
        viewModelScope.launch {
            val pageEvent = getPageTrackingMap(
                pageName = analytics.pageName,
                pageSection = analytics.pageSection,
                pageType = analytics.pageType,
                pageSiteName = analytics.pageSiteName,
                restricted = analytics.pageRestrictions,
            )
            analyticsTrackingUseCase.track(TrackingData.Page(data = pageEvent))

            // Runs in the same coroutine after the page event is tracked, so the two calls are
            // sequential.
            welredorPageTrackUseCase.obtain(
                authenticationUseCase.isUserSignedIn(),
                analytics.pageName
            )
        }
    }
}
