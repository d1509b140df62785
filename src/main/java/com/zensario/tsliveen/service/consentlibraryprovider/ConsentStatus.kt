package com.zensario.tsliveen.service.consentlibraryprovider

import com.sourcepoint.gdpr_cmplibrary.ConsentLibException
import com.sourcepoint.gdpr_cmplibrary.w
import com.sourcepoint.gdpr_cmplibrary.z

/**
 * possible statuses of the Consent screen
 * [UIReady] - when Consent UIs are ready
 * [UIFinished] - when Consent UIs are hidden
 * [OnConsent] - when the consent is completed and the user has made their choices in the consent screens
 * [Error] - when an error occurs
 */
sealed class ConsentStatus {
    data class UIReady(val webView: w) : ConsentStatus()
    data class UIFinished(val webView: w) : ConsentStatus()
    /**
     * In OnConsent and Error the webView property holds the consent result or the exception, not a
     * view.
     */
    data class OnConsent(val webView: z) : ConsentStatus()
    data class Error(val webView: ConsentLibException) : ConsentStatus()
}
