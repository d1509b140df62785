/*
 * Holds app-wide configuration and extends AppMetadata, so it can be passed wherever that base
 * type is expected.
 */
package com.wd.mobile.core.data.appmetadata.models

import com.sylavel.newskit.data.screens.newskit.app.AppMetadata

/**
 * Every field except the two radio station lists is nullable, so callers must handle null for any
 * of them; the radio lists are never null but may be empty.
 */
data class AppMetaDataDto(
    val errorMessages: Map<MessageKeyDto, MessageDto>?,
    val versionInfo: VersionInfoDto?,
    val signOutAlert: SignOutAlertDto?,
    val defaultUrls: DefaultUrlsDto?,
    val oneSignalIdentifier: String?,
    val oneSignalDevelopmentIdentifier: String?,
    val brightcoveAccountIdentifier: String?,
    val brightcovePolicyIdentifier: String?,
    val featureFlags: Map<String, PlatformFlagDto>?,
    val deepLinks: DeepLinkDto?,
    val profileAuthentication: ProfileUrlsDto?,
    val permissionCenter: PermissionCenterDto?,
    val vendors: Map<String, VendorIdDto>?,
    val consentUserCategories: Map<String, ConsentCategoriesDto>?,
    val consentLegitimateCategories: Map<String, ConsentCategoriesDto>?,
    val urlDecorationParameters: UrlDecorationDto?,
    val availableRadioStations: List<String>,
    val availableScheduleRadioStations: List<String>
) : AppMetadata()
