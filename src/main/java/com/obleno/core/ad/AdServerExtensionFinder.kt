package com.obleno.core.ad

import ads.AdContext
import vast.Extension

/**
 * Finds the first AdServer type extension in the ad's extension list.
 */
class AdServerExtensionFinder(
    private val adContext: AdContext
) : () -> Extension? {
    /**
     * Matches type exactly and case-sensitively; null when no extension matches.
     */
    override fun invoke(): Extension? = adContext.ad.extensions.firstOrNull { it.type == "AdServer" }
}
