/*
 * Shared string constants naming push-related keys and the push platform value.
 */
package com.zensario.tsliveen.pushnotifications

object PushCommons {
    const val PUSH_PLATFORM_VALUE = "gcm"
    const val PUSH_PLATFORM_KEY = "pushPlatform"
    const val PUSH_CPN_KEY = "CPN"
    const val PUSH_OPTEDIN_KEY = "optedIn"
}
