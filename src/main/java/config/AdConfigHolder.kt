package config

import app.stream.afr.AfrConfig

/** The AFR (companion ad) server settings the app passes through OblenoSDK.setAfrConfig. */
object AdConfigHolder {
    @Volatile var afrConfig: AfrConfig? = null
}
