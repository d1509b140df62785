package com.ad.core.macro

import com.ad.core.adFetcher.model.Ad
import com.obleno.common.macro.VASTErrorCode
import java.io.Serializable
import java.util.Date

/** The values that VAST macros in tracking and error URLs expand to; null ones use their default. */
data class MacroContext(
    var timestamp: Date? = null,
    var cacheBusting: Int? = null,
    var contentPlayHead: Double? = null,
    var mediaPlayHead: Double? = null,
    var breakPosition: Int? = null,
    var blockedAdCategories: List<String>? = null,
    var adCount: Int? = null,
    var transactionId: String? = null,
    var adType: Ad.AdType? = null,
    var ifa: String? = null,
    var ifaType: String? = null,
    var limitAdTracking: Boolean? = null,
    var clientUA: String? = null,
    var deviceUA: String? = null,
    var serverSide: ServerSide? = null,
    var appBundle: String? = null,
    var storeId: String? = null,
    var vastVersions: String? = null,
    var playerCapabilities: String? = null,
    var playerState: String? = null,
    var adPlayHead: Double? = null,
    var assetUri: String? = null,
    var adServingId: String? = null,
    var errorCode: VASTErrorCode? = null,
    var userId: String? = null,
    var admitted: Boolean? = null,
    var requestUuid: String? = null
) : Serializable
