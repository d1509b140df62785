/*
 * Requests a VAST ad list for one ad slot once a user id and admission flag are supplied through
 * invoke, and then passes exactly one ad to the ad break manager's insertAd at the stored position
 * and timestamp. The macro context and the request's analytics lifecycle are stored on the manager
 * before the request is sent. The inserted ad is one of three: the first returned ad with its
 * missing nodes filled in, a placeholder ad that carries only the ad verifications recovered after
 * a parsing error, or the constructor's fallback ad.
 */
package com.obleno.core.playback

import ads.report.AdDataImpl
import ads.vast.linear.CompanionAds
import ads.vast.linear.Creative
import ads.vast.linear.InLine
import ads.vast.linear.Linear
import adrequest.AdRequest
import adrequest.AdRequester
import com.ad.core.adFetcher.model.Ad
import com.ad.core.macro.MacroContext
import com.obleno.common.SDKError
import app.playback.player.AdBreakPlayer
import duration.DurationParser
import xmlparser.VastParser
import vastelements.ExtensionElement
import java.util.UUID

/**
 * Used as a plain callback of type (String, Boolean) -> Unit, and id overwrites the id of
 * whichever ad is inserted.
 */
internal class AdListRequester(
    private val player: AdBreakPlayer,
    private val url: String,
    private val ad: AdDataImpl,
    val id: String,
    val position: Double,
    val timestamp: Long
): (String, Boolean) -> Unit {
    override fun invoke(userId: String, isAdmitted: Boolean) {
        // A new UUID is made on each invocation, so every call gets its own request context.
        val macroContext = MacroContext(
            userId = userId,
            admitted = isAdmitted,
            requestUuid = UUID.randomUUID().toString()
        )
        player.adBreakManager?.macroContext = macroContext

        val request = AdRequest.Builder()
            .withUrlString(url)
            .withAnalyticsCustomData(player.adBreakManager?.analyticsCustomData)
            .build()
        player.adBreakManager?.analyticsLifecycle = request.analyticsLifecycle

        AdRequester(request).requestAdsList(macroContext) { ads, errors, sdkError, xmlResponse ->
            if (ads != null && sdkError == null) {
                // An empty list skips this block and drops to the fallback insertion at the end.
                ads.firstOrNull()?.let {
                    // injecting missing creatives and companion ads nodes
                    (it as? AdDataImpl)?.let {
                        it.id = id
                        // These branches make sure that an inline, a first creative and a
                        // companion list exist; for example, an inline whose creatives list is
                        // empty gains one placeholder creative with a blank Linear.
                        if (it.inlineAd.inLine == null) {
                            it.inlineAd.inLine = InLine(
                                creatives = mutableListOf(
                                    Creative(
                                        linear = Linear(),
                                        companionAds = CompanionAds(companionList = mutableListOf())
                                    )
                                )
                            )
                        } else if(it.inlineAd.inLine?.creatives?.firstOrNull() == null) {
                            it.inlineAd.inLine?.creatives?.add(
                                Creative(
                                    linear = Linear(),
                                    companionAds = CompanionAds(companionList = mutableListOf())
                                )
                            )
                        } else {
                            // When a first creative already exists, its Linear is kept as it is
                            // and only its missing companion ads or null companion list is filled
                            // in.
                            if(it.inlineAd.inLine?.creatives?.firstOrNull()?.companionAds == null) {
                                it.inlineAd.inLine?.creatives?.firstOrNull()?.companionAds = CompanionAds(companionList = mutableListOf())
                            } else {
                                if(it.inlineAd.inLine?.creatives?.firstOrNull()?.companionAds?.companionList == null)
                                    it.inlineAd.inLine?.creatives?.firstOrNull()?.companionAds?.companionList = mutableListOf()
                            }
                        }
                    }
                    // This is the outer list item, so it is still inserted when it is not an
                    // AdDataImpl, but then it is neither patched nor given the id.
                    player.adBreakManager?.insertAd(it, position, timestamp, false)
                    return@requestAdsList
                }
            } else if ((sdkError as? SDKError)?.sdkErrorCode == SDKError.SDKErrorCode.PARSING_ERROR && xmlResponse != null ){
                DurationParser.getExtensionStringForAdVerifications(
                    xmlResponse
                )?.let { xmlString ->
                    try {
                        val vastParser = VastParser(xmlString)
                        val adVerificationDto =
                            vastParser.parse<ExtensionElement>(
                                ExtensionElement::class.java,
                                "Extension"
                            )
                        val adVerifications = adVerificationDto.value?.adVerifications
                        // This local ad hides the constructor's ad only inside the try, so the
                        // final fallback still uses the constructor's ad.
                        val ad = Ad(
                            id = id,
                            inLine = InLine(
                                adVerifications = adVerifications,
                                creatives = mutableListOf(
                                    Creative(
                                        linear = Linear(),
                                        companionAds = CompanionAds(companionList = mutableListOf())
                                    )
                                )
                            )
                        )
                        player.adBreakManager?.insertAd(
                            AdDataImpl(ad.id, ad, ArrayList()),
                            position,
                            timestamp,
                            false
                        )
                        return@requestAdsList
                    } catch (ex: Exception) {
                        // fall through to inserting the original ad
                    }
                }
            }
            // Reached on an empty list, on any other error, when no extension string is found, or
            // when parsing the extension throws.
            ad.id = id
            player.adBreakManager?.insertAd(ad, position, timestamp, false)
        }
    }
}
