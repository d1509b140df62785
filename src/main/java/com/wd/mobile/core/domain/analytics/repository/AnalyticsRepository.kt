/*
 * Declares the analytics contract: methods that turn entities or identifiers into tracking
 * strings, methods that describe a page as a string map, and one call that sends a tracking event.
 * The contact-preference, registration and sign-in builders are suspend functions, so callers must
 * invoke them from a coroutine, while the others are plain calls.
 */
package com.wd.mobile.core.domain.analytics.repository

import com.wd.mobile.core.domain.analytics.entities.ContactPreferencesTrackingInfoEntity
import com.wd.mobile.core.domain.analytics.entities.NewsSectionTrackingInfoEntity
import com.wd.mobile.core.domain.analytics.entities.RegistrationTrackingInfoEntity
import com.wd.mobile.core.domain.analytics.entities.SignInTrackingInfoEntity
import com.wd.mobile.core.domain.analytics.entities.TrackingData

interface AnalyticsRepository {

    fun getAlexaTrackingInfo(cpn : String) : String

    fun getEmailVerificationTrackingInfo(cpn: String, aaid: String, status: String) : String

    fun getNewsSectionTrackingInfo(newsSectionTrackingInfoEntity: NewsSectionTrackingInfoEntity) : String

    fun getCurrentPageTrackingInfo(): Map<String, String>

    /**
     * Takes all five page fields as strings, restricted included, and returns a mutable HashMap.
     */
    fun getPageTrackingMap(
        pageName: String,
        pageSection: String,
        pageType: String,
        pageSiteName: String,
        restricted: String
    ): HashMap<String, String>

    fun trackingEvent(
        trackingData: TrackingData
    )

    suspend fun getContactPreferencesTrackingInfo(contactPreferencesTrackingInfoEntity: ContactPreferencesTrackingInfoEntity) : String

    suspend fun getRegistrationTrackingInfo(registrationTrackingInfoEntity: RegistrationTrackingInfoEntity) : String

    suspend fun getSignInTrackingInfo(signInTrackingInfoEntity: SignInTrackingInfoEntity) : String
}
