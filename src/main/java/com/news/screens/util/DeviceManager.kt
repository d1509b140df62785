package com.news.screens.util

/**
 * Interface to implement when building a custom manager for handling device related tasks.
 */
interface DeviceManager {

    /**
     * Called to find the type of the device.
     *
     * @return the type of the device
     *
     * @see DeviceManager.DeviceType
     */
    val deviceType: DeviceType

    /**
     * List of possible device types.
     *
     * @param deviceName string display name for the device type
     */
    enum class DeviceType constructor(private val deviceName: String) {
        /**
         * Display names are lower case except "Unknown". DeviceInfoInterceptor sends them as they
         * stand.
         */
        DEVICE_TYPE_UNKNOWN("Unknown"),
        DEVICE_TYPE_PHONE("phone"),
        DEVICE_TYPE_TABLET("tablet"),
        DEVICE_TYPE_TV("tv"),
        DEVICE_TYPE_WATCH("watch");

        /**
         * Returns the display name, so string use yields e.g. "phone".
         */
        override fun toString(): String {
            return deviceName
        }
    }
}
