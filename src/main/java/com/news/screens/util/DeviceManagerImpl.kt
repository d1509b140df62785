/*
 * Classifies the device as TV, watch, tablet or phone once, at construction, and exposes the
 * result as deviceType. The UI mode service settles TV and watch; any other mode is decided by a
 * boolean resource, and a missing UiModeManager gives unknown.
 */
package com.news.screens.util

import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import com.news.screens.R

open class DeviceManagerImpl(application: Application) : DeviceManager {

    /**
     * Evaluated once in the constructor, so the stored type does not follow later UI mode changes.
     */
    override val deviceType: DeviceManager.DeviceType = getDeviceType(application)

    open fun getDeviceType(context: Context): DeviceManager.DeviceType {

        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
            ?: return DeviceManager.DeviceType.DEVICE_TYPE_UNKNOWN

        return when (uiModeManager.currentModeType) {
            Configuration.UI_MODE_TYPE_TELEVISION -> DeviceManager.DeviceType.DEVICE_TYPE_TV
            Configuration.UI_MODE_TYPE_WATCH -> DeviceManager.DeviceType.DEVICE_TYPE_WATCH
            else -> {
                when {
                    checkIsTablet(context) -> DeviceManager.DeviceType.DEVICE_TYPE_TABLET
                    else -> DeviceManager.DeviceType.DEVICE_TYPE_PHONE
                }
            }
        }
    }

    open fun checkIsTablet(context: Context) = context.resources.getBoolean(R.bool.isTablet)
}
