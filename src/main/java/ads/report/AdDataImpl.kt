/*
 * Turns one inline VAST ad and its chain of wrapper ads into the data a player needs: which media
 * file to play, which companion to show, and lists of verifications, errors, extensions,
 * impressions and tracking events gathered from the inline ad and its wrappers. The init block
 * picks a media file from the inline creatives and a companion from the inline and wrapper
 * creatives. Media selection depends on preferredMaxBitRate, assetQuality and, in AUTO mode, the
 * current network state. Changing either of the first two re-runs the selection, which first
 * clears and then refills the shared media fields. Companion selection runs once at construction,
 * or is replaced later through addAdCompanion.
 */
package ads.report

import addata.AdData
import android.content.Context
import android.util.Patterns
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
import sdk.ApplicationContextHolder
import com.ad.core.adBaseManager.AdFormat
import com.ad.core.adFetcher.model.Ad
import com.ad.core.adFetcher.model.Tracking
import com.ad.core.cache.AssetQuality
import com.ad.core.companion.AdCompanionResourceType
import com.ad.core.companion.CompanionResourceType
import com.ad.core.utils.phone.InternetConnectionType
import connectivity.ConnectivityMonitor
import kotlin.math.min
import logging.AppLogger
import network.toInternetConnectionType
import obleno.core.AdUtils as SkipOffsetParser
import settings.AdSdkSettings

/**
 * With ignoreMediaFiles set, no media file is chosen. The first inline creative becomes the
 * creative for tracking and skip offset, and mediaUrlString stays null.
 */
