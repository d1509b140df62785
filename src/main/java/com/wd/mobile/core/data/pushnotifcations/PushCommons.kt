/*
 * Keys and the platform value that collectPii sends to MobileCore.
 */
package com.wd.mobile.core.data.pushnotifcations

object PushCommons {
    const val PUSH_PLATFORM_KEY = "pushPlatform"
    const val PUSH_PLATFORM_VALUE = "gcm"
    const val PUSH_OPTEDIN_KEY = "optedIn"
    const val PUSH_CPN_KEY = "CPN"
}
