/*
 * Starts the Obleno SDK from string resources. It first calls init with the application and the
 * installation and player ids. It then sets the AFR ad-request config over HTTP with the server,
 * endpoint and companion zone.
 */
package com.zensario.tsliveen.di.sdk

import android.app.Application
import android.content.Context
import com.obleno.core.adFetcher.OblenoAdRequest
import com.obleno.core.streaming.AfrConfig
import com.obleno.sdk.OblenoSDK
import com.obleno.sdk.OblenoSDKConfig
import com.zensario.tsliveen.R
import javax.inject.Inject

class ObleNoInitializer @Inject constructor(
    private val context: Context
) : Initializer {

    override fun initialize() {
        // The also and apply blocks only scope resources and OblenoSDK, and their results are
        // discarded.
        context.resources.also { resources ->
            OblenoSDK.apply {
                // The injected Context must be the Application itself, since any other context
                // makes this cast throw ClassCastException.
                init(
                    app = context as Application,
                    swizzConfig = OblenoSDKConfig(
                        installationId = resources.getString(R.string.obleno_installation_id),
                        playerId = resources.getString(R.string.obleno_player_id)
                    )
                )

                // Called after init within the same apply block.
                setAfrConfig(
                    AfrConfig(
                        httpProtocol = OblenoAdRequest.HttpProtocol.HTTP,
                        server = resources.getString(R.string.obleno_server),
                        endpoint = resources.getString(R.string.obleno_endpoint),
                        companionZone = resources.getString(R.string.obleno_companion_zone)
                    )
                )
            }
        }
    }
}
