/*
 * Turns app metadata into the splash screen's UI model. mapToPresentation logs the feature flags
 * for debugging, then builds the model from four values. The registration-landing flag picks the
 * navigation journey, and the consent flag passes straight through. The push setting comes from
 * both the remote flag and the stored user preference, and the update checker works out the
 * version check state. The mapper keeps no state of its own and reads the preferences repository
 * again on each call.
 */
package com.zensario.tsliveen.ui.splashscreen.mapper

import com.zensario.tsliveen.ui.splashscreen.model.SplashScreenNavigationJourney
import com.zensario.tsliveen.ui.splashscreen.model.SplashScreenUiModel
import com.zensario.tsliveen.utils.AppUpdateChecker
import com.wd.mobile.core.domain.appmetadata.entity.AppMetaDataEntity
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import com.wd.mobile.core.ext.logDebug
import javax.inject.Inject

class AppMetaDataToPresentationMapper @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val appUpdateChecker: AppUpdateChecker
) {

    /**
     * Maps true to Registration and false to Default, so the registration-landing flag alone picks
     * the journey.
     */
    private fun getNavigationType(
        registration: Boolean
    ): SplashScreenNavigationJourney =
        if (registration) SplashScreenNavigationJourney.Registration
        else SplashScreenNavigationJourney.Default

    /**
     * The remote flag acts as a gate. When it is false the result is false whatever the user
     * stored, so the repository is not read at all. Only when it is true does the stored
     * preference decide the result.
     */
    private fun getPushNotificationSetting(
        pushNotification: Boolean
    ): Boolean =
        if (!pushNotification) {
            false
        } else {
            userPreferencesRepository.pushNotificationEnabled
        }

    fun mapToPresentation(
        toBeTransformed: AppMetaDataEntity
    ): SplashScreenUiModel  =
            with(toBeTransformed.featureFlags) {

                // These names resolve against the featureFlags receiver of with. The logging has
                // no effect on the model built below.
                logDebug("FeatureFlags", "showRegistrationLanding: $showRegistrationLanding")
                logDebug("FeatureFlags", "consentManagement: $consentManagement")
                logDebug("FeatureFlags", "welredorDataManagement: $welredorDataManagement")
                logDebug("FeatureFlags", "pushNotifications: $isPushNotificationsEnabled")
                logDebug("FeatureFlags", "branchEnabled: $branchEnabled")
                logDebug("FeatureFlags", "emailVerification: $emailVerification")
                logDebug("FeatureFlags", "emailVerification: $emailVerification")
                logDebug("FeatureFlags", "adsProvider: $adsProvider")
                logDebug("FeatureFlags", "norrilorEnabled: $norrilorEnabled")
                logDebug("FeatureFlags", "isLiveVideoEnabled: $isLiveVideoEnabled")
                logDebug("FeatureFlags", "nativeReviewPrompts: $nativeReviewPrompts")
                logDebug("FeatureFlags", "skipRegistration: $isSkipRegistrationEnabled")
                logDebug("FeatureFlags", "secondStepOfRegistration: $isSecondStepOfRegistrationEnabled")

                // Arguments are positional, so their order must match the constructor: journey,
                // consent, push, version state. Swapping the two Booleans would still compile but
                // exchange their meanings.
                SplashScreenUiModel(
                    getNavigationType(toBeTransformed.featureFlags.showRegistrationLanding),
                    toBeTransformed.featureFlags.consentManagement,
                    getPushNotificationSetting(
                        toBeTransformed.featureFlags.isPushNotificationsEnabled
                    ),
                    appUpdateChecker.getVersionCheckState(
                        toBeTransformed.appVersionState
                    ),
                )
            }
}
