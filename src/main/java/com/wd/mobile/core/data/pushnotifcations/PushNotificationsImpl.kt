/*
 * Connects the app's push notifications to the Adobe Mobile SDK. initAdobePushNotifications
 * registers the SDK extensions. When the push feature flag is on, it also configures MobileCore
 * with the app ID, passes the push token to MobileCore and stores the Experience Cloud ID; when
 * the flag is off, it reports the user as opted out. The three notification callbacks then go
 * through trackNotification, which sends a "tracking" action only for messages whose
 * delivery-tracking flag is "on".
 */
package com.wd.mobile.core.data.pushnotifcations

import android.app.Application
import android.util.Log

import com.adobe.marketing.mobile.Campaign
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.InvalidInitException
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.UserProfile
import com.wd.mobile.core.data.pushnotifcations.PushCommons.PUSH_CPN_KEY
import com.wd.mobile.core.data.pushnotifcations.PushCommons.PUSH_OPTEDIN_KEY
import com.wd.mobile.core.data.pushnotifcations.PushCommons.PUSH_PLATFORM_KEY
import com.wd.mobile.core.data.pushnotifcations.PushCommons.PUSH_PLATFORM_VALUE
import com.wd.mobile.core.domain.appmetadata.entity.AppMetaDataEntity
import com.wd.mobile.core.domain.pushnotifications.PushNotificationRepository
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import com.wd.mobile.core.ext.log

import timber.log.Timber

internal class PushNotificationsImpl(
    private val application: Application,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val adobeCore: AdobeCore,
) : PushNotificationRepository {

    private fun setPushIdentifier(token: String) {
        MobileCore.setPushIdentifier(token)
    }

    override fun collectPii(optedIn: Boolean, cpn: String) {
        // optedIn is sent as the text "true" or "false", and the platform key always carries the
        // fixed PushCommons value.
        val userInfo = mapOf(
            PUSH_PLATFORM_KEY to PUSH_PLATFORM_VALUE,
            PUSH_OPTEDIN_KEY to optedIn.toString(),
            PUSH_CPN_KEY to cpn,
        )

        MobileCore.collectPii(userInfo)
    }

    override fun initAdobePushNotifications(appMetaDataEntity: AppMetaDataEntity, token: String) {
        MobileCore.setApplication(application)
        MobileCore.setLogLevel(LoggingMode.DEBUG)
        try {
            Campaign.registerExtension()
            Identity.registerExtension()
            Lifecycle.registerExtension()
            Signal.registerExtension()
            UserProfile.registerExtension()
            // Only this branch calls MobileCore.start and sets an app ID, so with the flag off the
            // extensions are registered but never started.
            if (appMetaDataEntity.featureFlags.isPushNotificationsEnabled) {
                setAdobeAppId(appMetaDataEntity)
                setPushIdentifier(token)
                // The ID comes back in a callback, so experienceCloudId may be written after this
                // method returns.
                Identity.getExperienceCloudId { ecid ->
                    userPreferencesRepository.experienceCloudId = ecid
                }
            } else {

                // Sends the stored CPN with optedIn false, without configuring an app ID first.
                collectPii(optedIn = false, cpn = userPreferencesRepository.userCpn)
            }
        } catch (e: InvalidInitException) {
            // A failed registration is only logged at debug level, and every step after the
            // failing one is skipped.
            Timber.d(e)
        }
    }

    override fun onMessageReceived(deliveryId: String?, messageId: String?, acsDeliveryTracking: String?) {
        trackNotification(deliveryId, messageId, acsDeliveryTracking, NOTIFICATION_IMPRESSION_TRACKER)
    }

    override fun onNotificationOpened(deliveryId: String?, messageId: String?, acsDeliveryTracking: String?) {
        // Opening records impression, dismiss and open in that order, so an opened message also
        // counts as seen and dismissed.
        trackNotification(deliveryId, messageId, acsDeliveryTracking, NOTIFICATION_IMPRESSION_TRACKER)
        trackNotification(deliveryId, messageId, acsDeliveryTracking, NOTIFICATION_DISMISS_TRACKER)
        trackNotification(deliveryId, messageId, acsDeliveryTracking, NOTIFICATION_OPEN_TRACKER)
    }

    override fun onNotificationDismissed(deliveryId: String?, messageId: String?, acsDeliveryTracking: String?) {
        // Dismissal records impression then dismiss, but not open.
        trackNotification(deliveryId, messageId, acsDeliveryTracking, NOTIFICATION_IMPRESSION_TRACKER)
        trackNotification(deliveryId, messageId, acsDeliveryTracking, NOTIFICATION_DISMISS_TRACKER)
    }

    private fun setAdobeAppId(appMetaDataEntity: AppMetaDataEntity) {
        // configureWithAppID and lifecycle registration run inside the start callback, after the
        // registered extensions have started.
        MobileCore.start {
            MobileCore.configureWithAppID(appMetaDataEntity.adobeIdentifier)
            adobeCore.registerActivityLifecycle()
        }
    }

    private fun trackNotification(
        deliveryId: String?,
        messageId: String?,
        acsDeliveryTracking: String?,
        trackingId: String,
    ) {
        val data: MutableMap<String, String> = HashMap()
        // The message is skipped if either ID is missing or if the tracking flag is anything but
        // "on", including null; for example, acsDeliveryTracking "off" sends nothing.
        if (deliveryId != null && messageId != null && acsDeliveryTracking == ACS_DELIVERY_TRACKING_VALUE) {
            //deliveryId: unique ID used to identify each Marketing Cloud outbound that was sent to the device.
            data[TRACKING_DELIVERY_ID] = deliveryId
            //messageId: unique ID used to identify the Marketing Cloud message/experiment variant.
            data[TRACKING_BROAD_LOG_ID] = messageId
            //action: Integer values 1,2,7 used to label each part of the notification lifecycle.
            data[TRACKING_ACTION] = trackingId
            MobileCore.trackAction(TRACKING, data)
            log(Log.DEBUG, "PushTracking: $data")
        }
    }

    companion object {
        private const val TRACKING = "tracking"
        private const val TRACKING_DELIVERY_ID = "deliveryId"
        private const val TRACKING_BROAD_LOG_ID = "broadlogId"
        private const val TRACKING_ACTION = "action"
        private const val ACS_DELIVERY_TRACKING_VALUE = "on"
        /**
         * These codes are strings because the tracking data map holds only strings.
         */
        const val NOTIFICATION_OPEN_TRACKER = "1"
        const val NOTIFICATION_DISMISS_TRACKER = "2"
        const val NOTIFICATION_IMPRESSION_TRACKER = "7"
    }
}