class AdDataImpl(
    override var id: String? = null,
    override val inlineAd: Ad,
    override val wrapperAds: List<Ad>,
    val ignoreMediaFiles: Boolean = false
) : AdData {
    override val adFormat: AdFormat = AdFormat.NORMAL
    override var adType: Ad.AdType = apparentAdType()
    /**
     * The initial HIGH is written straight to the backing field, so the setter and its reselection
     * do not run until a later assignment. The first selection happens in init.
     */
    override var assetQuality: AssetQuality = AssetQuality.HIGH
        set(value) {
            field = value
            updateSelectedMediaFile()
        }
    // A zero duration is stored as null
    override var duration: Double? = null
        set(value) {
            // Negative values are kept as they are, such as the -1.0 that init assigns when the
            // creative has no duration.
            field = value.takeIf { it != 0.0 }
        }
    override var mediaUrlString: String? = null
        private set
    /**
     * Each media reselection overwrites this with the chosen linear's adParameters value, or sets
     * it to null, so an external assignment does not survive a reselection.
     */
    override var adParametersString: String? = null
    override var selectedMediaFile: MediaFile? = null
        private set
    override var selectedCreativeForMediaUrl: Creative? = null
        private set
    /**
     * Works both as a result and as the stop flag for the creative loops in
     * updateSelectedMediaFile and findFallbackMediaFile. It is cleared at the start of every
     * reselection.
     */
    override var hasFoundMediaFile: Boolean = false
        private set
    override var companionResource: String? = null
        private set
    override var companionResourceType: CompanionResourceType? = null
        private set
    override var selectedCompanionVast: CompanionAd? = null
        private set
    override var selectedCreativeForCompanion: Creative? = null
        private set
    /**
     * Nothing resets this flag. Once a companion is chosen, only addAdCompanion can replace the
     * choice.
     */
    override var hasFoundCompanion: Boolean = false
        private set
    override var hasCompanion: Boolean = false
    /**
     * 0 or a negative value means no cap, and selection then follows assetQuality. A positive
     * value switches selection to selectMediaFileByMaxBitRate and re-runs it at once.
     */
    override var preferredMaxBitRate: Int = 0
        set(value) {
            field = value
            updateSelectedMediaFile()
        }
    override val isExtension: Boolean = false

    companion object {
        /**
         * Bitrates are compared directly with the connection types' averageDownloadSpeed values.
         * For example, with averages of 200 and 2000, a bitrate of 150 maps to LOW, 1500 maps to
         * MEDIUM, and 2000 or more maps to HIGH.
         */
        private val lowBitrateRange: IntRange = 0 until InternetConnectionType.CEL_2_75G.averageDownloadSpeed
        private val mediumBitrateRange: IntRange = InternetConnectionType.CEL_2_75G.averageDownloadSpeed until InternetConnectionType.CEL_3_5G.averageDownloadSpeed

        /**
         * Puts higher bitrates first and treats a missing bitrate as 0, so files without a bitrate
         * sort to the end.
         */
        private fun compareByBitrate(
            mediaFile1: MediaFile,
            mediaFile2: MediaFile
        ): Int = (mediaFile2.bitrate ?: 0) - (mediaFile1.bitrate ?: 0)

        /**
         * Ranks by the smaller side of the frame, largest first. For example, 1280x720 (720) comes
         * before 640x360 (360), and 720x1280 ranks equal to 1280x720. Ties fall back to a
         * descending bitrate order only when both bitrates are present. Otherwise the two files
         * compare as equal and keep their input order.
         */
        private fun compareByResolution(
            mediaFile1: MediaFile,
            mediaFile2: MediaFile
        ): Int {
            val size1 = min(mediaFile1.width ?: 0, mediaFile1.height ?: 0)
            val size2 = min(mediaFile2.width ?: 0, mediaFile2.height ?: 0)
            val compare = size2 - size1
            if (compare == 0) {
                val bitrate1 = mediaFile1.bitrate
                val bitrate2 = mediaFile2.bitrate
                if (bitrate1 != null && bitrate2 != null) {
                    return bitrate2 - bitrate1
                }
            }
            return compare
        }

        /**
         * Gives the same descending bitrate order as compareByBitrate, with a missing bitrate
         * counted as 0.
         */
        private fun compareByBitrateForAssetQuality(
            mediaFile1: MediaFile,
            mediaFile2: MediaFile
        ): Int = (mediaFile2.bitrate ?: 0) - (mediaFile1.bitrate ?: 0)

        /**
         * Gives the same descending bitrate order as compareByBitrate, with a missing bitrate
         * counted as 0.
         */
        private fun compareByBitrateForSpeed(
            mediaFile1: MediaFile,
            mediaFile2: MediaFile
        ): Int = (mediaFile2.bitrate ?: 0) - (mediaFile1.bitrate ?: 0)
    }

    /* Initialization */

    init {
        if (ignoreMediaFiles) {
            selectedCreativeForMediaUrl = inlineAd.inLine?.creatives?.firstOrNull()
            // If there is no creative, no linear or no duration, duration becomes -1.0. A zero
            // duration still ends up null because of the setter.
            duration = selectedCreativeForMediaUrl?.linear?.duration ?: -1.0
        } else {
            updateSelectedMediaFile()
        }
        // Companion selection runs in both branches, so a companion can be found even when media
        // files are ignored.
        selectCompanion()
    }

    /* Properties */

    override val adParameters: AdParameters?
        get() = selectedCreativeForMediaUrl?.linear?.adParameters?.copy()

    override val advertiser: Advertiser?
        get() {
            // Returns null when the ad has no inline part. Wrapper advertisers are never
            // consulted.
            val inLineValue = inlineAd.inLine ?: return null
            val advertiserValue = inLineValue.advertiser
            return advertiserValue?.copy()
        }

    override val allCompanions: List<CompanionAd>
        get() {
            // The linked set keeps first-seen order and drops companions that compare equal.
            // Inline companions come first, then each wrapper's companions in list order.
            val allCompanionsHashSet = linkedSetOf<CompanionAd>()

            inlineAd.inLine?.creatives?.forEach {
                val companions = it.companionAds?.companionList ?: return@forEach
                allCompanionsHashSet.addAll(companions)
            }
            wrapperAds.forEach { wrapperAd ->
                wrapperAd.wrapper?.creatives?.forEach {
                    val companions = it.companionAds?.companionList ?: return@forEach
                    allCompanionsHashSet.addAll(companions)
                }
            }
            // This adds something new only for a companion built by addAdCompanion. A companion
            // picked from the creatives is already in the set.
            selectedCompanionVast?.let { allCompanionsHashSet.add(it) }

            return allCompanionsHashSet.toList()
        }

    override val allVastVerifications: List<Verification>
        get() {
            // Order: the inline ad's own verifications, then those in its extensions, then for
            // each wrapper in list order its own verifications followed by those in its
            // extensions. Nothing is deduplicated.
            val allVerifications = mutableListOf<Verification>()

            inlineAd.inLine?.let { inLine ->
                val inLineVerifications = inLine.adVerifications
                if (inLineVerifications != null) {
                    allVerifications.addAll(inLineVerifications)
                }
                val extensions = inLine.extensions
                if (extensions != null) {
                    val verifications = extensions.mapNotNull { it.adVerifications }
                    val list = verifications.flatten()
                    allVerifications.addAll(list)
                }
            }

            val wrapperAdsList = wrapperAds.map { ad ->
                mutableListOf<Verification>().also { newList ->
                    ad.wrapper?.let { wrapper ->
                        wrapper.adVerifications?.let { newList.addAll(it) }
                        wrapper.extensions?.let { extensions ->
                            newList.addAll(
                                extensions.mapNotNull { it.adVerifications }.flatten()
                            )
                        }
                    }
                }
            }.filter { it.isNotEmpty() }
            allVerifications.addAll(wrapperAdsList.flatten())

            return allVerifications
        }

    override val creativeExtensions: List<CreativeExtension>
        get() = selectedCreativeForMediaUrl?.creativeExtensions?.toList() ?: emptyList()
    override val errorUrlStrings: List<String>
        get() {
            val errorUrls = mutableListOf<String>()

            // Inline error URLs come first, then each wrapper's in list order. A wrapper with no
            // errors is skipped through return@forEach.
            inlineAd.inLine?.errors?.let { errorUrls.addAll(it) }
            wrapperAds.forEach { wrapperAd ->
                wrapperAd.wrapper?.let { wrapper ->
                    val errors = wrapper.errors ?: return@forEach
                    errorUrls.addAll(errors)
                }
            }

            return errorUrls.toList()
        }
    override val extensions: List<AdInfo>
        get() {
            // Inline extensions come first, then the extensions of every wrapper in list order.
            val inLineExtensions = inlineAd.inLine?.extensions
            val wrapperExtensions = wrapperAds.mapNotNull { wrapperAd ->
                wrapperAd.wrapper?.extensions
            }.flatten()

            return mutableListOf<AdInfo>().also {
                inLineExtensions?.let { extensions -> it.addAll(extensions) }
                it.addAll(wrapperExtensions)
            }.toList()
        }
    override val height: Int?
        get() = selectedMediaFile?.height
    /**
     * Computed on every read from the creative chosen for media and the current duration, so the
     * value follows any reselection.
     */
    override val skipOffset: Double?
        get() = SkipOffsetParser.getSkipOffsetFromStr(selectedCreativeForMediaUrl, duration)
    override val width: Int?
        get() = selectedMediaFile?.width
    override val pricing: Pricing?
        get() = inlineAd.inLine?.pricing?.copy() ?: wrapperAds.mapNotNull { it.wrapper?.pricing }.lastOrNull()?.copy()

    /* Private methods */

    private fun qualityForBitrate(
        bitrate: Int
    ): AssetQuality = when (bitrate) {
        in lowBitrateRange -> AssetQuality.LOW
        in mediumBitrateRange -> AssetQuality.MEDIUM
        else -> AssetQuality.HIGH
    }

    /**
     * A string counts as playable if it matches Android's WEB_URL pattern, starts with one of the
     * listed scheme prefixes, or lies under the app's files directory. The checks short-circuit,
     * so the local-file check and its context lookup run only when every other test fails.
     */
    private fun isPlayableUrl(
        urlString: String
    ): Boolean =
        if (Patterns.WEB_URL.matcher(urlString).matches() ||
            urlString.startsWith("asset://") ||
            urlString.startsWith("file://") ||
            urlString.startsWith("rawresource://") ||
            urlString.startsWith("android.resource://") ||
            isLocalFileUrl(urlString)
        ) true
        else false

    private fun isLocalFileUrl(
        urlString: String
    ): Boolean {
        // Without an application context, no path can be treated as local. The call logs a
        // critical message and returns false instead of throwing.
        val applicationContext: Context? = ApplicationContextHolder.applicationContext
        if (applicationContext != null)
            return urlString.startsWith(applicationContext.filesDir.path)
        AppLogger.logCritical("Context required when you test local file! Have you initialized the SDK in this process?")

        return false
    }

    private fun selectCompanion() {
        // Inline creatives are collected before wrapper creatives. Because every search stops at
        // its first hit, an inline companion always wins over an otherwise equal wrapper
        // companion.
        val creatives = mutableListOf<Creative>()
        inlineAd.inLine?.creatives?.let { creativeList ->
            creatives.addAll(creativeList)
        }
        wrapperAds.forEach { adValue ->
            val wrapperValue = adValue.wrapper ?: return@forEach
            wrapperValue.creatives?.let { creativeList ->
                creatives.addAll(creativeList)
            }
        }

        // The preferred resource type from the SDK settings is searched first. Any other type
        // skips straight to the any-type search below.
        when (AdSdkSettings.configuration.companionOptions.preferredResourceType) {
            AdCompanionResourceType.HTML -> {
                findHtmlCompanion(creatives = creatives)
            }
            AdCompanionResourceType.IMAGE -> {
                findStaticCompanion(creatives = creatives)
            }
            AdCompanionResourceType.I_FRAME -> {
                findIFrameCompanion(creatives = creatives)
            }
            else -> {
            }
        }
        // Runs when the preferred search found nothing or no search ran. It accepts HTML, iframe
        // or static resources.
        if (!hasFoundCompanion) {
            findAnyCompanion(creatives)
        }
    }

    /**
     * Takes the first non-empty HTML resource across all creatives and companions in order. The
     * hasFoundCompanion checks carry the inner break out through each enclosing loop.
     */
    private fun findHtmlCompanion(
        creatives: List<Creative>
    ) {
        for (creative in creatives) {
            for (companion in creative.companionAds?.companionList ?: continue) {
                for (htmlResource in companion.htmlResources ?: continue) {
                    if (htmlResource.isNotEmpty()) {
                        companionResource = htmlResource
                        companionResourceType = CompanionResourceType.HTML
                        selectedCompanionVast = companion
                        selectedCreativeForCompanion = creative
                        hasFoundCompanion = true
                        hasCompanion = true
                        break
                    }
                    if (hasFoundCompanion) break
                }
                if (hasFoundCompanion) break
            }
            if (hasFoundCompanion) break
        }
    }

    private fun findIFrameCompanion(
        creatives: List<Creative>
    ) {
        for (creative in creatives) {
            for (companion in creative.companionAds?.companionList ?: continue) {
                // A companion with no non-empty iframe resource is skipped with continue, and the
                // search moves to the next companion.
                val iframeResource = companion.iFrameResources?.firstOrNull { it.isNotEmpty() } ?: continue
                companionResource = iframeResource
                companionResourceType = CompanionResourceType.IFRAME
                selectedCompanionVast = companion
                selectedCreativeForCompanion = creative
                hasFoundCompanion = true
                hasCompanion = true
                break
            }
            if (hasFoundCompanion) break
        }
    }

    private fun findStaticCompanion(
        creatives: List<Creative>
    ) {
        // Accepts only a static resource whose value passes isPlayableUrl. The return leaves the
        // whole search on the first match. An exception during the check is swallowed, and only
        // that resource is skipped.
        for (creative in creatives) {
            for (companion in creative.companionAds?.companionList ?: continue) {
                companion.staticResources?.forEach {
                    val value = it.value ?: return@forEach
                    try {
                        if (isPlayableUrl(value)) {
                            companionResource = value
                            companionResourceType = CompanionResourceType.STATIC
                            selectedCompanionVast = companion
                            selectedCreativeForCompanion = creative
                            hasFoundCompanion = true
                            hasCompanion = true
                            return
                        }
                    } catch (_: Exception) {
                    }
                }
                if (hasFoundCompanion) break
            }
            if (hasFoundCompanion) break
        }
    }

    /**
     * Within one companion, HTML is tried before iframe and iframe before static. Companion order
     * still comes first, so if companion A has only a static image and companion B has HTML, A's
     * image is chosen.
     */
    private fun findAnyCompanion(
        creatives: List<Creative>
    ) {
        for (creative in creatives) {
            for (companion in creative.companionAds?.companionList ?: continue) {
                companion.htmlResources?.firstOrNull { it.isNotEmpty() }?.let { htmlResource ->
                    companionResource = htmlResource
                    companionResourceType = CompanionResourceType.HTML
                    selectedCompanionVast = companion
                    selectedCreativeForCompanion = creative
                    hasFoundCompanion = true
                    hasCompanion = true
                }
                if (hasFoundCompanion) break
                companion.iFrameResources?.firstOrNull { it.isNotEmpty() }?.let { iframeResource ->
                    companionResource = iframeResource
                    companionResourceType = CompanionResourceType.IFRAME
                    selectedCompanionVast = companion
                    selectedCreativeForCompanion = creative
                    hasFoundCompanion = true
                    hasCompanion = true
                }
                if (hasFoundCompanion) break
                companion.staticResources?.forEach {
                    val value = it.value ?: return@forEach
                    try {
                        if (isPlayableUrl(value)) {
                            companionResource = value
                            companionResourceType = CompanionResourceType.STATIC
                            selectedCompanionVast = companion
                            selectedCreativeForCompanion = creative
                            hasFoundCompanion = true
                            hasCompanion = true
                            return
                        }
                    } catch (_: Exception) {
                    }
                }
                if (hasFoundCompanion) break
            }
            if (hasFoundCompanion) break
        }
    }

    private fun updateSelectedMediaFile() {
        // Every media output is cleared first, so a reselection that finds nothing leaves no value
        // from an earlier choice behind.
        duration = null
        mediaUrlString = null
        adParametersString = null
        selectedMediaFile = null
        selectedCreativeForMediaUrl = null
        hasFoundMediaFile = false
        val type = apparentAdType()

        // Without an inline part, the method returns with all media fields cleared and no fallback
        // search.
        if (inlineAd.inLine == null) return

        val mediaFiles = mutableListOf<MediaFile>()
        // Only linears that declare a duration contribute candidates, so a file under a linear
        // without a duration cannot be chosen here.
        inlineAd.inLine?.creatives?.forEach { creative ->
            val mf = creative.linear?.takeIf { it.duration != null }?.mediaFiles?.mediaFileList

            mf?.let { list ->
                mediaFiles.addAll(list)
            }
        }

        // Candidates must pass isPlayableUrl and have the same adType as the type computed just
        // above.
        val result = mediaFiles.filter {
            isPlayableUrl(it.value)
        }.filter {
            it.adType == type
        }

        // An empty candidate list goes straight to the fallback search and then returns.
        if (result.isEmpty()) {
            findFallbackMediaFile()
            return
        }

        val mediaFile: MediaFile?
        if (preferredMaxBitRate > 0) {
            mediaFile = selectMediaFileByMaxBitRate(result, preferredMaxBitRate)
        } else {
            mediaFile = when (assetQuality) {
                AssetQuality.AUTO -> selectMediaFileForAuto(result)
                else -> selectMediaFileByAssetQuality(result)
            }
        }
        // The chosen file is found again in the creatives by equality, so that its linear's
        // duration and adParameters and its creative are recorded with it. The first equal item
        // wins, and the flag stops both loops after it.
        if (mediaFile != null) {
            inlineAd.inLine?.creatives?.let { creative ->
                creative.forEach forLoop@{ creative ->
                    if (hasFoundMediaFile) return@forLoop
                    val linearVideo = creative.linear ?: return@forLoop
                    linearVideo.mediaFiles?.mediaFileList?.forEach { item ->
                        if (hasFoundMediaFile) return@forEach
                        if (item != mediaFile) return@forEach

                        duration = linearVideo.duration
                        mediaUrlString = item.value
                        adParametersString = linearVideo.adParameters?.value
                        selectedMediaFile = item
                        selectedCreativeForMediaUrl = creative
                        hasFoundMediaFile = true
                    }
                }
            }
        }

        // Reached when the chosen file could not be matched back, or when no selector returned a
        // file.
        if (!hasFoundMediaFile) {
            findFallbackMediaFile()
        }
        println("AdDataImpl::selectMediaUrlByAssetQuality: mediaUrlString = $mediaUrlString")
    }

    private fun selectMediaFileByMaxBitRate(
        mediaFiles: List<MediaFile>,
        maxBitRate: Int
    ): MediaFile? {
        val mediaFilesSortedByBitrate = mediaFiles.sortedWith { mediaFile1, mediaFile2 ->
            compareByBitrateForSpeed(mediaFile1, mediaFile2)
        }
        // Bitrates are sorted descending, so this takes the highest one not above the cap: with
        // 500, 1500 and 800 and a cap of 1000 it picks 800. If none fits, the lowest-bitrate file,
        // which is last after the descending sort, is returned.
        return mediaFilesSortedByBitrate.firstOrNull { (it.bitrate ?: 0) <= maxBitRate }
            ?: mediaFilesSortedByBitrate.lastOrNull()
    }

    /**
     * Returns the highest-bitrate file whose bitrate falls in the band of assetQuality. If none
     * fits, it returns the first file of the unsorted input. An assetQuality value that
     * qualityForBitrate never returns matches nothing and always takes that first file.
     */
    private fun selectMediaFileByAssetQuality(
        mediaFiles: List<MediaFile>
    ): MediaFile? {
        val mediaFilesSortedByBitrate = mediaFiles.sortedWith { mediaFile1, mediaFile2 ->
            compareByBitrateForAssetQuality(mediaFile1, mediaFile2)
        }
        return mediaFilesSortedByBitrate.firstOrNull {
            qualityForBitrate(it.bitrate ?: 0) == assetQuality
        } ?: mediaFiles.firstOrNull()
    }

    /**
     * For example, if preferredVideoResolution is 720, a 1920x1080 file (smaller side 1080) is
     * dropped and a 1280x720 file is kept. A file missing width or height has a smaller side of 0
     * and is dropped. If nothing is kept, the choice falls back to bitrate over all files.
     */
    private fun selectMediaFileForAuto(
        mediaFiles: List<MediaFile>
    ): MediaFile? {
        val connectionSpeed = toInternetConnectionType(ConnectivityMonitor.currentNetworkState)
        val filteredFiles = mediaFiles.filter {
            val videoResolution = min(it.width ?: 0, it.height ?: 0)
            return@filter videoResolution > 0 && videoResolution <= connectionSpeed.preferredVideoResolution
        }
        return if (filteredFiles.isNotEmpty()) {
            selectMediaFileByResolution(filteredFiles, connectionSpeed)
        } else {
            selectMediaFileByConnection(mediaFiles, connectionSpeed)
        }
    }

    /**
     * Picks the highest bitrate at or below the connection's averageDownloadSpeed. If none fits,
     * it picks the lowest-bitrate file, which is last after the descending sort.
     */
    private fun selectMediaFileByConnection(
        mediaFiles: List<MediaFile>,
        connectionSpeed: InternetConnectionType
    ): MediaFile? {
        val mediaFilesSortedByBitrate = mediaFiles.sortedWith { mediaFile1, mediaFile2 ->
            compareByBitrate(mediaFile1, mediaFile2)
        }
        return mediaFilesSortedByBitrate.firstOrNull { (it.bitrate ?: 0) <= connectionSpeed.averageDownloadSpeed }
            ?: mediaFilesSortedByBitrate.lastOrNull()
    }

    /**
     * Picks the largest resolution whose bitrate, with a missing one counted as 0, does not exceed
     * averageDownloadSpeed. If none qualifies, it picks the last entry, which has the smallest
     * resolution.
     */
    private fun selectMediaFileByResolution(
        mediaFiles: List<MediaFile>,
        connectionSpeed: InternetConnectionType
    ): MediaFile? {
        val mediaFilesSortedByResolution = mediaFiles.sortedWith { mediaFile1, mediaFile2 ->
            compareByResolution(mediaFile1, mediaFile2)
        }
        return mediaFilesSortedByResolution.firstOrNull { (it.bitrate ?: 0) <= connectionSpeed.averageDownloadSpeed }
            ?: mediaFilesSortedByResolution.lastOrNull()
    }

    /**
     * Ignores adType, assetQuality and the bitrate cap. It takes the first playable file in
     * creative order whose linear has a duration. The plain returns are non-local returns from the
     * inline forEach calls, so they leave the whole method.
     */
    private fun findFallbackMediaFile() {
        inlineAd.inLine?.creatives?.forEach { creative ->
            if (hasFoundMediaFile) return
            val linearValue = creative.linear ?: return@forEach
            linearValue.mediaFiles?.mediaFileList?.forEach forLoop@{ mediaFile ->
                try {
                    if (isPlayableUrl(mediaFile.value)) {
                        // A linear without a duration makes each of its files skip to the next
                        // one, so none of them can be chosen. A zero duration still counts as
                        // found, although the setter stores it as null.
                        duration = linearValue.duration ?: return@forLoop
                        mediaUrlString = mediaFile.value
                        adParametersString = linearValue.adParameters?.value
                        selectedMediaFile = mediaFile
                        selectedCreativeForMediaUrl = creative
                        hasFoundMediaFile = true
                        return
                    }
                } catch (_: Exception) {
                }
            }
        }
    }

    /* Methods */

    override fun impressions(): List<Impression> {
        // Inline impressions come first, then each wrapper's in list order. A new list is built on
        // every call.
        val impressions = mutableListOf<Impression>()

        inlineAd.inLine?.impressions?.let {
            impressions.addAll(it)
        }
        wrapperAds.forEach {
            val i = it.wrapper?.impressions ?: return@forEach
            impressions.addAll(i)
        }

        return impressions
    }

    override fun trackingEvents(type: Tracking.EventType, metricType: Tracking.MetricType): List<Tracking> {
        // Event names are matched against type.toStringValue(). Linear metrics merge the chosen
        // creative's events with those of one matching creative per wrapper. Companion metrics use
        // only the chosen companion's events.
        when (metricType) {
            Tracking.MetricType.LINEAR_AD_METRIC -> {
                // With no creative chosen for media, linear tracking returns nothing. This happens
                // when no media file was found and ignoreMediaFiles is false.
                val selectedCreative = selectedCreativeForMediaUrl ?: return emptyList()
                val wrapperLinears = mutableListOf<Creative>()
                wrapperAds.forEach {
                    val creatives = it.wrapper?.creatives
                    // A wrapper creative is matched by the same sequence, for example 2 with 2. If
                    // the chosen creative has no sequence, the wrapper's first linear creative
                    // without a sequence is used. A matched creative without a linear adds no
                    // events.
                    val creative =
                        if (selectedCreative.sequence != null)
                            creatives?.firstOrNull { it.sequence == selectedCreative.sequence }
                        else
                            creatives?.firstOrNull { (it.linear != null) && (it.sequence == null) }
                    creative?.let { wrapperLinears.add(it) }
                }
                val intermittentEvents = wrapperLinears.mapNotNull { it.linear?.trackingEvents?.filter { it.event == type.toStringValue() } }.flatten()
                val events = mutableListOf<Tracking>()
                selectedCreative.linear?.trackingEvents?.filter { it.event == type.toStringValue() }?.let { events.addAll(it) }
                events.addAll(intermittentEvents)
                return events
            }
            Tracking.MetricType.COMPANION_AD_METRIC -> {
                val selectedCompanionVast = selectedCompanionVast ?: return emptyList()
                return selectedCompanionVast.trackingEvents?.filter { it.event == type.toStringValue() } ?: emptyList()
            }
            else -> return emptyList()
        }
    }
    /**
     * Returns every file of the chosen creative's linear, not only the selected file.
     */
    override fun mediaFiles(): List<MediaFile> =
        selectedCreativeForMediaUrl?.linear?.mediaFiles?.mediaFileList ?: emptyList()

    /**
     * Replaces any earlier companion choice with an HTML companion built from htmlData. The
     * companion is wrapped in a new Creative, so allCompanions lists it last and companion
     * tracking reads from it.
     */
    override fun addAdCompanion(htmlData: String) {
        companionResource = htmlData
        companionResourceType = CompanionResourceType.HTML
        val companionAd = CompanionAd(htmlResources = mutableListOf(htmlData))
        selectedCompanionVast = companionAd
        selectedCreativeForCompanion = Creative(
            companionAds = CompanionAds(companionList = mutableListOf(companionAd))
        )
        hasFoundCompanion = true
        hasCompanion = true
    }
}
