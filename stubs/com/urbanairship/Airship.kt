// Stand-in for the Airship (Urban Airship) Android SDK core (not served), called members only, plus
// the start its library manifest gives it: AutopilotProvider takes off with the Autopilot that the
// app's manifest names under "com.urbanairship.autopilot". No Airship server is reached.
package com.urbanairship

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import com.urbanairship.channel.AirshipChannel
import com.urbanairship.push.PushManager

class AirshipConfigOptions private constructor(builder: Builder) {
    val developmentAppKey = builder.developmentAppKey
    val developmentAppSecret = builder.developmentAppSecret
    val productionAppKey = builder.productionAppKey
    val productionAppSecret = builder.productionAppSecret
    val inProduction = builder.inProduction
    val notificationIcon = builder.notificationIcon
    val notificationAccentColor = builder.notificationAccentColor
    val notificationChannel = builder.notificationChannel

    /** The key pair of the environment in use. */
    val appKey get() = if (inProduction) productionAppKey else developmentAppKey

    class Builder {
        internal var developmentAppKey: String? = null
        internal var developmentAppSecret: String? = null
        internal var productionAppKey: String? = null
        internal var productionAppSecret: String? = null
        internal var inProduction = false
        internal var notificationIcon = 0
        internal var notificationAccentColor = 0
        internal var notificationChannel: String? = null

        fun setDevelopmentAppKey(key: String) = apply { developmentAppKey = key }
        fun setDevelopmentAppSecret(secret: String) = apply { developmentAppSecret = secret }
        fun setProductionAppKey(key: String) = apply { productionAppKey = key }
        fun setProductionAppSecret(secret: String) = apply { productionAppSecret = secret }
        fun setInProduction(inProduction: Boolean) = apply { this.inProduction = inProduction }
        fun setNotificationIcon(icon: Int) = apply { notificationIcon = icon }
        fun setNotificationAccentColor(color: Int) = apply { notificationAccentColor = color }
        fun setNotificationChannel(channel: String) = apply { notificationChannel = channel }
        fun build() = AirshipConfigOptions(this)
    }
}

class UAirship private constructor(val application: Application, val airshipConfigOptions: AirshipConfigOptions) {
    val pushManager = PushManager(application)
    val channel = AirshipChannel()

    companion object {
        private var shared: UAirship? = null

        @JvmStatic
        fun shared(): UAirship = shared ?: throw IllegalStateException("Take off must be called first")

        /** Starts the SDK once per application with the given options; the callback gets the ready instance. */
        @JvmStatic
        fun takeOff(application: Application, options: AirshipConfigOptions, onReady: (UAirship) -> Unit) {
            if (shared?.application === application) return
            val airship = UAirship(application, options)
            shared = airship
            onReady(airship)
        }
    }
}

abstract class Autopilot {
    open fun createAirshipConfigOptions(context: Context): AirshipConfigOptions? = null

    open fun onAirshipReady(airship: UAirship) {}

    companion object {
        const val AUTOPILOT_MANIFEST_KEY = "com.urbanairship.autopilot"

        /** Takes off with the Autopilot class the manifest names; nothing happens without one. */
        @JvmStatic
        fun automaticTakeOff(context: Context) {
            val application = context.applicationContext as Application
            val info = application.packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
            val name = info.metaData?.getString(AUTOPILOT_MANIFEST_KEY) ?: return
            val autopilot = Class.forName(name).getDeclaredConstructor().newInstance() as Autopilot
            val options = autopilot.createAirshipConfigOptions(application) ?: return
            UAirship.takeOff(application, options) { autopilot.onAirshipReady(it) }
        }
    }
}

/** Starts Airship with the app, as the SDK's library manifest does. */
class AutopilotProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        Autopilot.automaticTakeOff(context!!)
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
