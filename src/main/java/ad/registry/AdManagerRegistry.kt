package ad.registry

import admanager.AdManager
import java.util.concurrent.CopyOnWriteArrayList

/** The ad managers the SDK's ad requests created, in order. */
object AdManagerRegistry {
    val adManagers = CopyOnWriteArrayList<AdManager>()

    fun adManagerCreatedWith(adManager: AdManager) {
        adManagers.add(adManager)
    }
}
