package com.obleno.sdk.init

import modules.Module
import modules.ModuleConfig
import app.syrofen.SyroFenManager

/**
 * Obtain the configuration of a [Module] from the SyroFen.
 *
 * If there's no configuration provided, a default configuration is obtained.
 *
 * This is the callback that the [ModuleRegistry] calls when it needs a [ModuleConfig] of a
 * [Module] in order to initialize it.
 */
object ModuleConfigResolver : Function1<Module<*>, ModuleConfig> {
    override fun invoke(moduleLifecycle: Module<*>): ModuleConfig {
        // Falls back to the module's default when the entry is missing or, because of the safe
        // cast, is not a ModuleConfig.
        return SyroFenManager.syroFen.modules[moduleLifecycle.moduleId] as? ModuleConfig
            ?: moduleLifecycle.defaultConfiguration()
    }
}
