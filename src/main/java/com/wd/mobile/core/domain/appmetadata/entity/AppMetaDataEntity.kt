package com.wd.mobile.core.domain.appmetadata.entity

/**
 * Only profileURL, profileCreatePageURL, repermissioningPageURL and emailVerificationPageURL may
 * be null. Every other field except comscorePublisherId and adobeIdentifier (empty unless the
 * metadata names them) and the pending deep link (none unless set) must be given at construction. Data class equality compares every
 * field, including the nested map and lists.
 */
data class AppMetaDataEntity(
    val homeTheaterString: String,
    val frameIds: Map<String, List<String>>,
    val oneSignalIdentifier: String,
    val oneSignalDevelopmentIdentifier: String,
    val brightcoveAccountIdentifier: String,
    val brightcovePolicyIdentifier: String,
    val featureFlags: FeatureConfig,
    val signOutAlert: SignOutAlert,
    val defaultUrls: DefaultUrls,
    val externalAppDeepLink: DeeplinkEntity,
    val appVersionState: AppVersionState,
    val genericErrorMessage: MessageEntity,
    val branchVendorID: String,
    val consentUserCategories: List<String>,
    val consentLegitimateCategories: List<String>,
    val profileURL: String?,
    val profileCreatePageURL: String?,
    val repermissioningPageURL: String?,
    val emailVerificationPageURL: String?,
    val octaveVendorID: String,
    val norrilorVendorId: String,
    val welredorVendorId: String,
    val urlDecoration: UrlDecorationParameters,
    val availableStations: List<String>,
    val availableScheduleStations: List<String>,
    val comscorePublisherId: String = "",
    val adobeIdentifier: String = "",
    val deeplinkDestination: DeepLinkDestinationData = DeepLinkDestinationData(""),
    val deepLinkData: DeepLinkData = DeepLinkData(emptyList(), emptyList()),
)
