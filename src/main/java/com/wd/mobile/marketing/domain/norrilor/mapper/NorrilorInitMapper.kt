/*
 * Builds NorrilorParams from app metadata: it fetches the metadata entity once, checks the vendor
 * id it carries against stored consent, and pairs that result with the metadata's Norrilor feature
 * flag.
 */
package com.wd.mobile.marketing.domain.norrilor.mapper

import com.wd.mobile.core.domain.appmetadata.entity.AppMetaDataEntity
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase
import com.wd.mobile.core.domain.sharepreference.usecase.ConsentInfoProvider
import com.wd.mobile.core.ext.logDebug
import com.wd.mobile.core.domain.norrilor.model.NorrilorParams
import javax.inject.Inject

class NorrilorInitMapper @Inject constructor(
    private val appMetaDataUseCase: GetAppMetaDataUseCase,
    private val consentInfoProvider: ConsentInfoProvider,
) {
    /**
     * The vendor id comes from the fetched metadata, so this needs an entity already obtained by
     * map.
     */
    private fun isConsentAccepted(dto: AppMetaDataEntity): Boolean =
        consentInfoProvider.checkVendorId(dto.norrilorVendorId)

    suspend fun map(): NorrilorParams {
        val dto = appMetaDataUseCase.obtain()
        logDebug("Norrilor", "isConsentAccepted: ${isConsentAccepted(dto)}")
        logDebug("Norrilor", "norrilorFeatureFlag: ${dto.featureFlags.norrilorEnabled}")
        // Passed positionally, so the consent result goes first and the feature flag second.
        return NorrilorParams(
            isConsentAccepted(dto),
            dto.featureFlags.norrilorEnabled
        )
    }
}
