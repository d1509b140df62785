package modules

import app.ads.ModuleConnector
import java.util.concurrent.CopyOnWriteArrayList

/** The SDK's modules, initialized with their resolved configuration once the remote config is known. */
object ModuleRegistry {
    private val modules = CopyOnWriteArrayList<Module<*>>()
    private val connectors = CopyOnWriteArrayList<ModuleConnector>()

    fun add(connector: ModuleConnector) {
        connectors.addIfAbsent(connector)
    }

    fun remove(connector: ModuleConnector) {
        connectors.remove(connector)
    }

    fun addModule(module: Module<*>) {
        if (modules.none { it.moduleId == module.moduleId }) modules.add(module)
    }

    /** An enabled module is initialized with its validated config; a disabled one is uninitialized. */
    @Suppress("UNCHECKED_CAST")
    fun initializeEnabledModules(resolver: (Module<*>) -> ModuleConfig) {
        for (module in modules) {
            val typed = module as Module<ModuleConfig>
            val config = typed.validatedConfiguration(resolver(module))
            if (config.enabled) typed.initialize(config, null) else typed.uninitialize()
        }
    }
}
