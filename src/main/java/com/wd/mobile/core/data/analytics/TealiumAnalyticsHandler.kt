/*
 * Builds and sends Tealium analytics data. Page events are stored, and the first page map that has
 * "page_site_name" supplies originDetails. The info methods build key-value maps, add
 * origin_details once it is known, and return them as Base64-encoded JSON. Most of them also log
 * the map locally. Any info built before a qualifying Page event lacks origin_details.
 */
package com.wd.mobile.core.data.analytics

import android.util.Base64

import androidx.annotation.VisibleForTesting

import com.google.gson.Gson
import com.tealium.library.Tealium
import com.wd.mobile.core.domain.analytics.entities.ContactPreferencesTrackingInfoEntity
import com.wd.mobile.core.domain.analytics.entities.NewsSectionTrackingInfoEntity
import com.wd.mobile.core.domain.analytics.entities.RegistrationTrackingInfoEntity
import com.wd.mobile.core.domain.analytics.entities.SignInTrackingInfoEntity
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.domain.analytics.repository.AnalyticsRepository

import java.util.Locale

class TealiumAnalyticsHandler(
    private val tealium: Tealium,
    private val gson: Gson,
    private val analyticsEventsLocalLogger: AnalyticsEventsLocalLogger
) : AnalyticsRepository {

    /**
     * The data of the latest Page event, also returned by getCurrentPageTrackingInfo.
     */
    @VisibleForTesting
    var pageTrackingData: Map<String, String>? = null

    /**
     * Stays null until a Page map contains "page_site_name"; once it is non-empty, later pages do
     * not change it.
     */
    @VisibleForTesting
    var originDetails: String? = null

    /**
     * Example: a page_site_name of "{CLIENT_NAME} app" becomes "android app". With no key, nothing
     * changes.
     */
    private fun initOriginDetails() {
        pageTrackingData?.takeIf { it.containsKey("page_site_name") }
            ?.also {
                originDetails = it["page_site_name"]
                    ?.replace("{CLIENT_NAME}", "android")
            }
    }

    /**
     * Uses a fixed region of "uk" and restrictions of "public", and adds aaid only when it is
     * non-empty. Base64.DEFAULT wraps long output with line breaks and ends it with a newline.
     */
    private fun trackingInfo(pageName: String, pageSection: String, pageType: String, aaid: String): String {
        val map = hashMapOf(
            "page_name" to pageName,
            "page_section" to pageSection,
            "page_type" to pageType,
            "page_site_region" to "uk",
            "page_restrictions" to "public",
        )
        if (aaid.isNotEmpty()) {
            map["customer_id_aaid"] = aaid
        }
        originDetails?.apply { map["origin_details"] = this }
        analyticsEventsLocalLogger.logTrackingInformationLocally(map)
        return String(Base64.encode(gson.toJson(map).toByteArray(Charsets.UTF_8), Base64.DEFAULT), Charsets.UTF_8)
    }

    /**
     * Unlike the other builders, this one is not logged locally and has no aaid. The cpn gets a
     * prefix, so "123" becomes "CPN:123".
     */
    override fun getAlexaTrackingInfo(cpn: String): String {
        val map = hashMapOf<String, String>(
            "customer_id" to "CPN:${cpn}",
            "page_section" to "terms and conditions",
            "page_site_region" to "uk",
            "page_type" to "permissions page",
            "page_restrictions" to "restricted"
        )
        originDetails?.apply { map["origin_details"] = this }
        return String(Base64.encode(gson.toJson(map).toByteArray(Charsets.UTF_8), Base64.DEFAULT), Charsets.UTF_8)
    }

    override suspend fun getContactPreferencesTrackingInfo(
        contactPreferencesTrackingInfoEntity: ContactPreferencesTrackingInfoEntity
    ) = trackingInfo(
        pageName = "permission centre page",
        pageSection = "permissions",
        pageType = "permissions page",
        aaid = contactPreferencesTrackingInfoEntity.aaid
    )

    /**
     * Returns an empty map until the first Page event.
     */
    override fun getCurrentPageTrackingInfo(): Map<String, String> = pageTrackingData ?: hashMapOf()
    /**
     * The cpn here is sent without the "CPN:" prefix, and profile is added only when Tealium has a
     * profile name.
     */
    override fun getEmailVerificationTrackingInfo(cpn: String, aaid: String, status: String): String {
        val map = mutableMapOf<String, String>().apply {
            put("customer_id", cpn)
            tealium.profileName?.apply {
                put("profile", this)
            }
            put("event_navigation_action", "navigation")
            put("event_navigation_name", "email verification prompt displayed")
            put("event_navigation_browsing_method", "automated")
            if (aaid.isNotEmpty()) {
                put("customer_id_aaid", aaid)
            }
            // Example: the status "NOT_VERIFIED" becomes "not verified".
            put("email_verification_status", status.replace("_", " ").lowercase(Locale.ROOT))
        }
        originDetails?.apply { map["origin_details"] = this }
        analyticsEventsLocalLogger.logTrackingInformationLocally(map)
        return String(Base64.encode(gson.toJson(map).toByteArray(Charsets.UTF_8), Base64.DEFAULT), Charsets.UTF_8)
    }

    /**
     * The page name gets a prefix, so "Budget" becomes "article: Budget".
     */
    override fun getNewsSectionTrackingInfo(newsSectionTrackingInfoEntity: NewsSectionTrackingInfoEntity) = trackingInfo(
        pageName = "article: ${newsSectionTrackingInfoEntity.pageName}",
        pageSection = newsSectionTrackingInfoEntity.pageSection,
        pageType = "article",
        aaid = newsSectionTrackingInfoEntity.aaId
    )

    /**
     * Only builds the map, without sending or logging it and without origin_details. Its
     * page_site_name feeds initOriginDetails once the map is tracked as a Page.
     */
    override fun getPageTrackingMap(
        pageName: String,
        pageSection: String,
        pageType: String,
        pageSiteName: String,
        restricted: String
    ): HashMap<String, String> = hashMapOf(
        "page_name" to pageName,
        "page_section" to pageSection,
        "page_type" to pageType,
        "page_site_region" to "uk",
        "page_restrictions" to restricted,
        "page_site_name" to pageSiteName
    )

    override suspend fun getRegistrationTrackingInfo(registrationTrackingInfoEntity: RegistrationTrackingInfoEntity) = trackingInfo(
        pageName = registrationTrackingInfoEntity.pageNameValue,
        pageSection = "registration",
        pageType = "registration page",
        aaid = registrationTrackingInfoEntity.aaid
    )

    override suspend fun getSignInTrackingInfo(signInTrackingInfoEntity: SignInTrackingInfoEntity) = trackingInfo(
        pageName = "sign in page",
        pageSection = "sign in",
        pageType = "sign-in page",
        aaid = signInTrackingInfoEntity.aaid
    )

    /**
     * Actions and Player data go to trackEvent, while Page data goes to trackView.
     */
    override fun trackingEvent(trackingData: TrackingData) {
        when (trackingData) {
            is TrackingData.Action -> {
                tealium.profileName?.apply {
                    // toMutableMap makes a new map, so adding "profile" leaves the caller's data
                    // unchanged.
                    trackingData.data.toMutableMap().also {
                        it["profile"] = this
                        tealium.trackEvent(null, it)
                        analyticsEventsLocalLogger.logTrackingInformationLocally(it)
                    }
                } ?: run {
                    // With no profile name, the data is sent without a profile key.
                    tealium.trackEvent(null, trackingData.data)
                    analyticsEventsLocalLogger.logTrackingInformationLocally(trackingData.data)
                }

            }

            is TrackingData.Page -> {
                // This is stored first because initOriginDetails reads pageTrackingData.
                pageTrackingData = trackingData.data
                // This runs only while originDetails is unset, so the first derived value sticks.
                if (originDetails.isNullOrEmpty()) initOriginDetails()
                tealium.trackView(null, trackingData.data)
                analyticsEventsLocalLogger.logTrackingInformationLocally(trackingData.data)

            }

            is TrackingData.Player -> {
                // Player data never gets a profile key.
                tealium.trackEvent(null, trackingData.data)
                analyticsEventsLocalLogger.logTrackingInformationLocally(trackingData.data)

            }
        }
    }
}
