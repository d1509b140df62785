package com.wd.mobile.frames.frames.pushnotifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import com.wd.mobile.frames.frames.pushnotifications.model.PushNotificationsState

import javax.inject.Inject

class PushNotificationsViewModel @Inject constructor(private val userPreferencesRepository: UserPreferencesRepository) :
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
}
