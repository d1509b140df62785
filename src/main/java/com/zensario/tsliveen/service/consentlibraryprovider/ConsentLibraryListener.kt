package com.zensario.tsliveen.service.consentlibraryprovider

import android.view.View
import com.sourcepoint.gdpr_cmplibrary.ConsentLibException
import com.sourcepoint.gdpr_cmplibrary.GDPRUserConsent

/**
 * Interface to allow the reception of the various state changes on the library.
 */
interface ConsentLibraryListener {
    /**
     * triggered when the UI is ready
     * [view] - view received from the Consent Library
     */
    fun onConsentUIReady(view: View)

    /**
     * triggered when the screen is about to be dismissed
     * [view] - view received from the Consent Library
     */
    fun onConsentUIFinished(view: View)

    /**
     * triggered when the consent is completed and the user has made their choices in the consent screens
     * [consent] - [GDPRUserConsent] received from the Consent Library
     */
    fun onConsent(consent: GDPRUserConsent)

    /**
     * triggered when the consent screen encounters an error
     * [exception] - [ConsentLibException] received from the Consent Library
     */
    fun onError(exception: ConsentLibException)
}
