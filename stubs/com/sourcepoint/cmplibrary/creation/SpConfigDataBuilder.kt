// Stand-in for the Sourcepoint consent SDK (com.sourcepoint.cmplibrary:cmplibrary 7.x, not served):
// only the members the app calls. The config { } builder.
package com.sourcepoint.cmplibrary.creation

import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.exposed.SpCampaign
import com.sourcepoint.cmplibrary.model.exposed.SpConfig

class SpConfigDataBuilder {
    private var accountId = 0
    private var propertyId = 0
    private var propertyName = ""
    private var messageTimeout = 5000L
    private val campaigns = mutableListOf<SpCampaign>()

    fun setAccountId(accountId: Int) { this.accountId = accountId }
    fun setPropertyId(propertyId: Int) { this.propertyId = propertyId }
    fun setPropertyName(propertyName: String) { this.propertyName = propertyName }
    fun setMessageTimeout(messageTimeout: Long) { this.messageTimeout = messageTimeout }
    fun addCampaign(campaign: SpCampaign) { campaigns.add(campaign) }

    operator fun CampaignType.unaryPlus() {
        campaigns.add(SpCampaign(this))
    }

    fun build() = SpConfig(accountId, propertyId, propertyName, messageTimeout, campaigns.toList())
}

fun config(block: SpConfigDataBuilder.() -> Unit): SpConfig = SpConfigDataBuilder().apply(block).build()
