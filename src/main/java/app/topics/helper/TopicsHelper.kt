/*
 * Fetches advertising topics from the Android Topics API and keeps the latest result in memory,
 * asking again only after a configured lifetime has passed. getCurrentTopics decides whether to
 * reuse the cache or call launchTopicsApi. launchTopicsApi checks two permissions and the platform
 * level, then asks TopicsManager and maps each exception to a TopicsResult. A refreshed result
 * goes through handleTopicsResults, which either replaces the cache or unions the topic lists
 * according to the configured MergeMode. Two state flows hold the shared state: the cached result
 * and the time of the last request, which starts at -1 so the first call always fetches.
 */
package app.topics.helper

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.LimitExceededException
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.Topic
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import sdk.ApplicationContextHolder
import com.obleno.common.Utils
import com.obleno.common.log.LogType
import com.obleno.core.merge.MergeMode
import com.obleno.core.topics.models.ConfigTopicsPlugin
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import logging.AppLogger
import androidx.core.content.PermissionChecker
import topicsapi.TopicsResult.ResultApiUnavailable
import topicsapi.TopicsResult.ResultNotAuthorised
import topicsapi.TopicsResult.ResultRateLimited
import topicsapi.TopicsResult.ResultSuccess
import topicsapi.TopicsResult.ResultUnknown
import topicsapi.TopicsResult.ResultUserDisabled
import topicsapi.TopicsResult

