/*
 * Builds the playback URL for a stream, which may be decorated with consent, platform, segment and
 * user-id query parameters. getObleNoUrlForPlayback picks a decoration strategy from the media
 * type and the feature flag. It then builds the parameter map and hands both to that strategy's
 * createUrl. Only WithConsent appends the map, and NoDecoration discards it. Every createUrl call
 * also sets the SDK's GDPR consent state.
 */
package com.zensario.tsliveen.ui.utils

import android.annotation.SuppressLint
import android.net.Uri
import com.obleno.core.privacy.GDPRConsent
import com.obleno.sdk.OblenoSDK
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.UrlDecorationParameters
import com.wd.mobile.core.model.MediaType
import javax.inject.Inject

class ObleNoDataHelper @Inject constructor() {

    companion object {
        const val TEST_CAMPAIGN = "testcampaign"
        const val PLATFORM_VALUE = "android"
    }

    @SuppressLint("VisibleForTests")
    private fun buildQueries(
        consentString: String,
        welredorSegments: List<Int>,
        norrilorSegments: List<String>,
        welredorUserId: String,
        urlDecorationParameters: UrlDecorationParameters
    ): Map<String, String> {

        // Keys come from the supplied decoration parameters. Segment lists are written with
        // Kotlin's list toString, so listOf(3, 7) becomes the value "[3, 7]", which
        // appendQueryParameter later percent-encodes. An empty list maps to an empty value.
        val obleNoUrlDecorations: Map<String, String> = mapOf(
            urlDecorationParameters.consent to consentString,
            urlDecorationParameters.platform to PLATFORM_VALUE,
            urlDecorationParameters.welredor to if (welredorSegments.isEmpty()) {
                ""
            } else {
                welredorSegments.toString()
            },
            TEST_CAMPAIGN to (getTestCampaignQueryValue() ?: ""),
            urlDecorationParameters.norrilor to if (norrilorSegments.isEmpty()) {
                ""
            } else {
                norrilorSegments.toString()
            },
            urlDecorationParameters.welredorUserId to welredorUserId
        )

        // Drops every pair whose key or value is empty, so missing consent, segments or user id
        // add no parameter. For example, an empty consent string leaves no consent key in the URL.
        return obleNoUrlDecorations.filter { it.key.isNotEmpty() && it.value.isNotEmpty() }
    }

    private fun getDecoratedUrlType(
        mediaType: MediaType,
        featureFlag: FeatureConfig
    ): ObleNoDecoratedUrl =
        when (mediaType) {
            is MediaType.Live -> {
                // Only live media with consent management switched on gets decorated. Live media
                // with the flag off, and every other media type, falls to NoDecoration.
                if (featureFlag.consentManagement) {
                    ObleNoDecoratedUrl.WithConsent
                } else {
                    ObleNoDecoratedUrl.NoDecoration
                }
            }
            else -> ObleNoDecoratedUrl.NoDecoration
        }

    sealed class ObleNoDecoratedUrl {
        open fun createUrl(streamUrl: String, queryParameters: Map<String, String>?): String {
            OblenoSDK.setGdprConsent(GDPRConsent.GRANTED)
            val uri = Uri.parse(streamUrl).buildUpon()
            // Empty values are turned into null and skipped, so a caller passing an unfiltered map
            // still gets no empty parameters. A null map appends nothing.
            val optimisedParameters: Map<String, String?>? =
                queryParameters?.mapValues { entry ->
                    entry.value.takeIf {
                        entry.value.isNotEmpty()
                    }
                }
            optimisedParameters?.forEach {
                it.value?.let { value -> uri.appendQueryParameter(it.key, value) }
            }
            return uri.toString()
        }

        // NoDecoration should be default
        object NoDecoration : ObleNoDecoratedUrl() {
            override fun createUrl(
                streamUrl: String,
                queryParameters: Map<String, String>?
            ): String {
                OblenoSDK.setGdprConsent(GDPRConsent.DENIED)
                // Passing null means the query map is ignored, so the stream URL comes back with
                // no added parameters.
                return super.createUrl(streamUrl, null)
            }
        }

        object WithConsent : ObleNoDecoratedUrl()
    }

    /**
     * Returns null, so the test campaign entry always has an empty value and the filter in
     * buildQueries drops it.
     */
    private fun getTestCampaignQueryValue(): String? = null

    fun getObleNoUrlForPlayback(
        streamUrl: String,
        consentString: String,
        mediaType: MediaType,
        featureFlag: FeatureConfig,
        welredorSegments: List<Int>,
        norrilorSegments: List<String>,
        welredorUserId: String,
        urlDecorationParameters: UrlDecorationParameters
    ): String {
        val adOpsDecoratedUrlType = getDecoratedUrlType(mediaType, featureFlag)
        val queries =
            buildQueries(
                consentString,
                welredorSegments,
                norrilorSegments,
                welredorUserId,
                urlDecorationParameters
            )
        return adOpsDecoratedUrlType.createUrl(streamUrl, queries)
    }
}
