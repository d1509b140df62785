/*
 * Stateless helpers that classify the device and report orientation from a Context. getDeviceType
 * reads the current UI mode: television and watch map directly, and a missing UiModeManager maps
 * to unknown. Every other mode is split into tablet or phone by the isTablet boolean resource.
 */
package com.news.screens.util

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import com.news.screens.R
import com.news.screens.util.extensions.ContextExtension

object DeviceUtils {
    /**
     * List of possible device types.
     *
     * @param deviceName string display name for the device type
     */
    enum class DeviceType constructor(private val deviceName: String) {
        DEVICE_TYPE_UNKNOWN("Unknown"),
        DEVICE_TYPE_PHONE("phone"),
        DEVICE_TYPE_TABLET("tablet"),
        DEVICE_TYPE_TV("tv"),
        DEVICE_TYPE_WATCH("watch");

        override fun toString(): String {
            return deviceName
        }
    }

    /**
     * Called to find the type of the device.
     *
     * @return the type of the device
     *
     * @see DeviceType
     */
    fun getDeviceType(context: Context): DeviceType =
        with(context) {
            // The as? cast and ?. turn an absent or differently typed service into null, which the
            // first branch catches; a normal or car mode falls through to the else branch.
            when ((getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager)?.currentModeType) {
                null -> DeviceType.DEVICE_TYPE_UNKNOWN
                Configuration.UI_MODE_TYPE_TELEVISION -> DeviceType.DEVICE_TYPE_TV
                Configuration.UI_MODE_TYPE_WATCH -> DeviceType.DEVICE_TYPE_WATCH
                else -> {
                    when {
                        checkIsTablet(this@with) -> DeviceType.DEVICE_TYPE_TABLET
                        else -> DeviceType.DEVICE_TYPE_PHONE
                    }
                }
            }
        }

    fun checkIsTablet(context: Context) = context.resources.getBoolean(R.bool.isTablet)

    fun isInPortraitOrientation(context: Context) = ContextExtension.isInPortraitOrientation(context)
}
