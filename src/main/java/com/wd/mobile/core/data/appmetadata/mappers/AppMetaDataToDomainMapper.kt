/*
 * Turns the app metadata DTO into the domain AppMetaDataEntity, replacing most absent DTO fields
 * with fixed defaults instead of nulls. mapToDomain is the single entry point, and the frame IDs
 * come in as a separate argument rather than from the DTO. Feature flags, the minimum version and
 * the update text are wrapped in the private MetadataFeatureConfig, which answers FeatureConfig
 * queries from values fixed at mapping time. Vendor IDs and consent categories are picked from
 * keyed maps by the companion's constants, always reading the android entry.
 */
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
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import com.wd.mobile.core.domain.appmetadata.entity.MessageEntity
import com.wd.mobile.core.domain.appmetadata.entity.SignOutAlert
import com.wd.mobile.core.domain.appmetadata.entity.VersionInfo

import javax.inject.Inject

/**
 * Has no dependencies or mutable state, so one instance can serve any number of calls.
 */
class AppMetaDataToDomainMapper @Inject constructor() {

    /**
     * Reads the DTO and returns a new entity without changing its inputs; frameIds is stored
     * exactly as given.
     */
    fun mapToDomain(
        toBeTransformed: AppMetaDataDto,
        frameIds: Map<String, List<String>>
    ): AppMetaDataEntity {
        // Defaults differ by field: text becomes "", the minimum version becomes "0", and a
        // missing consent entry gives listOf(""), a list holding one empty string rather than an
        // empty list. The four profile URLs stay null when absent, and the station lists are
        // passed through unchanged. androidMinVersionCode and updateTextAndroid are each read
        // twice, once for the feature config and once for VersionInfo, so both places get the same
        // value. A missing generic error entry yields a MessageEntity with an empty title and
        // text.
        return AppMetaDataEntity(
            homeTheaterString = toBeTransformed.homeTheater ?: "",
            frameIds = frameIds,
            oneSignalIdentifier = toBeTransformed.oneSignalIdentifier ?: "",
            oneSignalDevelopmentIdentifier = toBeTransformed.oneSignalDevelopmentIdentifier ?: "",
            brightcoveAccountIdentifier = toBeTransformed.brightcoveAccountIdentifier ?: "",
            brightcovePolicyIdentifier = toBeTransformed.brightcovePolicyIdentifier ?: "",
            featureFlags = MetadataFeatureConfig(
                toBeTransformed.featureFlags?.mapValues { it.value.android } ?: emptyMap(),
                toBeTransformed.versionInfo?.androidMinVersionCode ?: "0",
                toBeTransformed.versionInfo?.updateTextAndroid ?: "",
            ),
            signOutAlert = SignOutAlert(
                title = toBeTransformed.signOutAlert?.title ?: "",
                message = toBeTransformed.signOutAlert?.message ?: "",
                cancelActionTitle = toBeTransformed.signOutAlert?.cancelActionTitle ?: "",
                signOutButtonTitle = toBeTransformed.signOutAlert?.signOutButtonTitle ?: ""
            ),
            defaultUrls = DefaultUrls(
                signOutUrl = toBeTransformed.defaultUrls?.signOutUrl ?: "",
                preferencesUrl = toBeTransformed.defaultUrls?.preferencesUrl ?: ""
            ),
            externalAppDeepLink = DeeplinkEntity(
                externalAppLink = toBeTransformed.deepLinks?.externalAppLink ?: ""
            ),
            appVersionState = AppVersionState(
                VersionInfo(
                    updateText = toBeTransformed.versionInfo?.updateTextAndroid
                        ?: "",
                    updateTitle = toBeTransformed.versionInfo?.updateTitleAndroid
                        ?: "",
                    miniSupportVersion = toBeTransformed.versionInfo?.androidMinVersionCode
                        ?: "0",
                    appStoreLink = toBeTransformed.versionInfo?.androidGoogleStoreLink
                        ?: ""
                )
            ),
            genericErrorMessage = toBeTransformed.errorMessages?.get(MessageKeyDto.GENERIC_ERROR)
                ?.let { MessageEntity(title = it.title, text = it.text) }
                ?: MessageEntity(
                    title = "",
                    text = ""
                ),
            branchVendorID = toBeTransformed.vendors?.get(BRANCH_STRING)?.android
                ?: "",
            consentUserCategories = toBeTransformed.consentUserCategories?.get(
                WELREDOR_STRING
            )?.android ?: listOf(""),
            consentLegitimateCategories = toBeTransformed.consentLegitimateCategories?.get(
                WELREDOR_STRING
            )?.android ?: listOf(""),
            profileURL = toBeTransformed.profileAuthentication?.profileExistsURL,
            profileCreatePageURL = toBeTransformed.profileAuthentication?.profilePageURL,
            repermissioningPageURL = toBeTransformed.profileAuthentication?.repermissioningPageURL,
            emailVerificationPageURL = toBeTransformed.profileAuthentication?.emailVerificationPageURL,
            octaveVendorID = toBeTransformed.vendors?.get(OCTAVE_STRING)?.android ?: "",
            norrilorVendorId = toBeTransformed.vendors?.get(NORRILOR_STRING)?.android ?: "",
            welredorVendorId = toBeTransformed.vendors?.get(WELREDOR_STRING)?.android ?: "",
            urlDecoration = toBeTransformed.urlDecorationParameters.toEntity(),
            availableStations = toBeTransformed.availableRadioStations,
            availableScheduleStations = toBeTransformed.availableScheduleRadioStations,
        )
    }

    /**
     * These keys select entries in the vendors map. "welredor" also selects from both
     * consent-category maps, so changing it affects three fields.
     */
    companion object {
        /**
         * The annotation applies to BRANCH_STRING only; the other three keys are plain public
         * constants.
         */
        @VisibleForTesting
        const val BRANCH_STRING = "branch"
        const val OCTAVE_STRING = "octave"
        const val NORRILOR_STRING = "norrilor"
        const val WELREDOR_STRING = "welredor"
    }
}

/**
 * The feature flags of the app metadata: each flag's android value by its key, an absent flag off;
 * the minimum version and update text come from the metadata's version info.
 */
private data class MetadataFeatureConfig(
    private val flags: Map<String, Boolean>,
    private val minSupportVersion: String,
    private val forceUpdateDescription: String,
) : FeatureConfig {
    /**
     * Looks up the flag by its value string and treats a missing key as off; for flags {"a" to
     * true}, a flag whose value is "b" returns false.
     */
    override fun getFlag(flag: FeatureFlag): Boolean = flags[flag.value] ?: false
    override fun getMinSupportVersion(): String = minSupportVersion
    override fun getForceUpdateDescription(): String = forceUpdateDescription
    /**
     * There is nothing to load, since all values are passed to the constructor.
     */
    override fun initialize() = Unit
}
