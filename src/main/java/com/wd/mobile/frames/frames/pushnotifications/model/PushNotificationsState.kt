package com.wd.mobile.frames.frames.pushnotifications.model

/**
 * What the push switch shows: the stored setting.
 */
sealed class PushNotificationsState {
    data class Settings(val notificationSetting: Boolean) : PushNotificationsState()
    data class UpdateNotificationState(val notificationState: Boolean) : PushNotificationsState()
}
