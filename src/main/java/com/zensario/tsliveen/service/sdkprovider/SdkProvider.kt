/*
 * Contract for starting or disabling Branch per activity and initialising Adobe.
 */
package com.zensario.tsliveen.service.sdkprovider

import android.app.Activity

interface SdkProvider {
    fun initBranchSdk(activity: Activity)
    fun enableBranchSdk(activity: Activity)
    fun initAdobeSdk()
}
