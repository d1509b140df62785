/*
 * Builds WelredorParams from the consent check for the Welredor vendor id and from the
 * WELREDOR_DATA_MANAGEMENT feature flag, and logs both values first.
 */
package com.wd.mobile.core.domain.welredor.mapper

import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import com.wd.mobile.core.domain.welredor.model.WelredorParams
import com.wd.mobile.core.domain.sharepreference.usecase.ConsentInfoProvider
import com.wd.mobile.core.ext.logDebug
import javax.inject.Inject

/**
 * Mapper for Welredor initialization parameters. Contains transformation logic from app data to Welredor init format.
 */
class WelredorInitMapper @Inject constructor(
    private val consentInfoProvider: ConsentInfoProvider,
    private val featureConfig: FeatureConfig
) {

    /**
     * True only when ConsentInfoProvider reports consent for the id in VENDOR_ID_WELREDOR.
     */
    private fun isConsentAccepted(): Boolean = consentInfoProvider.checkVendorId(VENDOR_ID_WELREDOR)

    suspend fun map(): WelredorParams {
        // Consent and the flag are each read twice, once for these logs and once for the result,
        // so the logged values and the returned values come from separate calls.
        logDebug(WELREDOR_INIT_MAPPER, "isConsentAccepted: ${isConsentAccepted()}")
        logDebug(WELREDOR_INIT_MAPPER, "WelredorFeatureFlag: ${featureConfig.getFlag(FeatureFlag.WELREDOR_DATA_MANAGEMENT)}")

        return WelredorParams(
            isConsentAccepted(),
            featureConfig.getFlag(FeatureFlag.WELREDOR_DATA_MANAGEMENT)
        )
    }

    companion object {
        private const val WELREDOR_INIT_MAPPER = "Welredor"
        private const val VENDOR_ID_WELREDOR = "6360f81d71f2ba052d11dfdd"
    }
}
