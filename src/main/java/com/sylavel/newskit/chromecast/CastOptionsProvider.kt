/*
 * Supplies the Cast framework's options and takes the receiver application ID from the live
 * NewskitChromecast singleton. That singleton must therefore be constructed with a non-blank ID
 * before the framework asks for options.
 */
package com.sylavel.newskit.chromecast

import android.content.Context

import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.sylavel.newskit.chromecast.api.NewskitChromecast

open class CastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {
        val appId: String? = NewskitChromecast.INSTANCE?.castAppId
        // A missing singleton and a blank ID both end here as an IllegalStateException.
        if (appId.isNullOrBlank()) {
            throw IllegalStateException("Attempted to create CastOptions without receiverApplicationId")
        }
        // Ending a session also stops the receiver app, and the framework's own media session is
        // switched off.
        return CastOptions.Builder()
            .setReceiverApplicationId(appId)
            .setStopReceiverApplicationWhenEndingSession(true)
            .setCastMediaOptions(
                CastMediaOptions.Builder()
                    .setMediaSessionEnabled(false)
                    .build()
            )
            .build()
    }

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider> = emptyList<SessionProvider>()

}
