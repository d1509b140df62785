package ads.vast.linear

import com.ad.core.adFetcher.model.Ad
import com.ad.core.adFetcher.model.Tracking

/** A VAST element that keeps its own XML text. */
interface VerificationData {
    var xmlString: String?
}

data class InLine(
    var adSystem: vast.AdSystem? = null,
    var adTitle: String? = null,
    var advertiser: Advertiser? = null,
    var pricing: Pricing? = null,
    var errors: MutableList<String>? = null,
    var impressions: MutableList<Impression>? = null,
    var creatives: MutableList<Creative>? = null,
    var extensions: MutableList<AdInfo>? = null,
    var adVerifications: MutableList<Verification>? = null,
    override var xmlString: String? = null
) : VerificationData

data class Wrapper(
    var adSystem: vast.AdSystem? = null,
    var vastAdTagURI: String? = null,
    var pricing: Pricing? = null,
    var errors: MutableList<String>? = null,
    var impressions: MutableList<Impression>? = null,
    var creatives: MutableList<Creative>? = null,
    var extensions: MutableList<AdInfo>? = null,
    var adVerifications: MutableList<Verification>? = null,
    var blockedAdCategories: MutableList<BlockedAdCategories>? = null,
    override var xmlString: String? = null
) : VerificationData

data class Creative(
    var creativeId: String? = null,
    var adId: String? = null,
    var sequence: Int? = null,
    var linear: Linear? = null,
    var companionAds: CompanionAds? = null,
    var creativeExtensions: MutableList<CreativeExtension>? = null,
    override var xmlString: String? = null
) : VerificationData

data class MediaFiles(
    var mediaFileList: MutableList<MediaFile>? = null,
    override var xmlString: String? = null
) : VerificationData

/** A media file of a linear creative; its ad type follows the MIME type (video/... is VIDEO). */
data class MediaFile(
    var value: String = "",
    var id: String? = null,
    var delivery: String? = null,
    var type: String? = null,
    var width: Int? = null,
    var height: Int? = null,
    var bitrate: Int? = null,
    override var xmlString: String? = null
) : VerificationData {
    val adType: Ad.AdType
        get() = if (type?.trim()?.startsWith("video", ignoreCase = true) == true) Ad.AdType.VIDEO else Ad.AdType.AUDIO
}

data class AdParameters(
    var value: String? = null,
    var xmlEncoded: Boolean? = null,
    override var xmlString: String? = null
) : VerificationData

data class VideoClicks(
    var clickThrough: String? = null,
    var clickTracking: MutableList<String>? = null,
    override var xmlString: String? = null
) : VerificationData

data class Icon(
    var program: String? = null,
    var staticResources: MutableList<StaticResource>? = null,
    override var xmlString: String? = null
) : VerificationData

data class CompanionAds(
    var companionList: MutableList<CompanionAd>? = null,
    var required: String? = null,
    override var xmlString: String? = null
) : VerificationData

data class CompanionAd(
    var id: String? = null,
    var width: Int? = null,
    var height: Int? = null,
    var adSlotId: String? = null,
    var htmlResources: MutableList<String>? = null,
    var iFrameResources: MutableList<String>? = null,
    var staticResources: MutableList<StaticResource>? = null,
    var trackingEvents: MutableList<Tracking>? = null,
    var companionClickThrough: String? = null,
    var companionClickTracking: MutableList<String>? = null,
    override var xmlString: String? = null
) : VerificationData

data class StaticResource(
    var creativeType: String? = null,
    var value: String? = null,
    override var xmlString: String? = null
) : VerificationData

data class Advertiser(
    var id: String? = null,
    var value: String? = null,
    override var xmlString: String? = null
) : VerificationData

data class Pricing(
    var model: String? = null,
    var currency: String? = null,
    var value: String? = null,
    override var xmlString: String? = null
) : VerificationData

data class Impression(
    var id: String? = null,
    var value: String = "",
    override var xmlString: String? = null
) : VerificationData

/** A VAST Extension: its type, the ad server's position and companion zone, and any ad verifications. */
data class AdInfo(
    var type: String? = null,
    var position: String? = null,
    var companionZoneId: String? = null,
    var adVerifications: MutableList<Verification>? = null,
    override var xmlString: String? = null
) : VerificationData

data class CreativeExtension(
    var type: String? = null,
    var value: String? = null,
    override var xmlString: String? = null
) : VerificationData

data class JavaScriptResource(
    var apiFramework: String? = null,
    var browserOptional: Boolean? = null,
    var value: String? = null,
    override var xmlString: String? = null
) : VerificationData

data class ExecutableResource(
    var apiFramework: String? = null,
    var type: String? = null,
    var value: String? = null,
    override var xmlString: String? = null
) : VerificationData

data class TrackingEvent(
    var event: String? = null,
    var value: String? = null,
    override var xmlString: String? = null
) : VerificationData

/** A wrapper's BlockedAdCategories: comma-separated category codes of an authority. */
data class BlockedAdCategories(
    var authority: String? = null,
    var value: String? = null,
    override var xmlString: String? = null
) : VerificationData
