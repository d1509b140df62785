/*
 * Wraps the caller's push-notification flag in a Single that emits it unchanged when subscribed.
 */
package com.wd.mobile.core.domain.pushnotifications

import io.reactivex.Single

import javax.inject.Inject

class EnableAdobeSdkUseCase
@Inject constructor() {

    fun buildUseCase(params: AdobeParams): Single<Boolean> = Single.fromCallable {
        params.isPushNotificationEnabled
    }
}
