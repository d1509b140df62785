package com.zensario.tsliveen.ui.utils

import android.content.Context
import com.zensario.tsliveen.BuildConfig
import com.zensario.tsliveen.R
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import com.wd.mobile.core.domain.branch.BranchInitParams
import com.wd.mobile.core.domain.sharepreference.usecase.ConsentInfoProvider
import javax.inject.Inject

/**
 * Whether Branch may run: the user's consent to Branch's vendor id and the app's Branch flag, with the test mode
 * from the test_branch resource.
 */
class GetBranchParamsUseCase @Inject constructor(
    private val context: Context,
    private val consentInfoProvider: ConsentInfoProvider,
    private val featureConfig: FeatureConfig
) {
    operator fun invoke(): BranchInitParams = BranchInitParams(
        consentInfoProvider.checkVendorId(BuildConfig.BRANCH_VENDOR_ID),
        featureConfig.getFlag(FeatureFlag.BRANCH_ENABLED),
        context.resources.getBoolean(R.bool.test_branch)
    )
}
