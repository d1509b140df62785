/*
 * Carries the push-notification flag that EnableAdobeSdkUseCase reads.
 */
package com.wd.mobile.core.domain.pushnotifications

data class AdobeParams(val isPushNotificationEnabled: Boolean)
