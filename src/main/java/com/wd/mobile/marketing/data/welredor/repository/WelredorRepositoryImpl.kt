/*
 * Wraps the lazily supplied Welredor SDK behind WelredorRepository. Each gated call first asks
 * WelredorInitMapper for the enable and consent flags, and only if both hold does it obtain the
 * SDK and forward segments, user id, identity aliases or a page event. The flags are read again on
 * every call rather than cached, so a change in consent applies from the next call. setUserData
 * stores the PageTracker it gets back, and the pause and resume methods drive that tracker, so
 * they act only after a tracking call has been made.
 */
package com.wd.mobile.marketing.data.welredor.repository

import android.annotation.SuppressLint
import com.welredor.android.Alias
import com.welredor.android.EventProperties
import com.welredor.android.PageTracker
import com.welredor.android.Welredor
import com.wd.mobile.core.domain.welredor.mapper.WelredorInitMapper
import com.wd.mobile.core.domain.welredor.model.WelredorIdentifiers
import com.wd.mobile.core.domain.welredor.model.UserProperties
import com.wd.mobile.core.domain.welredor.repository.WelredorRepository
import com.wd.mobile.marketing.data.welredor.UserPropertiesType.BRAND
import com.wd.mobile.marketing.data.welredor.UserPropertiesType.PAGE_VIEW_ID
import com.wd.mobile.marketing.data.welredor.UserPropertiesType.USER
import com.wd.mobile.marketing.data.welredor.UserPropertiesType.USER_AGE
import com.wd.mobile.marketing.data.welredor.UserPropertiesType.USER_GENDER
import com.wd.mobile.marketing.data.welredor.UserPropertiesType.USER_STATUS
import dagger.Lazy
import javax.inject.Inject

/**
 * Every Welredor call except setWelredorDevelopmentMode is gated on both the enable flag and
 * consent.
 */
class WelredorRepositoryImpl @Inject constructor(
    private val welredor: Lazy<Welredor>,
    private val welredorInitMapper: WelredorInitMapper
) : WelredorRepository {

    /**
     * Assigned only by setUserData while enabled; pausing or resuming before that does nothing.
     */
    private lateinit var pageTrack: PageTracker

    /**
     * Suspends while the mapper builds its parameters; the enable flag alone, or consent alone,
     * yields false.
     */
    private suspend fun isWelredorEnabled(): Boolean {
        val params = welredorInitMapper.map()
        return params.isWelredorEnabled && params.isConsentAccepted
    }

    /**
     * When disabled, welredor.get() is never called, so the Lazy instance is not created; callers
     * get an empty list.
     */
    override suspend fun getWelredorSegments(): List<Int> {
        return if (isWelredorEnabled()) {
            welredor.get().currentSegments
        } else {
            emptyList()
        }
    }

    override suspend fun getWelredorUserId(): String {
        // When disabled this returns an empty string, not null.
        return if (isWelredorEnabled()) {
            welredor.get().currentUserId()
        } else {
            ""
        }
    }

    /**
     * This checks only that a tracker exists, so a tracker created earlier is still paused or
     * resumed after consent is withdrawn.
     */
    override suspend fun pageTrackPause() {
        if (::pageTrack.isInitialized) pageTrack.pause()
    }

    override suspend fun pageTrackResume() {
        if (::pageTrack.isInitialized) pageTrack.resume()
    }

    /**
     * Not gated on consent, and it forces creation of the Lazy Welredor instance.
     */
    override suspend fun setWelredorDevelopmentMode(developmentMode: Boolean) {
        welredor.get().setDeveloperMode(developmentMode)
    }

    override suspend fun setWelredorIdentities(welredorIdentifiers: WelredorIdentifiers) {
        // The list is mutable so that cpn can be put in front; the tealium and gpsadid aliases are
        // always included, even when their values are empty.
        val aliases = mutableListOf(
            Alias.create(TEALIUM_ALIAS, welredorIdentifiers.tealiumId),
            Alias.create(GPS_AD_ID_ALIAS, welredorIdentifiers.gpsAdId),
        )
        // A non-empty cpn goes in at index 0, which gives the order cpn, tealium, gpsadid.
        if (welredorIdentifiers.cpn.isNotEmpty()) {
            aliases.add(0, Alias.create(CPN_ALIAS, welredorIdentifiers.cpn))
        }
        if (isWelredorEnabled()) {
            welredor.get().setIdentity(aliases)
        }
    }

    /**
     * The with calls inside the apply blocks discard their return values, and this suppression
     * covers that.
     */
    @SuppressLint("CheckResult")
    override suspend fun setUserData(userProperties: UserProperties) {
        if (isWelredorEnabled()) {
            // Each call replaces pageTrack with the tracker for the new page event; the previous
            // tracker is neither paused nor kept.
            pageTrack = welredor.get().trackPage(
                properties = EventProperties.Builder()
                    .with(BRAND.type, userProperties.brand)
                    .apply {
                        // An empty string means the value is absent, so that key is left out
                        // rather than sent blank; brand is always sent.
                        if (userProperties.pageViewId.isNotEmpty()) {
                            with(
                                key = PAGE_VIEW_ID.type,
                                value = userProperties.pageViewId
                            )
                        }
                        // cpn is also sent as a top-level page property, keyed by the same name as
                        // its identity alias.
                        if (userProperties.cpn.isNotEmpty()) {
                            with(
                                key = CPN_ALIAS,
                                value = userProperties.cpn
                            )
                        }
                    }
                    .with(
                        key = USER.type,
                        value = EventProperties.Builder()
                            .with(USER_STATUS.type, userProperties.status)
                            .apply {
                                // The user fields form a nested property set under the USER key;
                                // status is always present, while age and gender appear only when
                                // they are non-empty.
                                if (userProperties.userAge.isNotEmpty()) {
                                    with(
                                        key = USER_AGE.type,
                                        value = userProperties.userAge
                                    )
                                }
                                if (userProperties.userGender.isNotEmpty()) {
                                    with(
                                        key = USER_GENDER.type,
                                        value = userProperties.userGender
                                    )
                                }
                            }
                            .build()
                    )
                    .build()
            )
        }
    }

    /**
     * Alias names used for identity aliases; CPN_ALIAS is also used as a page property key.
     */
    companion object {

        const val CPN_ALIAS = "cpn"
        const val TEALIUM_ALIAS = "tealium"
        const val GPS_AD_ID_ALIAS = "gpsadid"
    }
}
