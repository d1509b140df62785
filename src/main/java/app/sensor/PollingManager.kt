/*
 * Keeps one outside-ad-break collector plus one collector per AdSource, and lets the outside one
 * poll only while no mapped collector is active. Map access is guarded by synchronizing on the map
 * itself. startCollecting registers moduleConnector, initializes transitionManager and requests
 * advertising settings with a callback that holds this manager. cleanup undoes that registration
 * and stops every collector.
 */
package app.sensor

import androidx.annotation.VisibleForTesting
import app.ads.AdSource
import app.ads.DbMigrationType
import app.ads.ModuleConnector
import app.transition.TransitionManagerInitializer
import com.ad.core.AdvertisementSettings
import com.obleno.core.zc.model.SyroFenMotionActivity
import com.obleno.datacollector.config.ConfigPolling

class PollingManager(
    private val baseURL: String,
    private val configPolling: ConfigPolling,
    private val syroFenMotionActivity: SyroFenMotionActivity
) {
    @VisibleForTesting
    internal var outsidePollingCollector: PollingCollector? = null

    @VisibleForTesting
    internal val pollingCollectorMap: MutableMap<AdSource, PollingCollector> = mutableMapOf()

    @VisibleForTesting
    internal val transitionManager: TransitionManagerInitializer by lazy {
        TransitionManagerInitializer(this)
    }

    @VisibleForTesting
    internal val moduleConnector: ModuleConnector = ModuleListener(this)

    // the outside collector only runs while no per-ad collector is active
    private fun updateOutsidePollingCollectorState() {
        synchronized(pollingCollectorMap) {
            // For example, one active entry out of two gives false, and an empty map gives true.
            val shouldBeActive = pollingCollectorMap.none { it.value.isActive }
            outsidePollingCollector?.isActive = shouldBeActive
        }
    }

    fun cleanup() {
        // Cleaning up before dropping the reference lets the collector remove its pending timer
        // task.
        outsidePollingCollector?.cleanup(); outsidePollingCollector = null
        transitionManager.cleanup()
        DbMigrationType.remove(moduleConnector)
        synchronized(pollingCollectorMap) {
            pollingCollectorMap.values.forEach { it.cleanup() }
        }
    }

    fun startCollecting() {
        DbMigrationType.add(moduleConnector)
        transitionManager.initialize()
        AdvertisementSettings.getAdvertisingSettings(AdvertisingSettingsCallback(this))
    }
}
