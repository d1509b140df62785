// Stand-in for the Sourcepoint consent SDK (com.sourcepoint.cmplibrary:cmplibrary 7.x, not served):
// only the members the app calls.
package com.sourcepoint.cmplibrary.model.exposed

import com.sourcepoint.cmplibrary.creation.ConfigOption
import com.sourcepoint.cmplibrary.exception.CampaignType

data class SpCampaign(
    val campaignType: CampaignType,
    val targetingParams: List<TargetingParam> = emptyList(),
    val configParams: Set<ConfigOption> = emptySet()
)
