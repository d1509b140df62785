package com.wd.mobile.player.adwizz

import android.content.Context

/**
 * The player's side of the Obleno ad SDK start: MediaService starts the SDK here, once, through
 * the app's ObleNoInitializer (its settings: installation and player ids, the AFR server), so
 * that its ad streams may be decorated from then on.
 */
class ObleNoInitializer {

    var isInitialized: Boolean = false
        private set

    fun initialize(context: Context) {
        if (isInitialized) return
        com.zensario.tsliveen.di.sdk.ObleNoInitializer(context.applicationContext).initialize()
        isInitialized = true
    }
}
