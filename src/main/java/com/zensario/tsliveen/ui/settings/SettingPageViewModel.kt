/*
 * The view model backs a settings screen. At construction it launches two independent coroutines:
 * one fills a version state from the app version use case, and the other builds the main settings
 * state from the sign-in status and three feature flags. The UI observes both through read-only
 * StateFlows, which hold Unknown and Empty until those coroutines finish. All other work runs on
 * demand: building a contact preferences link together with the user's cookie, signing out, and
 * sending action and page analytics events, where each page event is followed by a Welredor page
 * call.
 */
package com.zensario.tsliveen.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensario.login.data.models.AuthConfig
import com.zensario.login.domain.AuthenticationUseCase
import com.zensario.tsliveen.ui.settings.model.SettingViewState
import com.zensario.tsliveen.ui.settings.model.VersionItemViewState
import com.zensario.tsliveen.ui.utils.appendArgsToUrl
import com.tealium.library.Tealium
import com.wd.mobile.core.data.model.PageAnalyticsData
import com.wd.mobile.core.domain.aaid.usecase.GoogleAdvertisementIdUseCase
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.GetContactPreferencesTrackingInfoUseCase
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase
import com.wd.mobile.core.domain.analytics.entities.ContactPreferencesTrackingInfoEntity
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import com.wd.mobile.core.domain.authUrls.AuthenticationUrls
import com.wd.mobile.core.domain.common.AnalyticsAction
import com.wd.mobile.core.domain.common.AppScreen
import com.wd.mobile.core.domain.common.BrandMapper
import com.wd.mobile.core.domain.common.ConfigRepository
import com.wd.mobile.core.domain.deviceInfo.usecase.GetAppVersionUseCase
import com.wd.mobile.core.domain.deviceInfo.usecase.GetInstallationIdUseCase
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import com.wd.mobile.core.domain.user.usecase.UserUseCase
import com.wd.mobile.core.ext.logDebug
import com.wd.mobile.core.model.RepositoryResponseModel
import com.wd.mobile.player.common.MediaServiceConnection
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SettingPageViewModel @Inject constructor(
    private val tealium: Tealium,
    private val authConfig: AuthConfig,
    private val authenticationUseCase: AuthenticationUseCase,
    private val googleAdvertisementIdUseCase: GoogleAdvertisementIdUseCase,
    private val getContactPreferencesTrackingInfoUseCase: GetContactPreferencesTrackingInfoUseCase,
    private val getAppVersionUseCase: GetAppVersionUseCase,
    private val getInstallationIdUseCase: GetInstallationIdUseCase,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val userUseCase: UserUseCase,
    private val mediaServiceConnection: MediaServiceConnection,
    private val analyticsTrackingUseCase: AnalyticsTrackingUseCase,
    private val getPageTrackingMap: GetPageTrackingMapUseCase,
    private val welredorPageTrackUseCase: WelredorPageTrackUseCase,
    brandMapper: BrandMapper,
    private val configRepository: ConfigRepository,
    private val authenticationUrls: AuthenticationUrls,
    private val featureConfig: FeatureConfig,
) : ViewModel() {

    /**
     * Starts as Unknown and is set once to Success by the second init coroutine; nothing in this
     * class sets it again, so a later signOut does not change isSignedIn here.
     */
    private val _settingsViewState: MutableStateFlow<SettingViewState> = MutableStateFlow(SettingViewState.Unknown)

    /**
     * Written only by initVersionInfo, and it stays Empty when the version lookup returns an
     * error.
     */
    private val _versionInfo: MutableStateFlow<VersionItemViewState> = MutableStateFlow(VersionItemViewState.Empty)

    /**
     * Resolved once at construction for the SETTINGS screen; its page fields and action map feed
     * trackPage and trackAction.
     */
    private val analytics: PageAnalyticsData = brandMapper.get(AppScreen.SETTINGS)

    /**
     * Read from Tealium's persistent data on first use, which is in requestPreferenceUrl, then
     * cached for the life of the view model; a null value is turned into an empty string.
     */
    private val tealiumUuid by lazy { tealium.dataSources.persistentDataSources.getString("uuid", "") ?: "" }

    init {
        // The two launches let the version lookup and the sign-in check run without waiting on
        // each other, so either state may be filled first.
        viewModelScope.launch {
            initVersionInfo()
        }

        viewModelScope.launch {
            val isSignedIn = authenticationUseCase.isUserSignedIn()
            // The flags are read at the same moment as the sign-in status, so the screen gets all
            // four values in one update.
            _settingsViewState.value = SettingViewState.Success(
                isAlexaEnabled = featureConfig.getFlag(FeatureFlag.IS_ALEXA_LINKING_ENABLED),
                isPushEnabled = featureConfig.getFlag(FeatureFlag.IS_PUSH_NOTIFICATIONS_ENABLED),
                isSignedIn = isSignedIn,
                isAuthEnabled = featureConfig.getFlag(FeatureFlag.IS_AUTHENTICATION_ENABLED),
            )
        }
    }

    private suspend fun initVersionInfo() {
        when (val appVersion = getAppVersionUseCase.buildUseCase()) {
            is RepositoryResponseModel.SuccessResult -> {
                // Only the version string is filled; the other three fields are always passed as
                // null here.
                _versionInfo.value = VersionItemViewState.Version(
                    appVersion.value,
                    null,
                    null,
                    null,
                )
            }

            is RepositoryResponseModel.ErrorResult -> _versionInfo.value = VersionItemViewState.Empty
        }
    }

    fun getAppName(): String = configRepository.brandDisplayName

    fun getSettingsViewState(): StateFlow<SettingViewState> = _settingsViewState.asStateFlow()

    fun getUserCpn(): String? = userPreferencesRepository.userCpn

    fun getVersionInfo(): StateFlow<VersionItemViewState> = _versionInfo.asStateFlow()

    /**
     * Returns the preferences link paired with the user's cookie, or (null, null) when user
     * details come back as an error or any step throws. The link is built even when the user
     * lookup fails, but in that case it is discarded.
     */
    suspend fun requestPreferenceUrl(): Pair<String?, String?> {
        return try {
            val advertisingId = googleAdvertisementIdUseCase.getAdId()
            val params = ContactPreferencesTrackingInfoEntity(
                aaid = advertisingId,
            )
            val user = authenticationUseCase.getUserDetailsEntity()
            val trackingInfo = getContactPreferencesTrackingInfoUseCase.buildUseCase(params)

            // The URL is built from the Tealium uuid, the tracking info and the auth config; the
            // exact arguments added depend on appendArgsToUrl.
            val link = authenticationUrls.preferencesUrl.appendArgsToUrl(tealiumUuid, trackingInfo, authConfig)
            when (user) {
                is RepositoryResponseModel.SuccessResult -> Pair(link, user.value.cookie)
                is RepositoryResponseModel.ErrorResult -> Pair(null, null)
            }
        } catch (e: Exception) {
            logDebug("Contact preferences exception: $e")
            Pair(null, null)
        }
    }

    /**
     * The steps run in order: playback is stopped first, then the local user is deleted, then the
     * auth sign-out is called. An exception in an earlier step skips the later ones.
     */
    suspend fun signOut() {
        mediaServiceConnection.stop(false)
        userUseCase.delete()
        authenticationUseCase.signOut()
    }

    fun trackAction(action: AnalyticsAction) {
        // If actions is null or has no entry for this action, the name becomes an empty string and
        // the event is still sent.
        val actionName = analytics.actions?.get(action) ?: ""
        viewModelScope.launch {
            // Only the navigation name varies between calls; the action and browsing method values
            // are fixed.
            val dataMap = hashMapOf<String, String>(
                "event_navigation_action" to "navigation",
                "event_navigation_name" to actionName,
                "event_navigation_browsing_method" to "click",
            )
            analyticsTrackingUseCase.track(TrackingData.Action(dataMap))
        }
    }

    fun trackPage() {
        viewModelScope.launch {
            // The use case is invoked directly with the screen's five page fields to build the
            // page event map.
            val dataMap = getPageTrackingMap(
                analytics.pageName,
                analytics.pageSection,
                analytics.pageType,
                analytics.pageSiteName,
                analytics.pageRestrictions,
            )
            analyticsTrackingUseCase.track(TrackingData.Page(dataMap))

            // Sign-in state is read after the page event is sent, so Welredor gets the state at
            // that moment rather than at screen creation.
            val isUserSignedIn = authenticationUseCase.isUserSignedIn()
            val pageName = analytics.pageName

            // The Welredor call runs only after track returns, so it always follows the page event
            // within this coroutine.
            welredorPageTrackUseCase.obtain(isUserSignedIn, pageName)
        }
    }
}
