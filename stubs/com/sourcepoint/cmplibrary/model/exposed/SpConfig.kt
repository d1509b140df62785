// Stand-in for the Sourcepoint consent SDK (com.sourcepoint.cmplibrary:cmplibrary 7.x, not served):
// only the members the app calls. The account, property and campaigns of the consent messages.
package com.sourcepoint.cmplibrary.model.exposed

data class SpConfig(
    val accountId: Int,
    val propertyId: Int,
    val propertyName: String,
    val messageTimeout: Long,
    val campaigns: List<SpCampaign>
)
