/*
 * View model for the Alexa linking screen. `getStatus` fetches the linking status on the injected
 * dispatcher and maps it onto `linkingState`, which starts as Undefined and then holds Linked or
 * UnLinked. It also pushes the result to OneSignal as a trigger. `getRepermissioningUrl` and
 * `getUrls` are suspend calls the screen awaits. `trackAction` and `trackPage` send analytics in
 * `viewModelScope` using page data resolved once for the ALEXA screen.
 */
package com.zensario.tsliveen.ui.alexa

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.onesignal.OneSignal
import com.zensario.login.domain.AuthenticationUseCase
import com.wd.mobile.core.data.model.AppUrlsDto
import com.wd.mobile.core.data.model.PageAnalyticsData
import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.domain.aaid.usecase.GoogleAdvertisementIdUseCase
import com.wd.mobile.core.domain.alexa.repository.AlexaRepository
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase
import com.wd.mobile.core.domain.analytics.GetRegistrationTrackingInfoUseCase
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants
import com.wd.mobile.core.domain.analytics.entities.RegistrationTrackingInfoEntity
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.domain.authUrls.AuthenticationUrls
import com.wd.mobile.core.domain.common.AnalyticsAction
import com.wd.mobile.core.domain.common.AppScreen
import com.wd.mobile.core.domain.common.BrandMapper
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AlexaLinkViewModel @Inject constructor(
    private val alexaRepository: AlexaRepository,
    private val googleAdvertisementIdUseCase: GoogleAdvertisementIdUseCase,
    private val getRegistrationTrackingInfoUseCase: GetRegistrationTrackingInfoUseCase,
    private val analyticsTrackingUseCase: AnalyticsTrackingUseCase,
    private val getPageTrackingMap: GetPageTrackingMapUseCase,
    private val brandMapper: BrandMapper,
    private val welredorPageTrackUseCase: WelredorPageTrackUseCase,
    private val authenticationUseCase: AuthenticationUseCase,
    private val authenticationUrls: AuthenticationUrls,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    var isLoggedIn: Boolean = false
    /**
     * Resolved once at construction and shared by `trackAction` and `trackPage`, so both report
     * the same page metadata.
     */
    private val analytics: PageAnalyticsData = brandMapper.get(AppScreen.ALEXA)

    /**
     * Holds the latest status request so a repeated `getStatus` cancels the earlier one, which
     * prevents a slower stale response from overwriting a newer state.
     */
    private var statusJob: Job? = null
    private val _linkingState: MutableStateFlow<AlexaLinkingState> =
        MutableStateFlow(AlexaLinkingState.Undefined)
    val linkingState: StateFlow<AlexaLinkingState> get() = _linkingState.asStateFlow()

    /**
     * Builds the link by appending a `targs` query parameter to the repermissioning page URL.
     * `targs` comes from the advertising id plus the product switch page name, giving a result of
     * the form "url?targs=value".
     */
    suspend fun getRepermissioningUrl(): String {
        val hashed  = googleAdvertisementIdUseCase.getAdId()
        val registrationTrackingInfoEntity = RegistrationTrackingInfoEntity(hashed, AnalyticsConstants.ANALYTICS_PRODUCT_SWITCH_PAGE_NAME_VALUE)
        val targs = getRegistrationTrackingInfoUseCase.buildUseCase(registrationTrackingInfoEntity)

        val url = authenticationUrls.repermissioningPageUrl

        return "$url?targs=$targs"
    }

    fun getStatus() {
        statusJob?.cancel()
        statusJob = viewModelScope.launch {
            val status = withContext(dispatcher) {
                alexaRepository.getLinkingStatus().getOrNull()
            }
            // A failed request (`getOrNull` gives null) and any `linkStatus` other than exactly
            // "LINKED" both end as UnLinked, so Undefined is only seen before the first result
            // arrives.
            _linkingState.value = status
                ?.let { linkingStatus ->
                    val isLinked = linkingStatus.linkStatus == LINKED_STATUS
                    if (isLinked) AlexaLinkingState.Linked else AlexaLinkingState.UnLinked
                } ?: AlexaLinkingState.UnLinked
            val isLinked = status?.linkStatus == LINKED_STATUS
            // Runs after the state update and sends false for both an unlinked account and a
            // failed request.
            OneSignal.addTrigger(ALEXA_LINKED_TRIGGER_KEY, isLinked)
        }
    }

    /**
     * Returns null when the repository result is a failure, so callers must handle a missing URL
     * set.
     */
    suspend fun getUrls(): AppUrlsDto? = withContext(dispatcher) {
        alexaRepository.getAlexaAppUrl().getOrNull()
    }

    fun trackAction(){
        viewModelScope.launch {
            // Falls back to an empty navigation name when the screen has no actions map or no
            // BUTTON entry.
            val action = analytics.actions?.get(AnalyticsAction.BUTTON)?:""

            val map: HashMap<String, String> = hashMapOf(
                "event_navigation_action" to "navigation",
                "event_navigation_name" to action,
                "event_navigation_browsing_method" to "click"
            )
            analyticsTrackingUseCase.track(TrackingData.Action(map))
        }
    }

    fun trackPage(){
        viewModelScope.launch {

            val map = getPageTrackingMap(
                pageName = analytics.pageName,
                pageSection = analytics.pageSection,
                pageType = analytics.pageType,
                pageSiteName = analytics.pageSiteName,
                restricted = analytics.pageRestrictions
            )
            analyticsTrackingUseCase.track(TrackingData.Page(map))

            // Runs after the page event in the same coroutine, passing the current sign-in state
            // with the page name.
            welredorPageTrackUseCase.obtain(
                authenticationUseCase.isUserSignedIn(),
                analytics.pageName
            )
        }
    }


    companion object {
        const val ALEXA_LINKED_TRIGGER_KEY = "alexaLinked"
        /**
         * Compared case-sensitively with the status returned by the repository.
         */
        const val LINKED_STATUS = "LINKED"
    }
}
