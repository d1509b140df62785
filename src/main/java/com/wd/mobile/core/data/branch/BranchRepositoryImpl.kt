/*
 * Sends custom events and request metadata to the Branch SDK, logging events through the injected
 * Context.
 */
package com.wd.mobile.core.data.branch

import android.content.Context
import com.wd.mobile.core.domain.branch.BranchCustomEventParams
import com.wd.mobile.core.domain.branch.BranchRepository
import io.branch.referral.Branch
import io.branch.referral.util.BranchEvent
import javax.inject.Inject

class BranchRepositoryImpl @Inject constructor(
    private val context: Context,
) : BranchRepository {

    override fun sendEvent(params: BranchCustomEventParams) {
        // The event name is used as both the event name and the custom property key, with page
        // position as the value.
        BranchEvent(params.eventName)
            .addCustomDataProperty(params.eventName, params.pagePosition)
            .logEvent(context)
    }

    override fun setCustomParameter(cpn: String) {
        // Sets CPN metadata on the shared Branch instance, so later requests carry it.
        Branch.getInstance().setRequestMetadata("CPN", cpn)
    }
}
