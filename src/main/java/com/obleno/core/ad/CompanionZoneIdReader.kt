package com.obleno.core.ad

import ads.AdContext

/**
 * Reads the companion ad zone ID from the ad context with a direct null check.
 */
class CompanionZoneIdReader(
    private val adContext: AdContext
) : () -> String? {
    /**
     * Returns null when adInfo holds no value or it has no companion zone ID.
     */
    override fun invoke(): String? = adContext.adInfo.value?.companionZoneId
}
