/*
 * Reports ad lifecycle moments by firing the ad's tracking URLs through UrlFirer and logging
 * matching "ADREP" analytics events. Each event's parameters start from AdAnalyticsParams defaults
 * and carry the manager's analyticsLifecycle custom data, and it is logged only when
 * ApplicationContextHolder.analytics is set. A shouldReportUrl(s) flag decides whether URLs are
 * fired. The tracking overloads still log a "trigger-vast-event" when the flag is false, while
 * reportErrors and reportNoAdUrls log nothing. The one piece of shared state is the list of ads
 * already reported, which lets reportImpressions act once per ad until cleanup empties it.
 */
package ads.report

import admanager.AdBaseManager
import addata.AdData
import app.analytics2.AdAnalyticsParams
import com.ad.core.adBaseManager.AdEvent.AdEventType
import com.ad.core.adFetcher.model.Tracking
import com.ad.core.macro.MacroContext
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.macro.VASTErrorCode
import sdk.ApplicationContextHolder
import urlfiring.UrlFirer

class AdReporter {
    /**
     * Lookups go through contains, so AdData equality decides what counts as the same ad. Each
     * check is a linear scan of the list.
     */
    internal val adsWithImpressionsFired: MutableList<AdData> = mutableListOf()


  /**
   * After this, a repeated reportImpressions call for an ad seen before fires and logs again.
   */
  internal fun cleanup() {
      adsWithImpressionsFired.clear()
    }

    internal fun reportEmptyAdUrl(adBaseManagerForModules: AdBaseManager) {
        adBaseManagerForModules.adBaseManagerAdapter
    }


    internal fun reportNoAdUrl(adBaseManagerForModules: AdBaseManager, urlString: String) {
        // The URL is fired as given, without macro expansion, and is then logged at ERROR level
        // under the "noAdUrl" key.
        UrlFirer.fireWithoutMacroExpansion(
            urlString,
            null
        )
        logNoAdEvent(adBaseManagerForModules, urlString)
    }

    internal fun reportNoAdUrls(
        adBaseManagerForModules: AdBaseManager,
        urlString: String,
        shouldReportUrl: Boolean
    ) {
        // When the flag is false, neither the URL nor the "fire-no-ad" event happens.
        if (shouldReportUrl) {
            UrlFirer.fireWithoutMacroExpansion(
                urlString,
                null
            )
            logNoAdEvent(adBaseManagerForModules, urlString)
        }
        adBaseManagerForModules.adBaseManagerAdapter
    }


    internal fun reportImpressions(
        adBaseManagerForModules: AdBaseManager,
        ad: AdData,
        shouldReportUrls: Boolean
    ) {
        // Only the first call for a given ad does anything.
        if (!adsWithImpressionsFired.contains(ad)) {
            // The ad is recorded before the flag is checked. A first call with shouldReportUrls
            // false therefore uses up the ad's only report, and a later call with true fires
            // nothing.
            adsWithImpressionsFired.add(ad)
            if (shouldReportUrls) {
                // Each impression URL is fired with macros expanded against the manager, followed
                // by its own "fire-impression" event. For example, three impression URLs give
                // three fire events and then one trigger event.
                for (impression in ad.impressions()) {
                    fireUrl(adBaseManagerForModules, impression.value)
                    val impressionEvent = AnalyticsEvent(
                        "fire-impression",
                        "ADREP",
                        AnalyticsCollector.Level.INFO,
                        LinkedHashMap<String, Any>().also {
                            it.putAll(AdAnalyticsParams.defaultAnalyticsParams(adBaseManagerForModules, ad, null))
                        },
                        adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMutableMap()
                    )
                    ApplicationContextHolder.analytics?.log(impressionEvent)
                }
            }
            // This is logged once per newly seen ad, whether or not URLs were fired.
            val triggerEvent = AnalyticsEvent(
                "trigger-impression",
                "ADREP",
                AnalyticsCollector.Level.INFO,
                LinkedHashMap<String, Any>().also {
                    it.putAll(AdAnalyticsParams.defaultAnalyticsParams(adBaseManagerForModules, ad, null))
                },
                adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMutableMap()
            )
            ApplicationContextHolder.analytics?.log(triggerEvent)
            adBaseManagerForModules.adBaseManagerAdapter
        }
    }

