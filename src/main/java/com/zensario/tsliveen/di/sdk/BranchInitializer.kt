/*
 * Configures the Branch SDK at startup. It turns on logging, turns on test mode when the
 * test_branch resource is true, and delays session start. It then tags Branch requests with the
 * Tealium-stored uuid as the analytics client id.
 */
package com.zensario.tsliveen.di.sdk

import android.content.Context
import com.zensario.tsliveen.R
import com.zensario.tsliveen.application.WDApp
import com.tealium.library.Tealium
import io.branch.referral.Branch
import javax.inject.Inject

class BranchInitializer @Inject constructor(
    private val context: Context,
    private val tealium: Tealium
) : Initializer {

    override fun initialize() {
        Branch.enableLogging()
        if (context.resources.getBoolean(R.bool.test_branch)) {
            Branch.enableTestMode()
        }
        // Holds off the Branch session until SdkProviderImpl.initBranchSdk calls
        // sessionBuilder(...).init().
        Branch.expectDelayedSessionInitialization(true)
        val uuid = tealium.dataSources.persistentDataSources.getString("uuid", "")

        // Metadata is attached only when the Tealium lookup returns non-null, and the context must
        // be a WDApp or the cast throws.
        uuid?.let {
            Branch.getAutoInstance(context as WDApp).setRequestMetadata("\$google_analytics_client_id", uuid)
        }
    }
}
