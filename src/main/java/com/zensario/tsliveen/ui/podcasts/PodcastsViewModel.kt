/*
 * Backs the podcasts screen by passing the repository's podcast list for a brand through unchanged
 * and by sending analytics for taps and page views. The screen's analytics settings are looked up
 * once, when the object is built. Both tracking methods read those settings and do their work in a
 * coroutine launched in viewModelScope, so tracking that has not finished is cancelled when the
 * ViewModel is cleared. The methods do not need to be called in any order.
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
import javax.inject.Inject
import kotlinx.coroutines.launch

class PodcastsViewModel @Inject constructor(
    private val analyticsTrackingUseCase: AnalyticsTrackingUseCase,
    private val podcastsRepository: PodcastsRepository,
    private val getPageTrackingMap: GetPageTrackingMapUseCase,
    private val welredorPageTrackUseCase: WelredorPageTrackUseCase,
    private val authenticationUseCase: AuthenticationUseCase,
    private val brandMapper: BrandMapper
) : ViewModel() {

    /**
     * The settings are looked up once for the podcasts screen and shared by both tracking methods,
     * so the mapping is not run again on each event.
     */
    private val analytics = brandMapper.get(AppScreen.PODCASTS)


    /**
     * Nothing is cached here, so each call makes a new request to the repository.
     */
    fun getPodcastsList(brandId: String) = podcastsRepository.getPodcasts(brandId)


    fun trackAction(action: AnalyticsAction, title: String = "") {
        viewModelScope.launch {
            // If the actions map is null or has no entry for this action, the name is an empty
            // string and the event is still sent.
            val navigationName = analytics.actions?.get(action).orEmpty()

            val map = mutableMapOf(
                "event_navigation_action" to "navigation",
                "event_navigation_name" to navigationName,
                "event_navigation_browsing_method" to "click",
            )
            // The parent name is added only when a title is given, so the default "" leaves the
            // key out of the map.
            if (title.isNotEmpty()) {
                map["article_parent_name"] = title
            }
            analyticsTrackingUseCase.track(TrackingData.Action(map))
        }
    }

    fun trackPage() {
        viewModelScope.launch {
            analyticsTrackingUseCase.track(
                TrackingData.Page(
                    getPageTrackingMap.invoke(
                        pageName = analytics.pageName,
                        pageSection = analytics.pageSection,
                        pageType = analytics.pageType,
                        pageSiteName = analytics.pageSiteName,
                        restricted = analytics.pageRestrictions
                    )
                )
            )

            // This runs after the page event in the same coroutine, so if the tracking call
            // throws, this step is skipped.
            welredorPageTrackUseCase.obtain(authenticationUseCase.isUserSignedIn(), analytics.pageName)
        }
    }

}