    internal fun reportErrors(
        adBaseManagerForModules: AdBaseManager,
        ad: AdData,
        code: VASTErrorCode?,
        shouldReportUrl: Boolean
    ) {
        // A null code falls back to GENERAL_LINEAR_ERROR. This macro context holds only the error
        // code, unlike fireUrl, which expands macros against the manager.
        val macroContext = MacroContext(errorCode = code ?: VASTErrorCode.GENERAL_LINEAR_ERROR)

        if (shouldReportUrl) {
            // One "fire-error" event is logged per error URL. When the flag is false, no event is
            // logged at all.
            for (it in ad.errorUrlStrings) {
                UrlFirer.fireWithMacroExpansion(it, macroContext, null)
                val errorEvent = AnalyticsEvent(
                    "fire-error",
                    "ADREP",
                    AnalyticsCollector.Level.INFO,
                    LinkedHashMap<String, Any>().also { params ->
                        params.putAll(AdAnalyticsParams.defaultAnalyticsParams(adBaseManagerForModules, ad, null))
                    },
                    adBaseManagerForModules.analyticsLifecycle?.customData?.params?.toMutableMap()
                )
                ApplicationContextHolder.analytics?.log(errorEvent)
            }
        }
        adBaseManagerForModules.adBaseManagerAdapter
    }

    internal fun reportTrackings(
        adBaseManagerForModules: AdBaseManager,
        ad: AdData,
        duration: Double,
        position: AdEventType.AdQuartileEvent,
        shouldReportUrls: Boolean
    ) {
        // The quartile position selects which linear tracking events are looked up.
        val event = position.toTrackingEvent()

        if (shouldReportUrls) {
            val trackings = ad.trackingEvents(event, Tracking.MetricType.LINEAR_AD_METRIC).let {
                // only progress events are filtered by their offset
                if (position !is AdEventType.AdQuartileEvent.ProgressEvent) it else it.filter { tracking ->
                    val offset = tracking.offsetType()

                    // For a duration offset, 15 s in a 30 s ad gives 0.5, and the tracking is kept
                    // only if position.position is exactly 0.5. A percent offset of 25 gives 0.25.
                    // A duration offset is dropped when the duration is zero or negative, which
                    // avoids dividing by it. Any other offset kind is dropped.
                    if (offset is Tracking.Offset.DurationOffset &&
                        duration > 0.0
                    ) {
                        (offset.value / duration) == position.position
                    } else if (offset is Tracking.Offset.PercentOffset) {
                        (offset.value / 100.0) == position.position
                    }
                    else
                        false
                }
            }
            // Each fire event is logged with the tracking's own event name, not the requested
            // type.
            for (tracking in trackings) {
                fireUrl(adBaseManagerForModules, tracking.value)
                logTrackingEvent(adBaseManagerForModules, ad, tracking.event)
            }
        }
        // The trigger event is logged even when no URL was fired or no tracking matched.
        logVastEvent(adBaseManagerForModules, ad, event, Tracking.MetricType.LINEAR_AD_METRIC)
        adBaseManagerForModules.adBaseManagerAdapter
    }

    internal fun reportTrackings(
        adBaseManagerForModules: AdBaseManager,
        ad: AdData,
        state: AdEventType.PlaybackEvent,
        shouldReportUrls: Boolean
    ) {
        // A playback state with no tracking event returns at once, so nothing is fired or logged.
        val event = state.toTrackingEvent() ?: return

        if (shouldReportUrls) {
            for (tracking in ad.trackingEvents(event, Tracking.MetricType.LINEAR_AD_METRIC)) {
                fireUrl(adBaseManagerForModules, tracking.value)
                logTrackingEvent(adBaseManagerForModules, ad, tracking.event)
            }
        }
        logVastEvent(adBaseManagerForModules, ad, event, Tracking.MetricType.LINEAR_AD_METRIC)
        adBaseManagerForModules.adBaseManagerAdapter
    }

