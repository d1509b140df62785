/*
 * Declares push operations: Adobe push setup from app metadata and a token, PII consent with a cpn
 * value, and notification tracking.
 */
package com.wd.mobile.core.domain.pushnotifications

import com.wd.mobile.core.domain.appmetadata.entity.AppMetaDataEntity

interface PushNotificationRepository {

    fun initAdobePushNotifications(
        appMetaDataEntity: AppMetaDataEntity,
        token: String
    )
    fun collectPii(
        optedIn: Boolean,
        cpn: String,
    )
    /**
     * All three tracking calls take the same nullable identifiers, so implementations must accept
     * missing values.
     */
    fun onMessageReceived(
        deliveryId: String?,
        messageId: String?,
        acsDeliveryTracking: String?
    )
    fun onNotificationOpened(
        deliveryId: String?,
        messageId: String?,
        acsDeliveryTracking: String?
    )
    fun onNotificationDismissed(
        deliveryId: String?,
        messageId: String?,
        acsDeliveryTracking: String?
    )
}