class TopicsHelper(
    val configuration: ConfigTopicsPlugin
) {

    companion object {

        /**
         * Turns a result into a short log label; a null result, from no fetch yet or no
         * application context, gives an empty string.
         */
        internal fun describeResult(result: TopicsResult?): String =
            when (result) {
                is ResultSuccess -> "SUCCESS ${result.topics}"
                ResultUnknown -> "UNKNOWN"
                ResultNotAuthorised -> "NOT AUTHORISED"
                ResultUserDisabled -> "USER DISABLED API"
                ResultRateLimited -> "RATE LIMIT EXCEEDED"
                ResultApiUnavailable -> "API NOT AVAILABLE"
                null -> ""
            }
    }

    /**
     * Latest result, null until the first fetch completes; failure results are stored here too and
     * are then served by cache reads.
     */
    private val cachedTopics = MutableStateFlow<TopicsResult?>(null)
    /**
     * Time of the last fetch attempt; any value of 0 or below counts as no fetch yet and sends
     * getCurrentTopics down its first branch.
     */
    private val lastRequestTime = MutableStateFlow<Long>(-1)

    /**
     * Reads the cache with no expiry check, so it can return a stale result, or null before the
     * first fetch.
     */
    internal fun getCachedTopics(): TopicsResult? {

        val currentTopics = cachedTopics.value

        AppLogger.log(
            LogType.d,
            "TopicsAPI",
            "Cached request, ${describeResult(currentTopics)}"
        )

        return currentTopics
    }

    internal suspend fun getCurrentTopics(): TopicsResult? {

        val currentSystemTime = Utils.currentTimeMillis

        // First call: the fresh result is cached directly, with no merging, since there is nothing
        // older to merge.
        if (lastRequestTime.value <= 0) {
            // Without an application context no request is made and null is cached. The timestamp
            // is still recorded, so no retry happens until the lifetime expires, and never when
            // the lifetime is zero.
            val newTopics = ApplicationContextHolder.applicationContext?.let {
                launchTopicsApi(
                    context = it,
                    shouldRecordObservation = configuration.shouldRecordObservation
                )
            }

            lastRequestTime.emit(currentSystemTime)

            cachedTopics.emit(newTopics)

            AppLogger.log(
                LogType.d,
                "TopicsAPI",
                "New request, ${describeResult(newTopics)}"
            )

            return cachedTopics.value
        }

        // An interval of 0 means the cached topics never expire.
        if (configuration.sessionLifetimeInterval == 0L) {
            return getCachedTopics()
        }

        // Elapsed time since the last fetch, in the unit of Utils.currentTimeMillis.
        val timeDifference = currentSystemTime - lastRequestTime.value

        // The lifetime is scaled by 1000 before it is compared with the timestamp difference. A
        // lifetime of 3600 gives 3_600_000, so a fetch made at 1_000_000 is refreshed at 4_700_000
        // (difference 3_700_000) but not at 4_500_000. A negative difference, as from a clock
        // moved backwards, also forces a refresh.
        if (timeDifference > (configuration.sessionLifetimeInterval * 1_000) || timeDifference < 0) {
            val newTopics = ApplicationContextHolder.applicationContext?.let {
                launchTopicsApi(
                    context = it,
                    shouldRecordObservation = configuration.shouldRecordObservation
                )
            }
            // Unlike the first fetch, a refresh is combined with the cached result according to
            // topicsCacheType.
            val mergedTopics = handleTopicsResults(
                oldTopics = cachedTopics.value,
                newTopics = newTopics,
                topicsCacheType = configuration.topicsCacheType
            )

            lastRequestTime.emit(currentSystemTime)
            cachedTopics.emit(mergedTopics)

            AppLogger.log(
                LogType.d,
                "TopicsAPI",
                "New request, ${describeResult(mergedTopics)}"
            )

            return cachedTopics.value
        } else {
            return getCachedTopics()
        }
    }

    /**
     * Combines a cached and a fresh result. OVERRIDE always keeps the fresh one, even when it is
     * null or a failure. UNION merges topic lists only when the fresh result is a success.
     */
    internal fun handleTopicsResults(
        oldTopics: TopicsResult?,
        newTopics: TopicsResult?,
        topicsCacheType: MergeMode
    ): TopicsResult? {

        return when (topicsCacheType) {
            MergeMode.OVERRIDE -> {
                newTopics
            }

            MergeMode.UNION -> {
                // We only merge them for success results.

                when (newTopics) {
                    is ResultSuccess -> {

                        // A cached failure or null adds no topics, so the union is then just the
                        // fresh list.
                        val oldTopicsList: List<Topic> = when (oldTopics) {
                            is ResultSuccess -> {
                                oldTopics.topics
                            }

                            else -> {
                                emptyList()
                            }
                        }

                        // union keeps the old order and appends new topics that are not already
                        // present, dropping duplicates by equality; old [A, B] and new [B, C] give
                        // [A, B, C].
                        ResultSuccess(
                            oldTopicsList.union(newTopics.topics.toSet()).toList()
                        )
                    }

                    is ResultNotAuthorised -> {
                        // Any fresh result that is not a success replaces the cache outright, so
                        // topics gathered earlier are lost.
                        newTopics
                    }

                    ResultRateLimited -> {
                        newTopics
                    }

                    ResultUnknown -> {
                        newTopics
                    }

                    ResultUserDisabled -> {
                        newTopics
                    }

                    ResultApiUnavailable -> {
                        newTopics
                    }

                    null -> {
                        newTopics
                    }
                }
            }
        }
    }

    /**
     * Returns a result in every case rather than null. Missing permissions, a platform level below
     * 31 or no TopicsManager give ResultApiUnavailable, and exceptions from getTopics are mapped
     * to specific results.
     */
    internal suspend fun launchTopicsApi(
        context: Context,
        shouldRecordObservation: Boolean
    ): TopicsResult {

        // Hit the API only if those permissions are granted.
        val permissionGranted = PermissionChecker.checkCallingOrSelfPermission(
            context, "android.permission.ACCESS_ADSERVICES_TOPICS"
        ) == PackageManager.PERMISSION_GRANTED &&
                PermissionChecker.checkCallingOrSelfPermission(
                    context, "com.google.android.gms.permission.AD_ID"
                ) == PackageManager.PERMISSION_GRANTED

        AppLogger.log(
            LogType.d, "TopicsAPI", "Topics Permission is granted $permissionGranted"
        )

        // Stops before obtaining TopicsManager when either permission is missing.
        if (!permissionGranted) {
            return ResultApiUnavailable
        }

        val topicManager = TopicsManager.obtain(context)

        val res = when {
            android.os.Build.VERSION.SDK_INT >= 31 -> {
                if (topicManager != null) {
                    try {
                        val request = GetTopicsRequest.Builder()
                            .setAdsSdkName("com.obleno.sdk")
                            .setShouldRecordObservation(shouldRecordObservation)
                            .build()
                        // Suspends until the platform answers; whether this call is recorded as an
                        // observation follows the flag passed in.
                        val topicsResponse = topicManager.getTopics(request)
                        ResultSuccess(topicsResponse.topics)
                    } catch (e: Exception) {
                        when (e) {
                            is CancellationException -> {
                                // Cancellation is rethrown so that a cancelled coroutine stops
                                // instead of caching ResultUnknown.
                                throw e
                            }

                            is SecurityException -> {
                                ResultNotAuthorised
                            }

                            is LimitExceededException -> {
                                ResultRateLimited
                            }

                            is IllegalStateException -> {
                                // An IllegalStateException is reported as the user having disabled
                                // the API.
                                ResultUserDisabled
                            }

                            else -> {
                                ResultUnknown
                            }
                        }
                    }
                } else {
                    ResultApiUnavailable
                }
            }

            else -> {
                ResultApiUnavailable
            }
        }

        return res
    }
}
