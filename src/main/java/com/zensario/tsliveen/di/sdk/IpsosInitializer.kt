/*
 * Starts the Dotmetrics SDK only when the IS_IPSOS_ENABLED feature flag is on; otherwise
 * initialize does nothing.
 */
package com.zensario.tsliveen.di.sdk

import android.content.Context
import com.zensario.tsliveen.application.WDApp
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import dotmetrics.analytics.Dotmetrics
import javax.inject.Inject

class IpsosInitializer @Inject constructor(
    private val featureConfig: FeatureConfig,
    private val context: Context
) : Initializer {

    override fun initialize() {
        if (featureConfig.getFlag(FeatureFlag.IS_IPSOS_ENABLED)) {
            // The cast requires the injected context to be the WDApp application, otherwise it
            // throws ClassCastException.
            Dotmetrics.init(context as WDApp)
        }
    }
}
