/*
 * Sends analytics for the push notification settings screen: button actions go out as navigation
 * click events, and page views go out as a page event followed by a separate page-view call that
 * carries the sign-in state. Both methods read one screen config built when the ViewModel is
 * created, and each runs its work in a coroutine tied to the ViewModel's lifetime.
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
import kotlinx.coroutines.launch
import javax.inject.Inject

class PushNotificationsViewModel @Inject constructor(
    private val getPageTrackingMap: GetPageTrackingMapUseCase,
    private val analyticsTrackingUseCase: AnalyticsTrackingUseCase,
    private val brandMapper: BrandMapper,
    private val welredorPageTrackUseCase: WelredorPageTrackUseCase,
    private val authenticationUseCase: AuthenticationUseCase
) : ViewModel() {

    /**
     * The push settings screen config is resolved once here and shared by both methods, which read
     * its action names and page fields.
     */
    private val analytics = brandMapper.get(AppScreen.PUSH_SETTINGS)

    fun trackAction(action: AnalyticsAction){
        // If the config has no action map or no entry for this action, the event is still tracked,
        // with an empty navigation name.
        val actionString = analytics.actions?.get(action) ?: ""
        viewModelScope.launch {
            val map = hashMapOf(
                "event_navigation_action" to "navigation",
                "event_navigation_name" to actionString,
                "event_navigation_browsing_method" to "click"
            )
            analyticsTrackingUseCase.track(TrackingData.Action(map))
        }
    }

    fun trackPage() {
        viewModelScope.launch {
            val pageTrackMap = getPageTrackingMap(
                analytics.pageName,
                analytics.pageSection,
                analytics.pageType,
                analytics.pageSiteName,
                analytics.pageRestrictions
            )
            analyticsTrackingUseCase.track(TrackingData.Page(pageTrackMap))

            // This runs only after the page event above in the same coroutine, and it uses the
            // page name as the page-view id.
            welredorPageTrackUseCase.obtain(
                isSignedIn = authenticationUseCase.isUserSignedIn(),
                pageviewId = analytics.pageName
            )
        }
    }
}
