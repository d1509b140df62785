/*
 * Runs the splash screen decision by watching network status and, on each connected event,
 * fetching fresh app metadata, mapping it to a UI model and posting one view state to
 * splashViewLiveData. The outcome is consent screen, next screen, forced update, error or no
 * connection. Errors from either the status flow or the metadata fetch post an Error state and
 * send the message to crash tracking. Nothing is posted until subscribeSplashViewState is called;
 * the remaining members read or write user preferences, or post consent completion.
 */
package com.zensario.tsliveen.ui.splashscreen

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.news.screens.repository.RepositorySource
import com.zensario.tsliveen.ui.splashscreen.mapper.AppMetaDataToPresentationMapper
import com.zensario.tsliveen.ui.splashscreen.model.SplashScreenUiModel
import com.zensario.tsliveen.ui.splashscreen.model.SplashScreenViewState
import com.zensario.tsliveen.utils.VersionCheckState
import com.wd.mobile.core.domain.appmetadata.entity.AppMetaDataEntity
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase
import com.wd.mobile.core.domain.crashlytics.entity.TrackingInfoEntity
import com.wd.mobile.core.domain.crashlytics.usecase.CrashlyticsTrackingUseCase
import com.wd.mobile.core.domain.network.GetNetworkStatusUseCase
import com.wd.mobile.core.domain.network.entity.NetworkStatus
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import com.wd.mobile.marketing.domain.inappmessaging.usecase.EnableInAppMessagingUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class SplashActivityViewModel @Inject constructor(
        private val getAppMetaDataUseCase: GetAppMetaDataUseCase,
        private val appMetaDataToPresentationMapper: AppMetaDataToPresentationMapper,
        private val userPreferencesRepository: UserPreferencesRepository,
        private val getNetworkStatusUseCase: GetNetworkStatusUseCase,
        private val crashlyticsTrackingUseCase: CrashlyticsTrackingUseCase,
        private val enableInAppMessagingUseCase: EnableInAppMessagingUseCase,
) : ViewModel() {

    /**
     * Single output for the screen; values are set with postValue from coroutines, so if several
     * are posted before the main thread runs, observers see only the last one.
     */
    @VisibleForTesting
    val splashViewLiveData = MutableLiveData<SplashScreenViewState>()

    // Fetches the app metadata and reports the outcome through the given callbacks
    private suspend fun getAppMetaData(
            onSuccess: (response: AppMetaDataEntity) -> Unit,
            onFailure: (error: Throwable) -> Unit,
            source: RepositorySource = RepositorySource.FreshData
    ) {
        // Any exception from obtain is caught here and handed to onFailure, so it never reaches
        // the collect block and the network flow keeps being collected.
        runCatching {
            getAppMetaDataUseCase.obtain(source = source)
        }.onSuccess {
            onSuccess(it)
        }.onFailure {
            onFailure(it)
        }
    }

    private fun getSplashScreenViewState(
            splashScreenUiModel: SplashScreenUiModel
    ): SplashScreenViewState {
        // Any state other than Passed is read as UpdateNeeded, as the cast below requires it.
        return if (splashScreenUiModel.versionCheckState is VersionCheckState.Passed) {
            // Consent flag is stored only when the version check passes; on the forced-update path
            // the stored value stays as it was.
            userPreferencesRepository.isConsentManagementOn =
                    splashScreenUiModel.isConsentManagementOn

            // Checking if consent management is on or off
            if (splashScreenUiModel.isConsentManagementOn) {
                // Navigating to Consent Screen
                SplashScreenViewState.LaunchConsentScreen(uiModel = splashScreenUiModel)
            } else {
                // Navigating to the next screen of the app
                SplashScreenViewState.NavigateNext(uiModel = splashScreenUiModel)
            }
        } else {
            // Forced app update
            SplashScreenViewState.VersionUpdate(
                    versionInfo = (splashScreenUiModel.versionCheckState
                            as VersionCheckState.UpdateNeeded
                            ).versionInfo
            )
        }
    }

    /**
     * The Error state is posted first; tracking under key PROFILE_STATE happens only when the
     * throwable has a localized message.
     */
    private fun subscribeSplashViewStateOnFailure(it: Throwable) {
        splashViewLiveData.postValue(SplashScreenViewState.Error(it))
        it.localizedMessage?.let { errorMsg ->
            crashlyticsTrackingUseCase.track(
                    TrackingInfoEntity.create(
                            key = "PROFILE_STATE",
                            infoToTrack = errorMsg
                    )
            )
        }
    }

    fun enableFirebaseInAppMessaging() {
        // Launched in viewModelScope, so the call is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            enableInAppMessagingUseCase.obtain()
        }
    }

    fun finishConsent() {
        // Posted so observers can leave the consent screen; it does not change the stored consent
        // flag.
        splashViewLiveData.postValue(SplashScreenViewState.ConsentScreenFinished)
    }

    /**
     * Recomputed on every read from the stored push setting, so it is true exactly when push
     * notifications are stored as disabled.
     */
    val shouldDisablePush: Boolean
        get() = userPreferencesRepository.pushNotificationEnabled.not()

    fun getUserCpn() = userPreferencesRepository.userCpn

    /**
     * Each call launches a new collector, so repeated calls would post duplicate states for the
     * same network events.
     */
    fun subscribeSplashViewState() {
        viewModelScope.launch {
            getNetworkStatusUseCase.buildUseCase()
                    .catch {
                        subscribeSplashViewStateOnFailure(it)
                    }.collect { event ->
                        if (event is NetworkStatus.Connected) {
                            // getAppMetaData suspends inside collect, so a later Connected event
                            // waits until this fetch has posted its state.
                            getAppMetaData(
                                    onSuccess = {
                                        splashViewLiveData.postValue(
                                                getSplashScreenViewState(
                                                        splashScreenUiModel = appMetaDataToPresentationMapper.mapToPresentation(
                                                                toBeTransformed = it
                                                        )
                                                )
                                        )
                                    },
                                    onFailure = { error ->
                                        subscribeSplashViewStateOnFailure(error)
                                    }
                            )
                        } else {
                            // Every status other than Connected maps to NoConnection, and a later
                            // Connected event triggers a new fetch.
                            splashViewLiveData.postValue(SplashScreenViewState.NoConnection)
                        }
                    }
        }
    }

    fun updatePushNotificationSetting(enabled: Boolean) {
        // Written straight to preferences, so shouldDisablePush reflects it on its next read.
        userPreferencesRepository.pushNotificationEnabled = enabled
    }
}
