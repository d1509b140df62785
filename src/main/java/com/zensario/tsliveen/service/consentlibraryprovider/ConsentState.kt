package com.zensario.tsliveen.service.consentlibraryprovider

/**
 * possible states of the consent lib
 * [Consent] - change in the consent lib's state
 */
sealed class ConsentState {
    /**
     * The only state, so listeners always unwrap consentStatus to act.
     */
    data class Consent(val consentStatus: ConsentStatus) : ConsentState()
}
