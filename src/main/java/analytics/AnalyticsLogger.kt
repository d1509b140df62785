package analytics

import app.analytics.AnalyticsHub
import modules.Module
import modules.ModuleConfig
import sdk.ApplicationContextHolder
import kotlin.reflect.KClass

/** The analytics module: while enabled, the SDK's events go to an AnalyticsHub. */
object AnalyticsLogger : Module<AnalyticsLogger.Config> {
    data class Config(override val enabled: Boolean = true) : ModuleConfig

    override val moduleId: String = "analytics"
    override val configClass: KClass<Config> get() = Config::class

    override fun initialize(config: Config?, timeSupplier: (() -> Unit)?) {
        if (ApplicationContextHolder.analytics == null) ApplicationContextHolder.analytics = AnalyticsHub()
        timeSupplier?.invoke()
    }

    override fun uninitialize() {
        ApplicationContextHolder.analytics = null
    }

    override fun defaultConfiguration(): Config = Config()

    override fun validatedConfiguration(config: Any): Config = config as? Config ?: Config()
}
