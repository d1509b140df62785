package addata

import ads.vast.linear.AdInfo
import ads.vast.linear.AdParameters
import ads.vast.linear.Advertiser
import ads.vast.linear.CompanionAd
import ads.vast.linear.Creative
import ads.vast.linear.CreativeExtension
import ads.vast.linear.Impression
import ads.vast.linear.MediaFile
import ads.vast.linear.Pricing
import ads.vast.linear.Verification
import com.ad.core.adBaseManager.AdFormat
import com.ad.core.adFetcher.model.Ad
import com.ad.core.adFetcher.model.Tracking
import com.ad.core.cache.AssetQuality
import com.ad.core.companion.CompanionResourceType

/** One playable ad: the chosen media file and companion of a VAST ad, or an interactive ad's file. */
interface AdData {
    val id: String?
    val inlineAd: Ad?
    val wrapperAds: List<Ad>?
    val adFormat: AdFormat
    var adType: Ad.AdType
    var assetQuality: AssetQuality
    val duration: Double?
    val mediaUrlString: String?
    val adParametersString: String?
    val selectedMediaFile: MediaFile?
    val selectedCreativeForMediaUrl: Creative?
    val hasFoundMediaFile: Boolean
    val companionResource: String?
    val companionResourceType: CompanionResourceType?
    val selectedCompanionVast: CompanionAd?
    val selectedCreativeForCompanion: Creative?
    val hasFoundCompanion: Boolean
    var hasCompanion: Boolean
    var preferredMaxBitRate: Int
    val isExtension: Boolean
    val adParameters: AdParameters?
    val advertiser: Advertiser?
    val allCompanions: List<CompanionAd>
    val allVastVerifications: List<Verification>
    val creativeExtensions: List<CreativeExtension>
    val errorUrlStrings: List<String>
    val extensions: List<AdInfo>
    val height: Int?
    val width: Int?
    val skipOffset: Double?
    val pricing: Pricing?

    fun mediaFiles(): List<MediaFile>
    fun addAdCompanion(htmlData: String)
    fun trackingEvents(type: Tracking.EventType, metricType: Tracking.MetricType): List<Tracking>
    fun impressions(): List<Impression>

    /** The VAST ad's declared type; audio when it declares none (this is an audio ad SDK). */
    fun apparentAdType(): Ad.AdType = inlineAd?.adTypeEnumValue() ?: Ad.AdType.AUDIO
}
