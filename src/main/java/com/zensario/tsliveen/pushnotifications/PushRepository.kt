/*
 * Contract for storing the user's push opt-in and playing a push sound.
 */
package com.zensario.tsliveen.pushnotifications

interface PushRepository {
    fun userNotificationEnabled(enabled: Boolean)
    fun setNotificationSound(data: Map<String, String>)
}
