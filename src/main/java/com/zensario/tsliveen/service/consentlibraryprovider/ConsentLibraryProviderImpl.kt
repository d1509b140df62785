/*
 * Builds a Sourcepoint GDPR consent library from the account, property and privacy manager
 * identifiers held in app resources, and forwards each library callback (UI ready, UI finished,
 * consent ready, error) to the matching method of the given ConsentLibraryListener.
 */
package com.zensario.tsliveen.service.consentlibraryprovider

import android.content.Context
import com.sourcepoint.gdpr_cmplibrary.GDPRConsentLib
import com.zensario.tsliveen.R

/**
 * implementation of the ConsentLibraryProvider class used to initiate the consent service provided by Sourcepoint.
 */
class ConsentLibraryProviderImpl : ConsentLibraryProvider {
    /**
     * Every call builds a new library instance with the staging campaign turned off.
     */
    override fun provideConsentLib(context: Context, listener: ConsentLibraryListener): GDPRConsentLib =
        GDPRConsentLib.newBuilder(
            context.resources.getInteger(R.integer.sourcepoint_account_id),
            context.resources.getString(R.string.sourcepoint_property),
            context.resources.getInteger(R.integer.sourcepoint_property_id),
            context.resources.getString(R.string.sourcepoint_gdpr_pm_id),
            context,
        ).setStagingCampaign(false)
            .setOnConsentUIReady(listener::onConsentUIReady)
            .setOnConsentUIFinished(listener::onConsentUIFinished)
            .setOnConsentReady(listener::onConsent)
            .setOnError(listener::onError)
            .build()
}
