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
    data class OnConsent(val consent: GDPRUserConsent) : ConsentStatus()
    data class Error(val exception: ConsentLibException) : ConsentStatus()
}
