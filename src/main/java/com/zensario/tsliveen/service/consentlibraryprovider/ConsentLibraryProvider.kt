package com.zensario.tsliveen.service.consentlibraryprovider

import android.content.Context
import com.sourcepoint.gdpr_cmplibrary.GDPRConsentLib

/**
 * interface used for providing access to the functionalities provided by the consent library
 */
interface ConsentLibraryProvider {
    /**
     * The returned instance reports its UI, consent and error callbacks to listener.
     */
    fun provideConsentLib(context: Context, listener: ConsentLibraryListener): GDPRConsentLib
}
