package com.wd.mobile.frames.frames.pushnotifications

import androidx.lifecycle.ViewModel

import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository

import javax.inject.Inject

class PushNotificationsViewModel @Inject constructor(private val userPreferencesRepository: UserPreferencesRepository) :
    ViewModel() {
    fun togglePushNotificationsState(isChecked: Boolean){
        // Only stores the choice; the switch view holder reads it back when it is created.
        userPreferencesRepository.pushNotificationEnabled = isChecked
    }
}
