/*
 * Backs the podcasts discovery screen by handing out the repository's discovery data and sending
 * analytics for it. The brand's analytics settings for this screen are looked up once and shared
 * by both tracking methods. Each tracking call runs in its own coroutine in viewModelScope, so
 * work still pending is cancelled when the ViewModel is cleared. trackPage sends the page event
 * first and then reports the page to the welredor use case.
 */
package com.zensario.tsliveen.ui.podcasts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensario.login.domain.AuthenticationUseCase
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.domain.common.AnalyticsAction
import com.wd.mobile.core.domain.common.AppScreen
import com.wd.mobile.core.domain.common.BrandMapper
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase
import com.wd.mobile.core.domain.repository.podcasts.PodcastsRepository
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

class PodcastsDiscoveryViewModel @Inject constructor(
    private val podcastsRepository: PodcastsRepository,
    private val analyticsTrackingUseCase: AnalyticsTrackingUseCase,
    private val getPageTrackingMap: GetPageTrackingMapUseCase,
    private val welredorPageTrackUseCase: WelredorPageTrackUseCase,
    private val authenticationUseCase: AuthenticationUseCase,
    private val brandMapper: BrandMapper
) : ViewModel() {

    /**
     * Resolved once at construction, so later changes in the mapper are not seen by this instance.
     */
    private val analytics = brandMapper.get(AppScreen.PODCASTS_DISCOVERY)

    /**
     * Each call goes straight to the repository; nothing is cached here.
     */
    fun podcasts() = podcastsRepository.getPodcastsDiscovery()

    fun trackAction(
        placeholder: String,
        action: AnalyticsAction
    ) {
        viewModelScope.launch {
            val map = hashMapOf<String, String>()

            // The name is the brand's template for this action with the placeholder lowercased
            // under Locale.ROOT, so "News" always fills it as "news", whatever the device locale.
            map["event_navigation_action"] = "navigation"
            // Empty name when the brand has no template for this action
            map["event_navigation_name"] = String.format(
                analytics.actions?.get(action) ?: "",
                placeholder.lowercase(Locale.ROOT)
            )
            map["event_navigation_browsing_method"] = "click"

            analyticsTrackingUseCase.track(TrackingData.Action(map))
        }
    }

    fun trackPage() {
        viewModelScope.launch {
            val map = getPageTrackingMap(
                analytics.pageName,
                analytics.pageSection,
                analytics.pageType,
                analytics.pageSiteName,
                analytics.pageRestrictions
            )

            analyticsTrackingUseCase.track(TrackingData.Page(map))

            // This runs only after the page event has been passed to the tracker, because both
            // steps are sequential in one coroutine.
            val sgn = authenticationUseCase.isUserSignedIn()

            welredorPageTrackUseCase.obtain(
                sgn,
                analytics.pageName
            )
        }
    }
}
