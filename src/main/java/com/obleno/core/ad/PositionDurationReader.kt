package com.obleno.core.ad

import ads.AdContext
import duration.DurationParser

/**
 * Reads and parses the ad position duration from the ad context.
 */
class PositionDurationReader(
    private val adContext: AdContext
) : () -> Double? {
    /**
     * Null when adInfo or its position is missing; otherwise returns DurationParser's result.
     */
    override fun invoke(): Double? {
        return adContext.adInfo.value?.position?.let { DurationParser.parseToDurationInDouble(it) }
    }
}