    /**
     * Unlike the other overloads, the caller picks the metric type instead of having it fixed to
     * LINEAR_AD_METRIC.
     */
    internal fun reportTrackings(
        adBaseManagerForModules: AdBaseManager,
        ad: AdData,
        eventType: Tracking.EventType,
        metricType: Tracking.MetricType,
        shouldReportUrls: Boolean
    ) {
        if (shouldReportUrls) {
            for (tracking in ad.trackingEvents(eventType, metricType)) {
                fireUrl(adBaseManagerForModules, tracking.value)
                logTrackingEvent(adBaseManagerForModules, ad, tracking.event)
            }
        }
        logVastEvent(adBaseManagerForModules, ad, eventType, metricType)
        adBaseManagerForModules.adBaseManagerAdapter
    }

    internal fun reportVideoClickUrls(adBaseManagerForModules: AdBaseManager, ad: AdData) {
        adBaseManagerForModules.adBaseManagerAdapter
    }

    internal fun reportCompanionClickUrls(adBaseManagerForModules: AdBaseManager, ad: AdData) {
        adBaseManagerForModules.adBaseManagerAdapter
    }

    companion object {
        /**
         * Macros in the URL are expanded with the manager as context.
         */
        private fun fireUrl(adBaseManager: AdBaseManager, url: String) {
            UrlFirer.fireWithMacroExpansion(url, adBaseManager, null)
        }

        private fun logNoAdEvent(adBaseManager: AdBaseManager, url: String) {
            val analyticsEvent = AnalyticsEvent(
                "fire-no-ad",
                "ADREP",
                AnalyticsCollector.Level.ERROR,
                LinkedHashMap<String, Any>().also
                {
                    // No ad is available here, so the default params are built with a null ad.
                    it.putAll(AdAnalyticsParams.defaultAnalyticsParams(adBaseManager, null, null))
                    it["noAdUrl"] = url
                },
                adBaseManager.analyticsLifecycle?.customData?.params?.toMutableMap()
            )
            ApplicationContextHolder.analytics?.log(analyticsEvent)
        }

        private fun logTrackingEvent(
            adBaseManager: AdBaseManager,
            ad: AdData,
            event: String?
        ) {
            val analyticsEvent = AnalyticsEvent(
                "fire-tracking",
                "ADREP",
                AnalyticsCollector.Level.INFO,
                LinkedHashMap<String, Any>().also {
                    it.putAll(AdAnalyticsParams.defaultAnalyticsParams(adBaseManager, ad, null))
                    // The "event" key is added only when the tracking has an event name.
                    event?.let {
                        v -> it["event"] = v
                    }
                },
                adBaseManager.analyticsLifecycle?.customData?.params?.toMutableMap()
            )
            ApplicationContextHolder.analytics?.log(analyticsEvent)
        }

        private fun logVastEvent(
            adBaseManager: AdBaseManager,
            ad: AdData,
            event: Tracking.EventType,
            metric: Tracking.MetricType
        ) {
            val analyticsEvent = AnalyticsEvent(
                "trigger-vast-event",
                "ADREP",
                AnalyticsCollector.Level.INFO,
                LinkedHashMap<String, Any>().also {
                    it.putAll(AdAnalyticsParams.defaultAnalyticsParams(adBaseManager, ad, null))
                    // The event and metric are logged in their string forms, from toStringValue
                    // and rawValue.
                    it["event"] = event.toStringValue()
                    it["metricType"] = metric.rawValue
                },
                adBaseManager.analyticsLifecycle?.customData?.params?.toMutableMap()
            )
            ApplicationContextHolder.analytics?.log(analyticsEvent)
        }
    }
}
