/*
 * Adapts a companion-only interactive ad to the AdData contract, using the raw resource
 * R.raw.silence_for_30_seconds as its media with a fixed 30-second duration. The companion fields
 * come from the constructor and can be replaced later through addAdCompanion. Most VAST-related
 * members are fixed nulls or empty lists, and the ad is marked as an extension with a found media
 * file.
 */
package ad.interactive

import addata.AdData
import ads.vast.linear.AdInfo
import ads.vast.linear.AdParameters
import ads.vast.linear.Advertiser
import ads.vast.linear.CompanionAd
import ads.vast.linear.CompanionAds
import ads.vast.linear.Creative
import ads.vast.linear.CreativeExtension
import ads.vast.linear.Impression
import ads.vast.linear.MediaFile
import ads.vast.linear.Pricing
import ads.vast.linear.Verification
import obleno.core.AdUtils
import res.R
import android.net.Uri
import com.ad.core.adBaseManager.AdFormat
import com.ad.core.adFetcher.model.Ad
import com.ad.core.adFetcher.model.Tracking
import com.ad.core.cache.AssetQuality
import com.ad.core.companion.CompanionResourceType

class CompanionInteractiveAd(
  id: String? = null,
  override val adParametersString: String?,
  override var companionResource: String?,
  override var companionResourceType: CompanionResourceType?,
  override var selectedCompanionVast: CompanionAd?,
  override var selectedCreativeForCompanion: Creative?,
  override var hasFoundCompanion: Boolean,
  allCompanionsList: List<CompanionAd>,
) : AdData {
  override val allCompanions: List<CompanionAd> = allCompanionsList
  override val duration: Double = 30.0
  override val id: String? = id
  /**
   * Builds a rawresource URI from the resource id, and falls back to null if building it throws.
   */
  override val mediaUrlString: String? = try {
    Uri.parse("rawresource:///" + R.raw.silence_for_30_seconds).toString()
  } catch (e: Throwable) {
    null
  }
  override val adFormat: AdFormat = AdFormat.SILENCE_EXTENSION_FOR_VOICE_AD
  override val extensions: List<AdInfo> = emptyList()
  override val height: Int? = null
  override val width: Int? = null
  override val inlineAd: Ad? = null
  override val creativeExtensions: List<CreativeExtension> = emptyList()
  override val adParameters: AdParameters? = null
  override val advertiser: Advertiser? = null
  override val allVastVerifications: List<Verification> = emptyList()
  override val selectedCreativeForMediaUrl: Creative? = null
  override val selectedMediaFile: MediaFile? = null
  /**
   * Recomputed on every read from the current companion creative and the 30-second duration, so a
   * later addAdCompanion call changes the result.
   */
  override val skipOffset: Double? get() = AdUtils.getSkipOffsetFromStr(
        this.selectedCreativeForCompanion,
        this.duration
  )
  override var assetQuality: AssetQuality = AssetQuality.HIGH
  /**
   * Copied once at construction, so later changes to hasFoundCompanion, including those made by
   * addAdCompanion, do not update it.
   */
  override var hasCompanion: Boolean = this.hasFoundCompanion
  /**
   * Evaluated once during construction, after the properties above it are set; it is not refreshed
   * afterwards.
   */
  override var adType: Ad.AdType = this.apparentAdType()
  override val wrapperAds: List<Ad>? = null
  override val hasFoundMediaFile: Boolean = true
  override val pricing: Pricing? = null
  override val errorUrlStrings: List<String> = emptyList()
  override val isExtension: Boolean = true
  override var preferredMaxBitRate: Int = 0

  override fun mediaFiles(): List<MediaFile> = emptyList()
  /**
   * Replaces every companion field at once: it stores the HTML, wraps it in a new CompanionAd,
   * wraps that in a new Creative, and marks the companion as found.
   */
  override fun addAdCompanion(htmlData: String) {
    this.companionResource = htmlData
    this.companionResourceType = CompanionResourceType.HTML
    this.selectedCompanionVast = CompanionAd(
	    htmlResources = mutableListOf(htmlData)
    )
    // The cast reads back the CompanionAd assigned on the step just before.
    this.selectedCreativeForCompanion = Creative(
	    companionAds = CompanionAds(
        companionList = mutableListOf(this.selectedCompanionVast as CompanionAd)
      )
    )
    this.hasFoundCompanion = true
  }
  override fun trackingEvents(
        type: Tracking.EventType, metricType: Tracking.MetricType,
      ): List<Tracking> = emptyList()
  override fun impressions(): List<Impression> = emptyList()
}
