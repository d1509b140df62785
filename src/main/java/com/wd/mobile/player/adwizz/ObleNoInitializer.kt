package com.wd.mobile.player.adwizz

/**
 * The player's side of the Obleno ad SDK start. The app starts the SDK itself at launch (its
 * ObleNoInitializer among the SDK initializers of WDApp); MediaService marks here that its ad
 * streams may be decorated from then on.
 */
class ObleNoInitializer {

    var isInitialized: Boolean = false
        private set

    fun initialize() {
        isInitialized = true
    }
}
