/*
 * Reads the consent library's stored consents for each query, with GDPR taking precedence: USNAT
 * is consulted only when GDPR does not apply. When neither applies, the results are false, an
 * empty string or null.
 */
package com.wd.mobile.core.data.sharepreferences

import android.content.Context

import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.exposed.SPConsents
import com.sourcepoint.cmplibrary.util.SpUtils
import com.wd.mobile.core.domain.sharepreference.usecase.ConsentInfoProvider

import javax.inject.Inject

class ConsentInfoProviderImpl @Inject constructor(
    private val context: Context,
) : ConsentInfoProvider {

    private fun getUserConsent(): SPConsents = SpUtils.userConsents(context)

    override fun checkVendorId(vendorId: String): Boolean {
        var consent = false
        if (isGDPRConsent()) {
            // A vendor absent from the GDPR grants counts as not granted.
            consent = getUserConsent().gdpr?.consent?.grants?.get(vendorId)?.granted ?: false
        } else if (isUSNATConsent()) {
            // Under USNAT the vendor id is ignored, and only consent to all counts.
            consent =
                getUserConsent().usNat?.consent?.statuses?.consentedToAll == true
        }
        return consent
    }

    override fun getCampaignType(): CampaignType? = if (isGDPRConsent()) {
        CampaignType.GDPR
    } else if (isUSNATConsent()) {
        CampaignType.USNAT
    } else {
        null
    }

    override fun getConsentString(): String {
        var consentString = ""
        if (isGDPRConsent()) {
            getUserConsent().gdpr?.consent?.euconsent?.also {
                consentString = it
            }
        } else if (isUSNATConsent()) {
            // Only the first USNAT consent string is used, and an empty list leaves the result
            // empty.
            getUserConsent().usNat?.consent?.consentStrings?.firstOrNull()?.consentString?.also {
                consentString = it
            }
        }
        return consentString
    }

    override fun isGDPRConsent(): Boolean = SpUtils.campaignApplies(context, CampaignType.GDPR)

    override fun isUSNATConsent(): Boolean = SpUtils.campaignApplies(context, CampaignType.USNAT)
}
