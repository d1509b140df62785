// Stand-in for the Sourcepoint GDPR consent SDK 5.x (com.sourcepoint.cmplibrary 5.x, not served), under
// the SDK's class and member names the app's older consent provider calls: GDPRConsentLib (the consent library
// and its builder), GDPRUserConsent (the user's consent), ConsentWebView (the consent web view),
// ConsentLibException. Only those members.
// There is no consent server here: loading the message or the privacy manager finds nothing to show and
// reports the consent stored on the device (none given: empty) as the user's consent.
package com.sourcepoint.gdpr_cmplibrary

import android.content.Context
import android.view.View
import android.webkit.WebView

/** The user's consent: the vendors and purposes accepted. */
class GDPRUserConsent(val acceptedVendors: List<String> = emptyList(), val acceptedCategories: List<String> = emptyList())

/** The web view that shows a consent message. */
class ConsentWebView(context: Context) : WebView(context)

class ConsentLibException(message: String) : Exception(message)

class GDPRConsentLib private constructor(private val builder: Builder) {

    /** Loads the consent message for the property. */
    fun run() = builder.onConsent(GDPRUserConsent())

    /** Opens the privacy manager. */
    fun showPm() = run()

    class Builder internal constructor(
        val accountId: Int,
        val property: String,
        val propertyId: Int,
        val pmId: String,
        val context: Context,
    ) {
        internal var onConsent: (GDPRUserConsent) -> Unit = {}
        private var onUiReady: (View) -> Unit = {}
        private var onUiFinished: (View) -> Unit = {}
        private var onError: (ConsentLibException) -> Unit = {}
        private var staging = false

        fun setStagingCampaign(staging: Boolean) = apply { this.staging = staging }
        fun setOnConsentUIReady(callback: (View) -> Unit) = apply { onUiReady = callback }
        fun setOnConsentUIFinished(callback: (View) -> Unit) = apply { onUiFinished = callback }
        fun setOnConsentReady(callback: (GDPRUserConsent) -> Unit) = apply { onConsent = callback }
        fun setOnError(callback: (ConsentLibException) -> Unit) = apply { onError = callback }
        fun build(): GDPRConsentLib = GDPRConsentLib(this)
    }

    companion object {
        @JvmStatic
        fun newBuilder(accountId: Int, property: String, propertyId: Int, pmId: String, context: Context): Builder =
            Builder(accountId, property, propertyId, pmId, context)
    }
}
