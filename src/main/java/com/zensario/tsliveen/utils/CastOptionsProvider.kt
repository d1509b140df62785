/*
 * Configures Google Cast sessions. The receiver app id comes from string resources, the receiver
 * app stops when a session ends, and media sessions are enabled with no Cast notification options.
 */
package com.zensario.tsliveen.utils

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.zensario.tsliveen.R

class CastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {
        return CastOptions.Builder()
                .setReceiverApplicationId(context.getString(R.string.casting_app_id))
                .setStopReceiverApplicationWhenEndingSession(true)
                .setCastMediaOptions(
                        CastMediaOptions.Builder()
                                .setNotificationOptions(null)
                                .setMediaSessionEnabled(true)
                                .build()
                )
                .build()
    }

    /**
     * No additional session providers are supplied; a new empty list is returned on each call.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider> {
        return ArrayList()
    }
}
