package com.wd.mobile.core.domain.pushnotifications

import d.b.c0

import javax.inject.Inject

class EnableAdobeSdkUseCase
@Inject constructor() {

    // The result is params.isPushNotificationEnabled itself; nothing else is checked.
    fun buildUseCase(params: AdobeParams): c0<Boolean> = c0.s {
        params.isPushNotificationEnabled
    }
}
