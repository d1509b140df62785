package modules

import kotlin.reflect.KClass

/** A part of the SDK that the remote config turns on or off (ModuleRegistry). */
interface Module<C : ModuleConfig> {
    val moduleId: String
    val configClass: KClass<C>

    fun initialize(config: C?, timeSupplier: (() -> Unit)?)
    fun uninitialize()
    fun defaultConfiguration(): C
    fun validatedConfiguration(config: Any): C
}
