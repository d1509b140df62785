/*
 * Enriches an analytics event with app-wide fields before handing it to AnalyticsRepository. track
 * gathers the advertising id, the current user, the Android Auto connection state and the email
 * verification status on the IO dispatcher. It merges these, along with accessibility and consent
 * fields, into the event's own data map, rewrites the page site name, and only then sends the
 * event. The caller's TrackingData is changed in place, so it still carries these fields after
 * track returns.
 */
package com.wd.mobile.core.domain.analytics

import android.content.Context
import com.wd.mobile.core.data.accessibility.isAccessibilityEnabled
import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.domain.aaid.usecase.GoogleAdvertisementIdUseCase
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.domain.analytics.repository.AnalyticsRepository
import com.wd.mobile.core.domain.androidauto.AndroidAutoConnectionUseCase
import com.wd.mobile.core.domain.sharepreference.usecase.ConsentInfoProvider
import com.wd.mobile.core.domain.sharepreference.usecase.GetEmailVerificationStatusUseCase
import com.wd.mobile.core.domain.user.model.User
import com.wd.mobile.core.domain.user.usecase.UserUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AnalyticsTrackingUseCase @Inject constructor(
    private val analyticsRepository: AnalyticsRepository,
    private val userUseCase: UserUseCase,
    private val googleAdvertisementIdUseCase: GoogleAdvertisementIdUseCase,
    private val getEmailVerificationStatusUseCase: GetEmailVerificationStatusUseCase,
    private val androidAutoConnectionUseCase: AndroidAutoConnectionUseCase,
    private val context: Context,
    private val consentInfoProvider: ConsentInfoProvider,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) {
    private fun addGlobalTrackingData(
        originalTrackingParams: TrackingData,
        user: User?,
        aaid: String,
        emailVerificationStatus: String,
        autoConnection: Boolean,
    ) {
        // The tracking data map is filled in place
        val data = originalTrackingParams.data as MutableMap<String, String>
        data.putAll(getGlobalTrackingParams(user, aaid, emailVerificationStatus, autoConnection))
        replacePageSiteName(data)
    }

    private fun getGlobalTrackingParams(
        user: User?,
        aaid: String,
        emailVerificationStatus: String,
        autoConnection: Boolean,
    ): MutableMap<String, String> =
        mutableMapOf<String, String>().apply {
            // An empty aaid, which GoogleAdvertisementIdUseCase returns when its lookup fails,
            // leaves customer_id_aaid out entirely.
            if (aaid.isNotEmpty()) {
                put("customer_id_aaid", aaid)
            }

            // Only User.Registered gets customer_id and email_verification_status; a null user or
            // any other type skips both. A cpn of 12345 is sent as CPN:12345.
            val registeredUser = user as? User.Registered
            if (registeredUser != null) {
                put("customer_id", "CPN:${registeredUser.userProfile.cpn}")
                put("email_verification_status", emailVerificationStatus)
            }
            put("auto_connection", "$autoConnection")
            put("accessibility_screen_reader", if (context.isAccessibilityEnabled()) "on" else "off")
            // The consent string is sent only when it is non-empty and USNAT or GDPR consent
            // applies. Otherwise the field is the literal NONE, so the key is always present.
            if (consentInfoProvider.getConsentString().isNotEmpty() &&
                (consentInfoProvider.isUSNATConsent() || consentInfoProvider.isGDPRConsent())
            ) {
                put("sourcepoint_consent", consentInfoProvider.getConsentString())
            } else {
                put("sourcepoint_consent", "NONE")
            }
        }

    private fun replacePageSiteName(data: MutableMap<String, String>) {
        // Null or empty values are left alone. Otherwise every {CLIENT_NAME} token becomes
        // android, so {CLIENT_NAME}|home reads android|home.
        if (!data["page_site_name"].isNullOrEmpty()) {
            data["page_site_name"] = data["page_site_name"]
                ?.replace("{CLIENT_NAME}", "android") ?: ""
        }
    }

    suspend fun track(trackingData: TrackingData) {
        withContext(dispatcher) {
            val aaid = googleAdvertisementIdUseCase.getAdId()
            val user = userUseCase.getUser()
            val autoConnection = androidAutoConnectionUseCase()
            // Normalises the status text, so NOT_VERIFIED becomes not verified.
            val emailVerificationStatus =
                getEmailVerificationStatusUseCase.buildUseCase().replace("_", " ").lowercase()
            addGlobalTrackingData(trackingData, user, aaid, emailVerificationStatus, autoConnection)
            analyticsRepository.trackingEvent(trackingData)
        }
    }
}
