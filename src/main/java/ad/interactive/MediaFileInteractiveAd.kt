/*
 * Adapts a media file played during an interactive ad to the AdData contract. The URL, duration
 * and interactive info come from PlayMediaFileParams, and almost every VAST member is a fixed null
 * or empty value. The ad is marked as an extension with a found media file and no companion.
 */
package ad.interactive

import addata.AdData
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
import obleno.core.AdUtils
import com.ad.core.adBaseManager.AdFormat
import com.ad.core.adFetcher.model.Ad
import com.ad.core.adFetcher.model.Tracking
import com.ad.core.cache.AssetQuality
import com.ad.core.companion.CompanionResourceType
import com.obleno.interactivead.internal.model.PlayMediaFileParams

class MediaFileInteractiveAd(
  id: String? = null,
  playMediaFileParams: PlayMediaFileParams,
) : AdData {
  override val id: String? = id
  /**
   * Converts the millisecond duration to seconds; for example, 15000 becomes 15.0.
   */
  override val duration: Double = playMediaFileParams.mediaFileDuration.toDouble() / 1000
  override val mediaUrlString: String = playMediaFileParams.mediaFile
  override val adFormat: AdFormat = AdFormat.EXTENSION
  override val extensions: List<AdInfo> = emptyList()
  override val height: Int? = null
  override val width: Int? = null
  override val inlineAd: Ad? = null
  override val creativeExtensions: List<CreativeExtension> = emptyList()
  override val companionResource: String? = null
  override val companionResourceType: CompanionResourceType? = null
  override val adParameters: AdParameters? = null
  override val advertiser: Advertiser? = null
  override val allCompanions: List<CompanionAd> = emptyList()
  override val allVastVerifications: List<Verification> = emptyList()
  override val selectedCompanionVast: CompanionAd? = null
  override val selectedCreativeForCompanion: Creative? = null
  override val selectedCreativeForMediaUrl: Creative? = null
  override val selectedMediaFile: MediaFile? = null
  override val hasFoundCompanion: Boolean = false
  override var hasCompanion: Boolean = false
  /**
   * Computed once at construction from the values set above it.
   */
  override var adType: Ad.AdType = apparentAdType()
  /**
   * There is no creative to read, so the offset depends only on the null input and the duration.
   */
  override val skipOffset: Double? get() = AdUtils.getSkipOffsetFromStr(null, duration)
  override val wrapperAds: List<Ad>? = null
  override val hasFoundMediaFile: Boolean = true
  override val pricing: Pricing? = null
  override var assetQuality: AssetQuality = AssetQuality.HIGH
  /**
   * The interactive info string is passed on as the ad parameters string.
   */
  override val adParametersString: String? = playMediaFileParams.interactiveInfo
  override var preferredMaxBitRate: Int = 0
  override val errorUrlStrings: List<String> = emptyList()
  override val isExtension: Boolean = true

  override fun mediaFiles(): List<MediaFile> = emptyList()
  /**
   * Does nothing, so this ad never gains a companion.
   */
  override fun addAdCompanion(htmlData: String) {}
  override fun trackingEvents(
        type: Tracking.EventType, metricType: Tracking.MetricType,
      ): List<Tracking> = emptyList()
  override fun impressions(): List<Impression> = emptyList()
}
