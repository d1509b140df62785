/*
 * Starts the Branch session or turns Branch tracking off, depending on the feature flag and user
 * consent, and hands the application to Adobe MobileCore. enableBranchSdk is the gated entry
 * point: it reads both values from GetBranchParamsUseCase and calls initBranchSdk only when both
 * are true.
 */
package com.zensario.tsliveen.service.sdkprovider

import android.app.Activity
import android.app.Application
import com.zensario.tsliveen.ui.MainActivity
import com.zensario.tsliveen.ui.utils.GetBranchParamsUseCase
import com.wd.mobile.core.ext.logDebug
import com.adobe.marketing.mobile.MobileCore
import io.branch.referral.Branch
import javax.inject.Inject

class SdkProviderImpl @Inject constructor(
    private val getBranchParamsUseCase: GetBranchParamsUseCase,
    private val application: Application,
) : SdkProvider {

    private fun disableBranch() {
        logDebug("SdkProvider", "Branch disabled")
        Branch.getInstance().disableTracking(true)
    }

    override fun enableBranchSdk(activity: Activity) {
        val params = getBranchParamsUseCase.invoke()

        // Either a disabled flag or refused consent leads to disableTracking(true).
        if (params.isBranchFlagEnabled && params.isConsentAccepted) {
            initBranchSdk(activity)
        } else {
            disableBranch()
        }
    }

    /**
     * Gives Adobe the application, so that push tracking sent from a service (with no activity
     * started) reaches the SDK.
     */
    override fun initAdobeSdk() {
        MobileCore.setApplication(application)
    }

    override fun initBranchSdk(activity: Activity) {
        // Tracking is re-enabled first, since an earlier enableBranchSdk call may have disabled
        // it. The activity must be a MainActivity or the cast below throws.
        Branch.getInstance().disableTracking(false)
        val branchListener = (activity as MainActivity).branchListener
        logDebug("SdkProvider", "Branch enabled")
        Branch
            .sessionBuilder(activity)
            .withCallback(
                branchListener
            ).init()
    }
}
