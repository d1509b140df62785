package com.wd.mobile.core.domain.sharepreference.repository

import io.reactivex.Single

/**
 * Interface to the App's user preferences.
 */
interface UserPreferencesRepository {

    fun setTestPref()

    fun getTestPref(): String

    /**
     * Use containsMigrationFlag to tell a flag that was never written apart from one stored as
     * false.
     */
    fun getMigrationFlag(flagName: String): Boolean

    fun setMigrationFlag(flagName: String, hasCompleted: Boolean)

    fun containsMigrationFlag(flagName: String): Boolean

    var appLaunchesCounter: Int

    var isBranchInitialised: Boolean

    var isNotificationPopUpShown: Boolean

    var isMediaPlaying: Boolean

    var registrationToken: String

    var pushNotificationEnabled: Boolean

    var userCpn: String

    var isIdfaPopUpShown: Boolean

    var liveStationId: String

    var streamQuality: String

    var norrilorMetaData: String

    var promptCampaign: Long

    var emailVerificationStatus: String

    fun removeEmailVerificationStatus()

    var emailCreatedTime: String

    fun removeUserCpn()

    var experienceCloudId: String

    var isConsentManagementOn: Boolean

    /** Whether the listener has accepted the contact preferences. */
    fun isCPAccepted(): Boolean

    fun setConsentFinished(finished: Boolean)

    fun setLiveStationViewed(position: Int)

    /** The position [setLiveStationViewed] stored, 0 before any. */
    val liveStationViewed: Int

    /** The media JSON that the old audio player last played; its URL is [lastPlayedMediaUrl]. */
    var lastPlayedMediaString: String

    val lastPlayedMediaUrl: Single<String>

    fun getDataManagementSegments(): String

    fun setDataManagementSegments(segments: String)
}
