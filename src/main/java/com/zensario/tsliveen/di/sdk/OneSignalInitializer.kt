/*
 * Sets up OneSignal push at startup and routes opened notifications. Location sharing and log
 * levels are set before initWithContext, followed by the app id and the stored user CPN as the
 * external user id. Taps on notifications whose launch URL is on the brand domain open inside
 * WDWebActivity.
 */
package com.zensario.tsliveen.di.sdk

import android.content.Context
import android.content.Intent
import com.onesignal.OneSignal
import com.zensario.tsliveen.R
import com.zensario.tsliveen.application.WDApp
import com.zensario.tsliveen.ui.web.WDWebActivity
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import com.wd.mobile.core.ext.toUri
import javax.inject.Inject

class OneSignalInitializer @Inject constructor(
    private val context: Context,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val featureConfig: FeatureConfig,
) : Initializer {
    override fun initialize() {
        OneSignal.setLocationShared(false)
        // The first level applies to logcat output, the second to on-device visual alerts.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        OneSignal.initWithContext(context as WDApp)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
        OneSignal.setExternalUserId(userPreferencesRepository.userCpn)
        // This is an exact match, so in-app messages are paused here only on the third launch; on
        // launch 2 or 4 this check does nothing.
        if (userPreferencesRepository.appLaunchesCounter == 3) {
            OneSignal.pauseInAppMessages(true)
        }
        OneSignal.setNotificationOpenedHandler { openedResult ->
            if (openedResult.notification.launchURL.toUri().host == context.resources.getString(R.string.brand_domain)) {
                val intent = Intent(context, WDWebActivity::class.java).apply {
                    putExtra("web_url", openedResult.notification.launchURL)
                    // The flag is needed because the activity is started from the application
                    // context rather than from an activity. Launch URLs on other hosts are ignored
                    // by this handler.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }
        }
    }
}
