package com.zensario.tsliveen.pushnotifications

import android.app.NotificationManager
import android.content.Context
import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import com.zensario.tsliveen.R
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import com.urbanairship.push.m.g

class WirelessAutopilot : Autopilot() {

    /**
     * Set in createAirshipConfigOptions so that setupListeners can pass it to PushListener. It
     * stays null if that method never ran, and PushListener then does nothing.
     */
    private var context: Context? = null

    companion object {
        private const val CHANNEL_NAME = "com.zensario.tsliveen.CHANNEL_NAME"
        private const val CHANNEL_TAG = "com.zensario.tsliveen.TAG"
        private const val CHANNEL_ID = "com.zensario.tsliveen.CHANNEL_ID"
    }

    override fun createAirshipConfigOptions(@NonNull context: Context): AirshipConfigOptions {
        this.context = context

        val builder: AirshipConfigOptions.Builder = AirshipConfigOptions.Builder()
            .Z("YOUR_APP_KEY")
            .a0("YOUR_APP_SECRET")
            .n0("YOUR_PRODUCTION_APP_KEY")
            .o0("YOUR_PRODUCTION_APP_SECRET")

        // The is_production boolean resource is read at runtime, so resource overrides can change
        // this value without code edits.
        builder.h0(context.resources.getBoolean(R.bool.is_production))
            .l0(R.drawable.ic_notification)
            .j0(ContextCompat.d(context, R.color.black))
            .k0(CHANNEL_ID)

        return builder.build()
    }

    override fun onAirshipReady(@NonNull airship: UAirship) {

        setupChannelsPerEnvironment(airship)

        setupTag(airship)

        // This runs after createAirshipConfigOptions, so context is normally already set when
        // PushListener is built here.
        setupListeners(airship)
    }

    private fun setupChannelsPerEnvironment(airship: UAirship) {

        // The channel is built with CHANNEL_ID, the same id given to the config builder. Keep the
        // two equal.
        val channel = g(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW)

        val pushManger = airship.pushManager
        pushManger.y().e(channel)

    }

    private fun setupTag(airship: UAirship) {
        val tagEditor = airship.m().D()
        tagEditor.a(CHANNEL_TAG)
        tagEditor.c()

    }

    private fun setupListeners(airship: UAirship) {
        airship.pushManager.q(PushListener(context))
    }


}
