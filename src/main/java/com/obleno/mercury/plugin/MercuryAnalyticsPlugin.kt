package com.obleno.mercury.plugin

import com.obleno.mercury.plugin.config.ConfigMercuryAnalyticsPlugin
import modules.Module
import kotlin.reflect.KClass

/** The Mercury analytics module: records the SDK's analytics events and uploads them. */
object MercuryAnalyticsPlugin : Module<ConfigMercuryAnalyticsPlugin> {
    override val moduleId: String = "mercury"
    override val configClass: KClass<ConfigMercuryAnalyticsPlugin> get() = ConfigMercuryAnalyticsPlugin::class
    @Volatile var currentConfiguration = ConfigMercuryAnalyticsPlugin()
        private set

    override fun initialize(config: ConfigMercuryAnalyticsPlugin?, timeSupplier: (() -> Unit)?) {
        if (config != null) currentConfiguration = config
        timeSupplier?.invoke()
    }

    override fun uninitialize() {
        currentConfiguration = ConfigMercuryAnalyticsPlugin(enabled = false)
    }

    override fun defaultConfiguration(): ConfigMercuryAnalyticsPlugin = ConfigMercuryAnalyticsPlugin()

    override fun validatedConfiguration(config: Any): ConfigMercuryAnalyticsPlugin =
        config as? ConfigMercuryAnalyticsPlugin ?: currentConfiguration
}
