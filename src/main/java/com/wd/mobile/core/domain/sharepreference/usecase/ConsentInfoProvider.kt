/*
 * Reads consent answers: the campaign type, per-vendor checks, USNAT or GDPR status and the
 * consent string.
 */
package com.wd.mobile.core.domain.sharepreference.usecase

import com.sourcepoint.cmplibrary.exception.CampaignType

interface ConsentInfoProvider {

    fun getCampaignType(): CampaignType?

    fun checkVendorId(vendorId:String): Boolean

    fun isUSNATConsent():Boolean

    fun isGDPRConsent():Boolean

    fun getConsentString():String
}
