/*
 * Builds the Branch start-up parameters from app metadata. It passes the vendor id through the
 * consent provider's check, takes the remote branch-enabled flag, and reads a test flag from a
 * boolean resource.
 */
package com.zensario.tsliveen.ui.splashscreen.mapper

import android.content.Context
import com.zensario.tsliveen.R
import com.wd.mobile.core.domain.appmetadata.entity.AppMetaDataEntity
import com.wd.mobile.core.domain.branch.BranchInitParams
import com.wd.mobile.core.domain.sharepreference.usecase.ConsentInfoProvider
import javax.inject.Inject

class AppMetadataToBranchParamsMapper @Inject constructor(
    private val context: Context,
    private val consentInfoProvider: ConsentInfoProvider
) {
    fun mapToDomain(appMetaDataEntity: AppMetaDataEntity): BranchInitParams {
        // The arguments are positional, and the two booleans could be swapped without a compile
        // error, so keep this order in step with BranchInitParams.
        return BranchInitParams(
            consentInfoProvider.checkVendorId(appMetaDataEntity.branchVendorID),
            appMetaDataEntity.featureFlags.branchEnabled,
            context.resources.getBoolean(R.bool.test_branch)
        )
    }
}
