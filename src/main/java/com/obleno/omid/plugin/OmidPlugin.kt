package com.obleno.omid.plugin

import modules.Module
import modules.ModuleConfig
import kotlin.reflect.KClass

/** The OMID (Open Measurement) module; while it is enabled, ad requests announce OMID support. */
object OmidPlugin : Module<OmidPlugin.Config> {
    data class Config(override val enabled: Boolean = true) : ModuleConfig

    override val moduleId: String = "cylalix"
    override val configClass: KClass<Config> get() = Config::class
    @Volatile var currentConfiguration = Config()
        private set

    override fun initialize(config: Config?, timeSupplier: (() -> Unit)?) {
        if (config != null) currentConfiguration = config
        timeSupplier?.invoke()
    }

    override fun uninitialize() {
        currentConfiguration = Config(enabled = false)
    }

    override fun defaultConfiguration(): Config = Config()

    override fun validatedConfiguration(config: Any): Config = config as? Config ?: currentConfiguration
}
