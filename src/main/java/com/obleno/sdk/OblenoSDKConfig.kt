package com.obleno.sdk

/** The integrator's settings for OblenoSDK.init: the installation id and the player id. */
data class OblenoSDKConfig(
    val installationId: String?,
    val playerId: String? = null
)
