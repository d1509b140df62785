/*
 * Models a tracking entry made of a value, an event name, an optional offset string and the source
 * XML that VerificationData requires. eventType maps the event name to EventType through each
 * constant's toStringValue. offsetType parses the offset into either a duration or a percentage.
 */
package com.ad.core.adFetcher.model

import ads.vast.linear.VerificationData
import parser.parseToDurationInDouble
import parser.parseToPercentInDouble

data class Tracking(
    var value: String = "",
    var event: String? = null,
    var offset: String? = null,
    override var xmlString: String? = null,
)
: VerificationData
{

    // Matching ignores case but does not trim, so "FIRSTQUARTILE" gives FIRST_QUARTILE while "
    // start" gives null. An unlisted event also gives null rather than UNKNOWN.
    fun eventType(): EventType? = event?.let { eventString ->
        EventType.values().firstOrNull { it.toStringValue().equals(eventString, ignoreCase = true) }
    }

    // A duration offset takes precedence; otherwise the offset is read as a percentage.
    fun offsetType(): Offset? {
        // A missing offset returns null before either parser runs.
        val offset = offset ?: return null
        // If neither parser accepts the string, the method returns null.
        return parseToDurationInDouble(offset)?.let { duration ->
            Offset.DurationOffset(duration)
        }
            ?: parseToPercentInDouble(offset)?.let { percentDouble ->
                Offset.PercentOffset(percentDouble)
            }
    }

    enum class MetricType(val rawValue: String) {
        LINEAR_AD_METRIC("linear"),
        NONLINEAR_AD_METRIC("nonLinear"),
        COMPANION_AD_METRIC("companion"),
    }

    // Both subclasses keep their number in the shared value field, so callers must check the
    // subclass to tell whether it is a duration or a percentage.
    sealed class Offset(var value: Double) {
        class DurationOffset(duration: Double) : Offset(duration)
        class PercentOffset(percent: Double) : Offset(percent)
    }

    enum class EventType {
        UNKNOWN,
        MUTE,
        UNMUTE,
        PAUSE,
        RESUME,
        REWIND,
        SKIP,
        PLAYER_EXPAND,
        PLAYER_COLLAPSE,
        NOT_USED,
        LOADED,
        START,
        FIRST_QUARTILE,
        MIDPOINT,
        THIRD_QUARTILE,
        COMPLETE,
        PROGRESS,
        CLOSE_LINEAR,
        CREATIVE_VIEW,
        ACCEPT_INVITATION,
        AD_EXPAND,
        AD_COLLAPSE,
        MINIMIZE,
        CLOSE,
        OVERLAY_VIEW_DURATION,
        OTHER_AD_INTERACTION;

        /**
         * The when has no else branch, so a constant added to EventType will not compile until it
         * gets a string here. These strings are what eventType matches against.
         */
        fun toStringValue(): String = when (this) {
            UNKNOWN -> "unknown"
            MIDPOINT -> "midpoint"
            FIRST_QUARTILE -> "firstQuartile"
            START -> "start"
            THIRD_QUARTILE -> "thirdQuartile"
            CREATIVE_VIEW -> "creativeView"
            PAUSE -> "pause"
            COMPLETE -> "complete"
            RESUME -> "resume"
            CLOSE_LINEAR -> "closeLinear"
            SKIP -> "skip"
            MUTE -> "mute"
            UNMUTE -> "unmute"
            NOT_USED -> "notUsed"
            PLAYER_EXPAND -> "playerExpand"
            PLAYER_COLLAPSE -> "playerCollapse"
            REWIND -> "rewind"
            LOADED -> "loaded"
            PROGRESS -> "progress"
            AD_EXPAND -> "adExpand"
            AD_COLLAPSE -> "adCollapse"
            MINIMIZE -> "minimize"
            CLOSE -> "close"
            ACCEPT_INVITATION -> "acceptInvitation"
            OVERLAY_VIEW_DURATION -> "overlayViewDuration"
            OTHER_AD_INTERACTION -> "otherAdInteraction"
        }
    }
}
