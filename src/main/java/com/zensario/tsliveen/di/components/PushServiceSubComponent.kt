/*
 * Dagger subcomponent that field-injects the notification dismiss receiver and the messaging
 * service.
 */
package com.zensario.tsliveen.di.components

import com.zensario.tsliveen.pushnotifications.NotificationDismissReceiver
import com.zensario.tsliveen.pushnotifications.PushService

import dagger.Subcomponent

@Subcomponent
interface PushServiceSubComponent {
    fun inject(receiver: NotificationDismissReceiver)
    fun inject(service: PushService)

}
