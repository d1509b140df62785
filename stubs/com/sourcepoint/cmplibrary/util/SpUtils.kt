// Stand-in for the Sourcepoint consent SDK (com.sourcepoint.cmplibrary:cmplibrary 7.x, not served):
// only the members the app calls. With no consent server no campaign applies and no consent is
// stored on the device.
package com.sourcepoint.cmplibrary.util

import android.content.Context
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.exposed.SPConsents

object SpUtils {
    @JvmStatic
    fun userConsents(context: Context): SPConsents = SPConsents()

    @JvmStatic
    fun campaignApplies(context: Context, campaignType: CampaignType): Boolean = false
}
