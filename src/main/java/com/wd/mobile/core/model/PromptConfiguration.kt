/*
 * Decides whether to show a prompt by requiring three checks together: enough stored app launches,
 * a usable network, and enough days since the last stored attempt. Every read of shouldShowPrompt
 * queries preferences and the system again, so the answer can change between reads.
 */
package com.wd.mobile.core.model

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository

import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

import javax.inject.Inject

import kotlin.math.roundToInt

class PromptConfiguration @Inject constructor(
    private val context: Context,
    private val userPreferencesRepository: UserPreferencesRepository,
) {

    private val appLaunchesCount = 10
    // Roughly a third of a year, in days.
    private val daysSinceLastAttempt = 121.66666666666667.roundToInt()
    private val minutes = 5.0
    private val seconds = 60

    /**
     * 5.0 × 60 × 1000 gives 300000 milliseconds, which is five minutes.
     */
    val playbackTime: Long = (minutes * seconds * 1000L).toLong()

    /**
     * && stops at the first false check, so the network lookup and date math are skipped when the
     * launch count is too low.
     */
    val shouldShowPrompt: Boolean
        get() = isEnoughAppLaunchesCount && hasInternetConnection && validIntervalSinceLastAttempt

    private val validIntervalSinceLastAttempt: Boolean
        get() {
            val lastAttemptInstant =
                Instant.ofEpochMilli(userPreferencesRepository.promptCampaign).atZone(
                    ZoneId.systemDefault()
                )
            val currentInstant = ZonedDateTime.now()

            // toDays truncates, so 121 days and 23 hours counts as 121 and fails; a stored time in
            // the future gives a negative count and fails too.
            val durationBetweenDays =
                Duration.between(lastAttemptInstant, currentInstant).toDays()

            return durationBetweenDays >= daysSinceLastAttempt
        }

    private val isEnoughAppLaunchesCount: Boolean
        get() = userPreferencesRepository.appLaunchesCounter >= appLaunchesCount

    private val hasInternetConnection: Boolean
        get() {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val networkCapabilities =
                connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
            // Wi-Fi, cellular, or the internet capability alone is enough to pass; a missing
            // service or no active network yields false.
            return networkCapabilities?.let {
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || it.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                ) || it.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_INTERNET
                )
            } ?: false
        }
}
