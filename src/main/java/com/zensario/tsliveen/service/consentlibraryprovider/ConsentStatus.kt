package com.zensario.tsliveen.service.consentlibraryprovider

import com.sourcepoint.gdpr_cmplibrary.ConsentLibException
import com.sourcepoint.gdpr_cmplibrary.ConsentWebView
import com.sourcepoint.gdpr_cmplibrary.GDPRUserConsent

/**
 * possible statuses of the Consent screen
 * [UIReady] - when Consent UIs are ready
 * [UIFinished] - when Consent UIs are hidden
 * [OnConsent] - when the consent is completed and the user has made their choices in the consent screens
 * [Error] - when an error occurs
 */
sealed class ConsentStatus {
    data class UIReady(val webView: ConsentWebView) : ConsentStatus()
    data class UIFinished(val webView: ConsentWebView) : ConsentStatus()
    /**
     * In OnConsent and Error the webView property holds the consent result or the exception, not a
     * view.
     */
    data class OnConsent(val webView: GDPRUserConsent) : ConsentStatus()
    data class Error(val webView: ConsentLibException) : ConsentStatus()
}
