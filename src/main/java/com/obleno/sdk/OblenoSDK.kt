package com.obleno.sdk

import android.app.Application
import android.content.Context
import adrequest.AdRequest
import app.stream.afr.AfrConfig
import com.ad.core.AdvertisementSettings
import com.obleno.core.init.InitializeListenerAction
import com.obleno.core.privacy.GDPRConsent
import com.obleno.sdk.init.SdkInitializer
import config.AdConfigHolder
import connectivity.ConnectivityMonitor
import consent.ConsentStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import sdk.ApplicationContextHolder
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The SDK's entry: init (through SdkInitializer), the AFR settings, consent, stream metadata and the
 * identifiers the SDK reports.
 */
object OblenoSDK {
    const val SDK_VERSION = com.obleno.core.BuildConfig.OblenoSdkVersion
    private const val PREFS = "obleno_sdk"
    private const val KEY_INSTALLATION_ID = "installationId"

    @JvmField val isInitializing = AtomicBoolean(false)
    @JvmField val isConfigured = AtomicBoolean(false)

    @JvmStatic @Volatile var installationId: String? = null

    /** The latest stream metadata item passed in with setStreamMetadata. */
    @Volatile var metadata: MetadataItem? = null
        private set

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Starts the SDK once; a call while it is initializing or after it is configured does nothing. */
    @JvmOverloads
    fun init(app: Application, swizzConfig: OblenoSDKConfig, onReady: (() -> Unit)? = null) {
        if (isConfigured.get() || !isInitializing.compareAndSet(false, true)) return
        ApplicationContextHolder.init(app)
        ConnectivityMonitor.start(app)
        InitializeListenerAction().run()
        ConsentStore.playerId = swizzConfig.playerId
        scope.launch { SdkInitializer(app, swizzConfig, onReady).invoke() }
    }

    /** The configured installation id, else the one this device stored, else a new one (stored). */
    fun getInstallationId(context: Context, config: OblenoSDKConfig): String? {
        config.installationId?.takeIf { it.isNotBlank() }?.let { return it }
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return prefs.getString(KEY_INSTALLATION_ID, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY_INSTALLATION_ID, it).apply()
        }
    }

    @JvmStatic
    fun isRemoteLoggingEnabled(): Boolean = isConfigured.get()

    @JvmStatic
    fun getSdkVersion(): String = SDK_VERSION

    /** The listener id is the advertising id last read (empty before any read). */
    @JvmStatic
    fun getListenerId(): String = AdvertisementSettings.getCachedAdvertising().id

    /**
     * The URL to play or download a stream or podcast with: the given URL carrying the ad request
     * parameters (listener, consent, session ...). Needs a player id (init).
     */
    @JvmStatic
    fun getStreamUrl(url: String, configuration: OblenoPlaybackSessionConfiguration): String =
        AdRequest(scheme = if (url.startsWith("https")) "https" else "http", server = url)
            .buildSynchronizedUri().toString()

    fun setAfrConfig(afrConfig: AfrConfig) {
        AdConfigHolder.afrConfig = afrConfig
    }

    @JvmStatic
    fun setGdprConsent(consent: GDPRConsent) {
        ConsentStore.gdprConsent = consent
    }

    /** Adds a stream metadata item (the app passes ICY titles). */
    fun setStreamMetadata(item: MetadataItem) {
        metadata = item
    }
}
