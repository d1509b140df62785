/*
 * Stores user and app settings in one SharedPreferences instance for UserPreferencesRepository.
 * Most values are properties delegated to sharedPreferences extension delegates, keyed by the
 * companion constants, each with a fixed default for when the key is absent. The rest are explicit
 * getter and setter methods whose writes go through apply(). The last played media is kept as a
 * raw JSON string, and its URL is parsed inside an Rx Single only on subscription. The push
 * notification property moves a legacy key into a new key the first time it is read.
 */
package com.wd.mobile.core.data.sharepreferences

import android.content.SharedPreferences
import androidx.core.content.edit

import androidx.annotation.VisibleForTesting

import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository

import io.reactivex.Single

import org.json.JSONObject

import timber.log.Timber

/**
 * Keeps no state of its own, so every read goes to sharedPreferences and instances over the same
 * preferences see the same values.
 */
class UserPreferencesRepositoryImpl(
    private val sharedPreferences: SharedPreferences
) : UserPreferencesRepository {
    /**
     * Stored under the is_audio_service_running key, so renaming that constant would hide values
     * already on disk.
     */
    override var isMediaPlaying by sharedPreferences.boolean(
        IS_AUDIO_SERVICE_RUNNING, false
    )

    override var emailCreatedTime: String by sharedPreferences.string(
        EMAIL_CREATED_TIME, ""
    )

    override var liveStationId: String by sharedPreferences.string(
        LIVE_STATION, ""
    )

    override var emailVerificationStatus: String by sharedPreferences.string(
        EMAIL_VERIFICATION_STATUS,
        ""
    )

    override var userCpn by sharedPreferences.string(
        USER_CPN,
        ""
    )

    override var registrationToken by sharedPreferences.string(
        REGISTRATION_TOKEN,
        ""
    )

    override var experienceCloudId by sharedPreferences.string(
        EXPERIENCE_CLOUD_ID,
        ""
    )

    override var norrilorMetaData by sharedPreferences.string(
        NORRILOR_META_DATA,
        ""
    )

    override var isBranchInitialised by sharedPreferences.boolean(
        BRANCH_SDK, false
    )

    override var appLaunchesCounter: Int by sharedPreferences.int(
        APP_LAUNCHES_COUNTER, 0
    )

    override var isIdfaPopUpShown: Boolean by sharedPreferences.boolean(
        key = SHOW_IDFA_POP_UP,
        defaultValue = false
    )

    override var isNotificationPopUpShown: Boolean by sharedPreferences.boolean(
        key = SHOW_NOTIFICATION_POPUP,
        defaultValue = false
    )

    /**
     * Defaults to 0L, which a reader gets until a prompt date has been stored.
     */
    override var promptCampaign: Long by sharedPreferences.long(
        key = PROMPT_DATE,
        defaultValue = 0L,
    )

    /**
     * Defaults to "standard" rather than "", so readers get a quality value before one is ever
     * saved.
     */
    override var streamQuality: String by sharedPreferences.string(
        key = STREAM_QUALITY,
        defaultValue = "standard"
    )

    override var isConsentManagementOn: Boolean by sharedPreferences.boolean(
        key = CONSENT_MANAGEMENT, defaultValue = false
    )

    /**
     * Holds the whole media JSON, which lastPlayedMediaUrl below parses.
     */
    override var lastPlayedMediaString by sharedPreferences.string(LAST_PLAYED_MEDIA, "")

    /** The contentUrl of the last played media JSON, read on subscription; "" when none was played. */
    override val lastPlayedMediaUrl: Single<String>
        get() = Single.fromCallable {
            // For example, {"contentUrl":"a"} yields "a", and a JSON object without contentUrl
            // yields "" from optString. An empty string skips parsing, and malformed JSON throws
            // inside fromCallable, which reaches the subscriber as an error.
            lastPlayedMediaString.takeIf { it.isNotEmpty() }?.let { JSONObject(it).optString("contentUrl") }.orEmpty()
        }

    /**
     * getString is typed nullable, so orEmpty() keeps the result non-null.
     */
    override fun getDataManagementSegments(): String = sharedPreferences.getString(DATA_MANAGEMENT_SEGMENTS, "").orEmpty()

    override fun setDataManagementSegments(segments: String) {
        // apply() writes to disk asynchronously, and later reads through this instance see the new
        // value at once.
        sharedPreferences.edit().putString(DATA_MANAGEMENT_SEGMENTS, segments).apply()
    }

    /**
     * Returns false when CP_ACCEPTED has never been written.
     */
    override fun isCPAccepted(): Boolean = sharedPreferences.getBoolean(CP_ACCEPTED, false)

    override fun setConsentFinished(finished: Boolean) {
        sharedPreferences.edit().putBoolean(CONSENT_FINISHED, finished).apply()
    }

    override fun setLiveStationViewed(position: Int) {
        sharedPreferences.edit().putInt(LIVE_STATION_VIEWED, position).apply()
    }

    /**
     * Returns 0 until setLiveStationViewed has stored a position.
     */
    override val liveStationViewed: Int get() = sharedPreferences.getInt(LIVE_STATION_VIEWED, 0)

    override fun setTestPref() {
        sharedPreferences.edit().putString("test-pref", "it works").apply()
    }

    override fun getTestPref(): String {
        return sharedPreferences.getString("test-pref", "") ?: ""
    }

    /**
     * After removal, userCpn reads back its delegate default of "".
     */
    override fun removeUserCpn() {
        sharedPreferences.edit().remove(USER_CPN).apply()
    }

    override fun removeEmailVerificationStatus() {
        sharedPreferences.edit().remove(EMAIL_VERIFICATION_STATUS).apply()
    }

    override var pushNotificationEnabled: Boolean
        set(value) {
            sharedPreferences.putBoolean(PUSH_NOTIFICATION_TOGGLED, value)
        }
        get() {
        // Once the toggled key exists, the legacy key is never consulted again.
        if (sharedPreferences.contains(PUSH_NOTIFICATION_TOGGLED)) {
            return sharedPreferences.getBoolean(PUSH_NOTIFICATION_TOGGLED, false)
        } else {
            try {
                // Migrates the legacy setting into the toggled key
                sharedPreferences.edit(true) {
                    putBoolean(
                        PUSH_NOTIFICATION_TOGGLED,
                        sharedPreferences.getBoolean(PUSH_NOTIFICATION, true)
                    )
                }
            } catch (ex: ClassCastException) {
                // Raised when the legacy key holds a non-boolean value, which is then removed. The
                // toggled key stays unwritten, so the getter returns false and retries the
                // migration on the next read.
                Timber.e("Class cast exception: ${ex.localizedMessage}")
                sharedPreferences.remove(PUSH_NOTIFICATION)
            }
            return sharedPreferences.getBoolean(PUSH_NOTIFICATION_TOGGLED, false)
        }
    }

    /**
     * Tells a flag that was never set apart from one stored as false, which getMigrationFlag
     * cannot do.
     */
    override fun containsMigrationFlag(flagName: String): Boolean {
        return sharedPreferences.contains(flagName)
    }

    override fun setMigrationFlag(flagName: String, hasCompleted: Boolean) {
        return sharedPreferences.edit().putBoolean(flagName, hasCompleted).apply()
    }

    /**
     * Returns false both for a missing flag and for one saved as not completed.
     */
    override fun getMigrationFlag(flagName: String): Boolean {
        return sharedPreferences.getBoolean(flagName, false)
    }

    /**
     * These strings are the keys on disk, so changing one leaves any value stored under the old
     * name unreadable.
     */
    companion object {
        const val LAST_PLAYED_MEDIA = "last_played_media"
        const val DATA_MANAGEMENT_SEGMENTS = "data_management_segments"
        @VisibleForTesting
        const val APP_LAUNCHES_COUNTER = "APP_LAUNCHES_COUNTER"
        @VisibleForTesting
        const val IS_AUDIO_SERVICE_RUNNING = "is_audio_service_running"
        @VisibleForTesting
        const val EXPERIENCE_CLOUD_ID = "experience_cloud_id"
        @VisibleForTesting
        const val USER_CPN = "USER_CPN"
        @VisibleForTesting
        const val EMAIL_VERIFICATION_STATUS = "EMAIL_VERIFICATION_STATUS"
        @VisibleForTesting
        const val EMAIL_CREATED_TIME = "EMAIL_CREATED_TIME"
        @VisibleForTesting
        const val LIVE_STATION = "live_station_id"
        @VisibleForTesting
        const val REGISTRATION_TOKEN = "registration_token"
        @VisibleForTesting
        const val GOOGLE_ADD_ID = "GOOGLE_ADD_ID"
        @VisibleForTesting
        const val NORRILOR_META_DATA = "NORRILOR_META_DATA"
        @VisibleForTesting
        const val BRANCH_SDK = "BRANCH_SDK"
        @VisibleForTesting
        const val SHOW_IDFA_POP_UP = "SHOW_IDFA_POP_UP"
        @VisibleForTesting
        const val SHOW_NOTIFICATION_POPUP = "SHOW_NOTIFICATION_POPUP"
        @VisibleForTesting
        const val PROMPT_DATE = "REVIEW_PROMPT_DATE"
        @VisibleForTesting
        const val PUSH_NOTIFICATION = "push-notifications-settings"
        @VisibleForTesting
        const val PUSH_NOTIFICATION_TOGGLED = "push-notifications-settings_toggled"
        @VisibleForTesting
        const val STREAM_QUALITY = "STREAM_QUALITY"
        const val CONSENT_MANAGEMENT = "CONSENT_MANAGEMENT"
        const val CONSENT_FINISHED = "CONSENT_FINISHED"
        const val CP_ACCEPTED = "CP_ACCEPTED"
        const val LIVE_STATION_VIEWED = "LIVE_STATION_VIEWED"
    }
}
