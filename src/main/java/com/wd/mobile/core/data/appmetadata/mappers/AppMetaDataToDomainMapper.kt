package com.wd.mobile.core.data.appmetadata.mappers

import androidx.annotation.VisibleForTesting
import com.wd.mobile.core.data.appmetadata.models.AppMetaDataDto
import com.wd.mobile.core.data.appmetadata.models.MessageKeyDto
import com.wd.mobile.core.data.appmetadata.models.toEntity
import com.wd.mobile.core.domain.appmetadata.entity.AppMetaDataEntity
import com.wd.mobile.core.domain.appmetadata.entity.AppVersionState
import com.wd.mobile.core.domain.appmetadata.entity.DeeplinkEntity
import com.wd.mobile.core.domain.appmetadata.entity.DefaultUrls
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.MessageEntity
import com.wd.mobile.core.domain.appmetadata.entity.SignOutAlert
import com.wd.mobile.core.domain.appmetadata.entity.VersionInfo

import javax.inject.Inject

/**
 * Holds no state. Any nested DTO section may be null and then maps to the defaults below instead
 * of failing.
 */
class AppMetaDataToDomainMapper @Inject constructor() {

    /**
     * frameIds come from the caller and are stored unchanged, since the DTO has no field for them.
     * Only the GENERIC_ERROR message is kept, and each feature flag keeps just its android value.
     */
    fun mapToDomain(
        toBeTransformed: AppMetaDataDto,
        frameIds: Map<String, List<String>>
    ): AppMetaDataEntity {
        // Missing strings become "" and androidMinVersionCode becomes "0", but the four profile
        // URLs stay null. Missing consent categories become a one-element list holding "", not an
        // empty list.
        return AppMetaDataEntity(
            bffURL = toBeTransformed.homeTheater ?: "",
            frameIds = frameIds,
            oneSignalIdentifier = toBeTransformed.oneSignalIdentifier ?: "",
            oneSignalDevelopmentIdentifier = toBeTransformed.oneSignalDevelopmentIdentifier ?: "",
            brightcoveAccountId = toBeTransformed.brightcoveAccountIdentifier ?: "",
            brightcovePolicyId = toBeTransformed.brightcovePolicyIdentifier ?: "",
            featureConfig = FeatureConfig(toBeTransformed.featureFlags?.mapValues { it.value.android }
                ?: emptyMap()),
            signOutAlert = SignOutAlert(
                title = toBeTransformed.signOutAlert?.title ?: "",
                message = toBeTransformed.signOutAlert?.message ?: "",
                cancelActionTitle = toBeTransformed.signOutAlert?.cancelActionTitle ?: "",
                signOutButtonTitle = toBeTransformed.signOutAlert?.signOutButtonTitle ?: ""
            ),
            defaultUrls = DefaultUrls(
                signOutURL = toBeTransformed.defaultUrls?.signOutUrl ?: "",
                preferencesURL = toBeTransformed.defaultUrls?.preferencesUrl ?: ""
            ),
            deeplinks = DeeplinkEntity(
                externalAppLink = toBeTransformed.deepLinks?.externalAppLink ?: ""
            ),
            appVersionState = AppVersionState(
                VersionInfo(
                    updateTextAndroid = toBeTransformed.versionInfo?.updateTextAndroid
                        ?: "",
                    updateTitleAndroid = toBeTransformed.versionInfo?.updateTitleAndroid
                        ?: "",
                    androidMinVersionCode = toBeTransformed.versionInfo?.androidMinVersionCode
                        ?: "0",
                    androidGoogleStoreLink = toBeTransformed.versionInfo?.androidGoogleStoreLink
                        ?: ""
                )
            ),
            messageEntity = toBeTransformed.errorMessages?.get(MessageKeyDto.GENERIC_ERROR)
                ?.let { MessageEntity(title = it.title, message = it.text) }
                ?: MessageEntity(
                    title = "",
                    message = ""
                ),
            branchTag = toBeTransformed.vendors?.get(BRANCH_STRING)?.android
                ?: "",
            userConsentCategories = toBeTransformed.consentUserCategories?.get(
                WELREDOR_STRING
            )?.android ?: listOf(""),
            legitimateConsentCategories = toBeTransformed.consentLegitimateCategories?.get(
                WELREDOR_STRING
            )?.android ?: listOf(""),
            profileExistsURL = toBeTransformed.profileAuthentication?.profileExistsURL,
            profilePageURL = toBeTransformed.profileAuthentication?.profilePageURL,
            repermissioningPageURL = toBeTransformed.profileAuthentication?.repermissioningPageURL,
            emailVerificationPageURL = toBeTransformed.profileAuthentication?.emailVerificationPageURL,
            octaveTag = toBeTransformed.vendors?.get(OCTAVE_STRING)?.android ?: "",
            norrilorTag = toBeTransformed.vendors?.get(NORRILOR_STRING)?.android ?: "",
            welredorTag = toBeTransformed.vendors?.get(WELREDOR_STRING)?.android ?: "",
            urlDecorationParameters = toBeTransformed.urlDecorationParameters.toEntity(),
            availableRadioStations = toBeTransformed.availableRadioStations,
            availableScheduleRadioStations = toBeTransformed.availableScheduleRadioStations,
        )
    }

    /**
     * These keys select entries in the vendors map. "welredor" also selects from both
     * consent-category maps, so changing it affects three fields.
     */
    companion object {
        /**
         * Only the branch key is marked for test visibility; the other keys are plain constants.
         */
        @VisibleForTesting
        const val BRANCH_STRING = "branch"
        const val OCTAVE_STRING = "octave"
        const val NORRILOR_STRING = "norrilor"
        const val WELREDOR_STRING = "welredor"
    }
}
