package ads

import app.rad.PeriodicUploadTask
import app.rad.RadConfig
import app.rad.RadEventStore
import app.rad.UploadSessionManager
import modules.Module
import modules.ModuleConfig
import rad.RadController
import sdk.ApplicationContextHolder
import kotlin.reflect.KClass

/** The ad module: ad requests and playback. Its config only switches it on or off. */
object AdModule : Module<AdModule.Config> {
    data class Config(override val enabled: Boolean = true) : ModuleConfig

    override val moduleId: String = "ads"
    override val configClass: KClass<Config> get() = Config::class
    @Volatile var currentConfiguration = Config()
        private set

    /** Also starts RAD (podcast listening measurement) unless the remote config turned it off. */
    override fun initialize(config: Config?, timeSupplier: (() -> Unit)?) {
        if (config != null) currentConfiguration = config
        val context = ApplicationContextHolder.applicationContext
        if (context != null && !RadController.disabled && RadEventStore.db == null) {
            RadEventStore.setup(context, RadEventStore.expireEventsTime)
            UploadSessionManager.setup(context, emptyMap())
            RadConfig.handler.post(PeriodicUploadTask())
        }
        timeSupplier?.invoke()
    }

    override fun uninitialize() {
        currentConfiguration = Config(enabled = false)
    }

    override fun defaultConfiguration(): Config = Config()

    override fun validatedConfiguration(config: Any): Config = config as? Config ?: currentConfiguration
}
