/*
 * Sends analytics for the push notification popup. The screen's tracking config is looked up once
 * from brandMapper, and every method reads it. trackPage first records that the popup was shown,
 * then sends the page event and the Welredor page track in a coroutine. trackAnalytics and
 * trackPermissionValue are suspend functions, so callers supply the coroutine. Each sends a single
 * action event.
 */
package com.zensario.tsliveen.ui.pushnotifications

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
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class PushNotificationsPopupViewModel @Inject constructor(
    private val analyticsUseCase: AnalyticsTrackingUseCase,
    private val brandMapper: BrandMapper,
    private val getPageTrackingMap: GetPageTrackingMapUseCase,
    private val welredorPageTrackUseCase: WelredorPageTrackUseCase,
    private val authenticationUseCase: AuthenticationUseCase,
    private val userPreferencesRepository: UserPreferencesRepository
) : ViewModel() {

    /**
     * This is resolved when the view model is constructed for AppScreen.PUSH_POPUP. Its actions,
     * page fields and name are shared by all three methods.
     */
    private val analytics = brandMapper.get(AppScreen.PUSH_POPUP)

    /**
     * Tracking action
     * @param action Action type
     */
    suspend fun trackAnalytics(action: AnalyticsAction) {
        // If the actions map is null or has no entry for this action, the event is still sent,
        // with an empty navigation name.
        val actionName = analytics.actions?.get(action).orEmpty()

        val map: HashMap<String, String> = hashMapOf(
            "event_navigation_action" to "navigation",
            "event_navigation_name" to actionName,
            "event_navigation_browsing_method" to "click"
        )

        analyticsUseCase.track(
            TrackingData.Action(
                data = map
            ),
        )
    }

    /**
     * Track page data
     */
    fun trackPage() {
        // The flag is set synchronously before the launch. It is stored even if viewModelScope is
        // cancelled before the tracking calls run.
        userPreferencesRepository.isNotificationPopUpShown = true
        // The work is tied to viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            val pageTrackingMap = getPageTrackingMap(
                analytics.pageName,
                analytics.pageSection,
                analytics.pageType,
                analytics.pageSiteName,
                analytics.pageRestrictions
            )
            // Inside the coroutine, the page event is sent first and the Welredor call follows
            // only after track returns.
            analyticsUseCase.track(
                TrackingData.Page(
                    data = pageTrackingMap
                )
            )
            // The page name, not pageType, is passed as Welredor's pageType.
            welredorPageTrackUseCase.obtain(
                isSignedIn = authenticationUseCase.isUserSignedIn(),
                pageviewId = analytics.pageName
            )
        }
    }

    /**
     * Track the notifications permission value
     * @param permissionValue
     */
    suspend fun trackPermissionValue(permissionValue: String) {
        // The permission value is sent unchanged as the only entry, under the "notifications" key.
        val map: HashMap<String, String> = hashMapOf(
            "notifications" to permissionValue,
        )
        analyticsUseCase.track(
            TrackingData.Action(
                data = map
            )
        )
    }
}
