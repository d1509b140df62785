package sdk

import android.app.Application
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import appstate.AppState
import com.obleno.common.analytics.AnalyticsCollector

/**
 * The application context the SDK was started with (OblenoSDK.init), its name and version, and the
 * analytics collector of the running SDK.
 */
object ApplicationContextHolder {
    @get:JvmName("applicationContext")
    @Volatile var applicationContext: Context? = null

    @get:JvmName("analytics")
    @Volatile var analytics: AnalyticsCollector? = null

    var applicationName: String? = null
    var applicationVersion: String? = null

    fun init(app: Application) {
        applicationContext = app.applicationContext
        applicationName = app.applicationInfo.loadLabel(app.packageManager).toString()
        applicationVersion = try {
            app.packageManager.getPackageInfo(app.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppState)
    }

    fun getApplicationContext(): Context? = applicationContext

    /** The context of the integrating app; the SDK runs inside it, so it is the application's. */
    fun getIntegratorContext(): Context? = applicationContext

    fun getAnalytics(): AnalyticsCollector? = analytics

    fun isInForeground(): Boolean = AppState.isInForeground

    fun addListener(listener: DefaultLifecycleObserver) {
        ProcessLifecycleOwner.get().lifecycle.addObserver(listener)
    }

    fun removeListener(listener: DefaultLifecycleObserver) {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(listener)
    }
}
