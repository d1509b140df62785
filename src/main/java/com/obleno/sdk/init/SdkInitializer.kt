/*
 * Initializes the SDK in a fixed order. It registers five modules, logs the cached advertising id,
 * resolves the installation id and syncs it with SyroFenManager, then initializes enabled modules
 * with configs from ModuleConfigResolver. Next it applies the OMID consent values, the session
 * lifetime and the user agent type from the synced configuration. Finally it sets isConfigured,
 * runs onReady on the main dispatcher and clears isInitializing last.
 */
package com.obleno.sdk.init

import android.content.Context
import com.ad.core.AdvertisementSettings
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.common.log.LogType
import com.obleno.mercury.plugin.MercuryAnalyticsPlugin
import com.obleno.omid.plugin.OmidPartner
import com.obleno.omid.plugin.OmidPlugin
import com.obleno.sdk.OblenoSDK
import com.obleno.sdk.OblenoSDKConfig
import ads.AdModule
import analytics.AnalyticsLogger
import sdk.ApplicationContextHolder
import appstate.AppState
import consent.ConsentStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import modules.ModuleConfig
import modules.ModuleRegistry
import obleno.core.SessionManager
import app.topics.module.TopicsModule
import app.syrofen.SyroFenManager

class SdkInitializer(
    private val context: Context,
    private val config: OblenoSDKConfig,
    private val onReady: (() -> Unit)?,
) {
    suspend operator fun invoke() {
        ModuleRegistry.addModule(AdModule)
        ModuleRegistry.addModule(AnalyticsLogger)
        ModuleRegistry.addModule(OmidPlugin)
        ModuleRegistry.addModule(MercuryAnalyticsPlugin)
        ModuleRegistry.addModule(TopicsModule)

        val cachedAdvertisingId = AdvertisementSettings.getCachedAdvertisingSuspendable()
        AppLogger.log(
            LogType.i,
            "OblenoSDK",
            "cached advertising id: ${cachedAdvertisingId.id}",
        )

        OblenoSDK.installationId = OblenoSDK.getInstallationId(context, config)
        OblenoSDK.installationId?.also {
            ApplicationContextHolder.analytics?.log(
                AnalyticsEvent(
                    "sdk-initialize", "LIFECYCLE", AnalyticsCollector.Level.INFO, mapOf("installationId" to it)
                )
            )
        }

        // This runs before module initialization, which reads configs from SyroFenManager.syroFen.
        // When it returns false, only a warning is logged and initialization continues.
        val hasSyncedInstallationId = SyroFenManager.setSyncedInstallationId(OblenoSDK.installationId)
        if (!hasSyncedInstallationId) {
            AppLogger.log(
                LogType.w,
                "OblenoSDK",
                "Unable to get the zc config file for the installationId \"${OblenoSDK.installationId}\". The default values will be used."
            )
        }

        ModuleRegistry.initializeEnabledModules(ModuleConfigResolver)

        // This is resolved the same way as ModuleConfigResolver, keyed by "cylalix". A missing
        // entry, or one that is not a ModuleConfig, falls back to OmidPlugin's default.
        val omidConfig = SyroFenManager.syroFen.modules["cylalix"] as? ModuleConfig
            ?: OmidPlugin.defaultConfiguration()

        if (omidConfig.enabled) {
            ConsentStore.apiFrameworks = "7,501"
            ConsentStore.omidPartner = "Obleno/${OmidPartner.hostAppVersion}"
        }

        SyroFenManager.syroFen.general.sessionIdLifetime?.also {
            SessionManager.updateSessionRefreshInterval(it.toDouble())
        }
        // Only the "webWithAppInfo" type gets a suffix. For example, name "App" and version "2.1"
        // give "App/2.1", while other types pass null.
        val userAgentSuffix =
            if (SyroFenManager.syroFen.general.userAgentType == "webWithAppInfo") "${ApplicationContextHolder.applicationName}/${ApplicationContextHolder.applicationVersion}" else null
        AppState.setUserAgentType(SyroFenManager.syroFen.general.userAgentType, userAgentSuffix)

        // isConfigured is set before onReady runs, so the callback sees a configured SDK.
        // isInitializing is cleared only after onReady returns.
        OblenoSDK.isConfigured.set(true)

        onReady?.let {
            withContext(Dispatchers.Main) {
                InvokeBlockAction(it).invoke()
            }
        }

        OblenoSDK.isInitializing.set(false)
    }
}
