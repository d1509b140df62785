package com.zensario.tsliveen.service.consentlibraryprovider

/**
 * Interface to communicate with the consent service (i.e send consent callbacks)
 */
interface ConsentServiceListener {
    /**
     * triggered every time there is a change in the consent lib's states
     * [state] - change in consent lib's states
     */
    fun onConsentStateChange(state: ConsentState)
}
