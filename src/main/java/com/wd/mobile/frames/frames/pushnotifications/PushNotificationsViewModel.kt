package com.wd.mobile.frames.frames.pushnotifications

import android.app.Application
import android.content.Intent
import android.provider.Settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import com.wd.mobile.frames.frames.pushnotifications.model.PushNotificationsState

import javax.inject.Inject

class PushNotificationsViewModel @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val application: Application,
) :
    ViewModel() {
    private val _pushNotificationLiveData =
        MutableLiveData<PushNotificationsState>(PushNotificationsState.Settings(userPreferencesRepository.pushNotificationEnabled))

    /** The stored push setting, which the switch rows of the screen show. */
    val pushNotificationLiveData: LiveData<PushNotificationsState> = _pushNotificationLiveData

    fun togglePushNotificationsState(isChecked: Boolean){
        // Stores the choice and hands it to every switch row that observes the setting.
        userPreferencesRepository.pushNotificationEnabled = isChecked
        _pushNotificationLiveData.value = PushNotificationsState.Settings(isChecked)
    }

    /** Posts the notification state in force: the system permission and the stored setting together. */
    fun updateNotificationSettings(globalPushNotificationSetting: Boolean, pushNotificationEnabled: Boolean) {
        _pushNotificationLiveData.value =
            PushNotificationsState.UpdateNotificationState(globalPushNotificationSetting && pushNotificationEnabled)
    }

    /** Opens the system's notification settings of this app, where notifications are allowed or blocked. */
    fun startNotificationsSettingsScreen() {
        application.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, application.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
