/*
 * Configures Airship at startup and, once it is ready, registers a low-importance notification
 * channel, adds a fixed tag to this device's channel and attaches PushListener. Airship calls
 * createAirshipConfigOptions before onAirshipReady, and the context saved in the first is what the
 * listener later receives.
 */
package com.zensario.tsliveen.pushnotifications

import android.app.NotificationManager
import android.content.Context
import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import com.zensario.tsliveen.R
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import com.urbanairship.push.notifications.NotificationChannelCompat

class WirelessAutopilot : Autopilot() {

    private var context: Context? = null

    companion object {
        private const val CHANNEL_NAME = "com.zensario.tsliveen.CHANNEL_NAME"
        private const val CHANNEL_TAG = "com.zensario.tsliveen.TAG"
        private const val CHANNEL_ID = "com.zensario.tsliveen.CHANNEL_ID"
    }

    override fun createAirshipConfigOptions(@NonNull context: Context): AirshipConfigOptions {
        // Kept for setupListeners; if onAirshipReady ran without this step, PushListener would get
        // null and stay silent.
        this.context = context

        val builder: AirshipConfigOptions.Builder = AirshipConfigOptions.Builder()
            .setDevelopmentAppKey("YOUR_APP_KEY")
            .setDevelopmentAppSecret("YOUR_APP_SECRET")
            .setProductionAppKey("YOUR_PRODUCTION_APP_KEY")
            .setProductionAppSecret("YOUR_PRODUCTION_APP_SECRET")

        // The is_production flag selects whether the production or the development key pair is
        // used. The channel id set here matches the one registered in setupChannelsPerEnvironment.
        builder.setInProduction(context.resources.getBoolean(R.bool.is_production))
            .setNotificationIcon(R.drawable.ic_notification)
            .setNotificationAccentColor(ContextCompat.getColor(context, R.color.black))
            .setNotificationChannel(CHANNEL_ID)

        return builder.build()
    }

    override fun onAirshipReady(@NonNull airship: UAirship) {

        setupChannelsPerEnvironment(airship)

        setupTag(airship)

        setupListeners(airship)
    }

    private fun setupChannelsPerEnvironment(airship: UAirship) {

        // IMPORTANCE_LOW means notifications on this channel show without making a sound.
        val channel = NotificationChannelCompat(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW)

        val pushManger = airship.pushManager
        pushManger.notificationChannelRegistry.createNotificationChannel(channel)

    }

    private fun setupTag(airship: UAirship) {
        val tagEditor = airship.channel.editTags()
        tagEditor.addTag(CHANNEL_TAG)
        // apply commits the pending tag change; without it addTag has no effect.
        tagEditor.apply()

    }

    private fun setupListeners(airship: UAirship) {
        airship.pushManager.addPushListener(PushListener(context))
    }


}
