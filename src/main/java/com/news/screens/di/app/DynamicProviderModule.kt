package com.news.screens.di.app

/**
 * A module whose bindings come from a dynamic provider, an object built by the component itself and
 * handed to the module right after the component is built (see ScreenKitComponent.Builder.build).
 */
abstract class DynamicProviderModule<T : Any> {
    private var dynamicProvider: T? = null

    /** The provider; throws while the component that owns it is not built yet. */
    val dynamicProviderOrThrow: T
        get() = dynamicProvider ?: throw IllegalStateException(
            "${javaClass.simpleName} has no dynamic provider: build the component through build()"
        )

    fun setDynamicProvider(dynamicProvider: T) {
        this.dynamicProvider = dynamicProvider
    }
}
