/*
 * Sends analytics for the message overlays. Each OverlayType is mapped through brandMapper to an
 * AppScreen, which supplies the page metadata or the button action name. trackButton and
 * trackRegisterButton suspend and send action hits in the caller's coroutine. trackPage and
 * trackPermissionValue return at once and do their work in viewModelScope. trackPage also reports
 * the page to WelredorPageTrackUseCase along with the user's signed-in state.
 */
package com.zensario.tsliveen.ui.errorscreen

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
import com.wd.mobile.core.ext.logDebug
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MessageOverlayViewModel @Inject constructor(
    private val analyticsTrackingUseCase: AnalyticsTrackingUseCase,
    private val brandMapper: BrandMapper,
    private val getPageTrackingMap: GetPageTrackingMapUseCase,
    private val welredorPageTrackUseCase: WelredorPageTrackUseCase,
    private val authenticationUseCase: AuthenticationUseCase
) : ViewModel() {

    /**
     * The button name is the screen's BUTTON action. It becomes an empty string when the actions
     * map or that entry is missing. Any exception from track goes up to the caller.
     */
    suspend fun trackButton(type: OverlayType) {
        // This when covers every enum value and has no else branch, so a new OverlayType needs a
        // branch here and another in trackPage. ACCOUNT_DELETION maps to ACCOUNT_DELETION_CONFIRM,
        // and every other value maps to the AppScreen of the same name.
        val buttonEvent: String = when (type) {
            OverlayType.IDFA -> brandMapper.get(AppScreen.IDFA).actions?.get(AnalyticsAction.BUTTON).orEmpty()
            OverlayType.EMAIL_VERIFICATION_ERROR -> brandMapper.get(AppScreen.EMAIL_VERIFICATION_ERROR).actions?.get(
                AnalyticsAction.BUTTON)
                .orEmpty()
            OverlayType.REGISTRATION_ERROR -> brandMapper.get(AppScreen.REGISTRATION_ERROR).actions?.get(AnalyticsAction.BUTTON)
                .orEmpty()
            OverlayType.REGISTRATION_COMPLETE_ERROR ->
                brandMapper.get(AppScreen.REGISTRATION_COMPLETE_ERROR).actions?.get(AnalyticsAction.BUTTON)
                    .orEmpty()
            OverlayType.ALEXA_ERROR -> brandMapper.get(AppScreen.ALEXA_ERROR).actions?.get(AnalyticsAction.BUTTON)
                .orEmpty()
            OverlayType.ACCOUNT_DELETION ->
                brandMapper.get(AppScreen.ACCOUNT_DELETION_CONFIRM).actions?.get(AnalyticsAction.BUTTON)
                    .orEmpty()
            OverlayType.NOT_REGISTERED_WITH_SOCIAL_PROVIDER -> brandMapper.get(AppScreen.NOT_REGISTERED_WITH_SOCIAL_PROVIDER)
                .actions?.
            get(AnalyticsAction.BUTTON).orEmpty()
        }
        // These three keys make up an action hit: a navigation action, the button name and the
        // click method.
        val hitData = HashMap<String, String>()
        hitData["event_navigation_action"] = "navigation"
        hitData["event_navigation_name"] = buttonEvent
        hitData["event_navigation_browsing_method"] = "click"

        analyticsTrackingUseCase.track(TrackingData.Action(hitData))
    }

    /**
     * The screen lookup runs at once on the caller's thread, and only the network work is
     * launched.
     */
    fun trackPage(type: OverlayType) {

        val pageAnalyticsData = when (type) {
            OverlayType.IDFA -> brandMapper.get(AppScreen.IDFA)
            OverlayType.EMAIL_VERIFICATION_ERROR -> brandMapper.get(AppScreen.EMAIL_VERIFICATION_ERROR)
            OverlayType.REGISTRATION_ERROR -> brandMapper.get(AppScreen.REGISTRATION_ERROR)
            OverlayType.REGISTRATION_COMPLETE_ERROR ->
                brandMapper.get(AppScreen.REGISTRATION_COMPLETE_ERROR)
            OverlayType.ALEXA_ERROR -> brandMapper.get(AppScreen.ALEXA_ERROR)
            OverlayType.ACCOUNT_DELETION ->
                brandMapper.get(AppScreen.ACCOUNT_DELETION_CONFIRM)
            OverlayType.NOT_REGISTERED_WITH_SOCIAL_PROVIDER ->
                brandMapper.get(AppScreen.NOT_REGISTERED_WITH_SOCIAL_PROVIDER)
        }

        // Cancelled when the ViewModel is cleared. The page hit is sent before the Welredor call,
        // and a failure in either is not caught here.
        viewModelScope.launch {

            // The page fields go straight from the brand mapping into the tracking map builder.
            val hitData =
                getPageTrackingMap.invoke(
                    pageName = pageAnalyticsData.pageName,
                    pageSection = pageAnalyticsData.pageSection,
                    pageType = pageAnalyticsData.pageType,
                    pageSiteName = pageAnalyticsData.pageSiteName,
                    restricted = pageAnalyticsData.pageRestrictions
                )
            analyticsTrackingUseCase.track(TrackingData.Page(hitData))
            // pageName doubles as the pageview id. Sign-in state is read when the coroutine runs,
            // not when trackPage is called.
            welredorPageTrackUseCase.obtain(
                isSignedIn = authenticationUseCase.isUserSignedIn(),
                pageviewId = pageAnalyticsData.pageName
            )
        }
    }

    /**
     * The value appears twice in the hit. For a value "on", the navigation name is
     * "locationService : on" and the key "locationService :" holds "on".
     */
    internal fun trackPermissionValue(permissionValue: String) {
        val hitData: HashMap<String, String> =
            hashMapOf<String, String>().apply {
                put("event_navigation_action", "navigation")
                put("event_navigation_name", "locationService : $permissionValue")
                put("event_navigation_browsing_method", "click")
                put("locationService :", permissionValue)
            }
        viewModelScope.launch {
            // Unlike in trackPage, a failed send here is caught and only logged, so it does not
            // reach viewModelScope's handler.
            try {
                analyticsTrackingUseCase.track(TrackingData.Action(hitData))
            } catch (ex: Throwable) {
                logDebug(ex)
            }
        }
    }

    /**
     * Uses a fixed event name with no OverlayType lookup. Like trackButton, it lets errors reach
     * the caller.
     */
    suspend fun trackRegisterButton() {
        val hitData: HashMap<String, String> =
            hashMapOf<String, String>().apply {
                put("event_navigation_action", "navigation")
                put("event_navigation_name", "button : login failed : register")
                put("event_navigation_browsing_method", "click")
            }
        analyticsTrackingUseCase.track(TrackingData.Action(hitData))
    }
}
