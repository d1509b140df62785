package app.syrofen

import com.obleno.core.zc.ZCEventType
import com.obleno.core.zc.model.SyroFen
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the SDK's remote configuration. Without a remote config for the installation id the
 * defaults of SyroFen stay in force; listeners get each configuration that is set.
 */
object SyroFenManager {
    @Volatile var syroFen: SyroFen = SyroFen()
        private set
    private val listeners = CopyOnWriteArrayList<ZcListener>()
    @Volatile var installationId: String? = null
        private set

    fun initialize() {
        update(syroFen, ZCEventType.DEFAULT)
    }

    fun addListener(listener: ZcListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
        listener.onReceiveZCEvent(syroFen, ZCEventType.DEFAULT)
    }

    /**
     * Records the installation id the config is kept for. Returns whether a remote config for it was
     * obtained; there is no config service here, so the defaults are used (false).
     */
    fun setSyncedInstallationId(id: String?): Boolean {
        installationId = id
        return false
    }

    fun update(config: SyroFen, eventType: ZCEventType) {
        syroFen = config
        listeners.forEach { it.onReceiveZCEvent(config, eventType) }
    }
}
