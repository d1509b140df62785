/*
 * Decides whether the in-app review prompt may be shown and supplies its timer values.
 * shouldShowPrompt checks, in order, the native review prompt flag, at least ten recorded app
 * launches, an active network and enough days since the last prompt attempt, stopping at the first
 * false. Launch count and last attempt time come from the user preferences repository. The network
 * and clock are read fresh on each check.
 */
package com.zensario.tsliveen.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import com.wd.mobile.core.domain.review_prompt.ReviewPromptConfiguration
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.roundToInt

/**
 * [INTERVAL_SEC] and [INTERVAL_MIN] express timer values in milliseconds,
 * as used by [ReviewPromptConfiguration.interval] and [ReviewPromptConfiguration.playbackTime].
 */
@Singleton
class ReviewPromptConfigurationImpl @Inject constructor(
    private val context: Context,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val featureConfig: FeatureConfig,
) : ReviewPromptConfiguration {

    private val appLaunchesCount = 10
    // Roughly four months
    private val daysSinceLastAttempt = (365.0 / 12 * 4).roundToInt()
    private val minutes = 5.0
    private val seconds = 60

    private val hasInternetConnection: Boolean
        get() {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val networkCapabilities =
                connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
            // A Wi-Fi or cellular transport counts as connected even without the internet
            // capability. No active network gives false.
            return networkCapabilities != null &&
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
        }

    private val validIntervalSinceLastAttempt: Boolean
        get() {
            // promptCampaign is read as epoch milliseconds, so a stored 0 means 1970 and the check
            // passes. Only whole days count, so 121 days and 23 hours is 121 and fails.
            val lastAttemptAt = ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(userPreferencesRepository.promptCampaign),
                ZoneId.systemDefault()
            )
            val daysFromLastAttempt =
                Duration.between(lastAttemptAt, ZonedDateTime.now()).toDays()
            return daysFromLastAttempt >= daysSinceLastAttempt
        }

    /** Do not show the rating prompt to the user if the available app launches count is less than
     * what is mentioned in the configuration.
     */
    private fun isEnoughAppLaunchesCount(): Boolean {
        return userPreferencesRepository.appLaunchesCounter >= appLaunchesCount
    }

    override val shouldShowPrompt: Boolean
        get() {
            return featureConfig.getFlag(FeatureFlag.NATIVE_REVIEW_PROMPTS) &&
                    isEnoughAppLaunchesCount() &&
                    hasInternetConnection &&
                    validIntervalSinceLastAttempt
        }

    companion object {
        const val INTERVAL_MIN = 60 * 1000L
        const val INTERVAL_SEC = 1000L
    }

    override val interval = INTERVAL_MIN
    /**
     * 5.0 × 60 × 1000 gives 300000 ms, five minutes of playback; interval is one minute.
     */
    override val playbackTime = (minutes * seconds * INTERVAL_SEC).toLong()
}
