// Stand-in for the Sourcepoint GDPR consent SDK 5.x (com.sourcepoint.cmplibrary 5.x, not served), under
// the shortened class and member names the app's older consent provider calls: y (the consent library and
// its builder), z (the user's consent), w (the consent web view), ConsentLibException. Only those members.
// There is no consent server here: loading the message or the privacy manager finds nothing to show and
// reports the consent stored on the device (none given: empty) as the user's consent.
package com.sourcepoint.gdpr_cmplibrary

import android.content.Context
import android.view.View
import android.webkit.WebView

/** The user's consent: the vendors and purposes accepted. */
class z(val acceptedVendors: List<String> = emptyList(), val acceptedCategories: List<String> = emptyList())

/** The web view that shows a consent message. */
class w(context: Context) : WebView(context)

class ConsentLibException(message: String) : Exception(message)

class y private constructor(private val builder: Builder) {

    /** Loads the consent message for the property. */
    fun Q() = builder.onConsent(z())

    /** Opens the privacy manager. */
    fun Y() = Q()

    class Builder internal constructor(
        val accountId: Int,
        val property: String,
        val propertyId: Int,
        val pmId: String,
        val context: Context,
    ) {
        internal var onConsent: (z) -> Unit = {}
        private var onUiReady: (View) -> Unit = {}
        private var onUiFinished: (View) -> Unit = {}
        private var onError: (ConsentLibException) -> Unit = {}
        private var staging = false

        fun t(staging: Boolean) = apply { this.staging = staging }
        fun r(callback: (View) -> Unit) = apply { onUiReady = callback }
        fun q(callback: (View) -> Unit) = apply { onUiFinished = callback }
        fun p(callback: (z) -> Unit) = apply { onConsent = callback }
        fun s(callback: (ConsentLibException) -> Unit) = apply { onError = callback }
        fun a(): y = y(this)
    }

    companion object {
        @JvmStatic
        fun F(accountId: Int, property: String, propertyId: Int, pmId: String, context: Context): Builder =
            Builder(accountId, property, propertyId, pmId, context)
    }
}
