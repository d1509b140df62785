/*
 * Declares the Dagger subcomponent for objects that live as long as one screen. Its builder makes
 * a new dynamic provider module and hands it to the generated builder. It then builds the
 * component and passes the built component's dynamic provider back into that module.
 */
package com.news.screens.di.screen

import com.news.screens.ui.BaseContainerView

import dagger.Subcomponent

/**
 * Subcomponent representing ScreenKit objects scoped to a single screen lifetime.
 */
@Subcomponent(modules = [ScreenKitScreenModule::class])
@ScreenScope
abstract class ScreenKitScreenSubcomponent {

    abstract fun dynamicProvider(): ScreenKitScreenDynamicProvider

    abstract fun inject(injected: BaseContainerView.Injected)

    abstract class Builder<C : ScreenKitScreenSubcomponent, B : Builder<C, B>> {

        abstract fun setScreenKitScreenDynamicProviderModule(
            screenKitScreenDynamicProviderModule: ScreenKitScreenDynamicProviderModule
        ): B

        abstract fun _build(): C

        open fun build(): C {
            val screenKitScreenDynamicProviderModule = ScreenKitScreenDynamicProviderModule()
            val screenKitScreenSubcomponent = setScreenKitScreenDynamicProviderModule(
                screenKitScreenDynamicProviderModule
            )._build()
            // The provider comes from the finished component, so this step can only run after
            // _build returns.
            screenKitScreenDynamicProviderModule.setDynamicProvider(screenKitScreenSubcomponent.dynamicProvider())
            return screenKitScreenSubcomponent
        }
    }

    @Subcomponent.Builder
    abstract class DefaultBuilder : Builder<ScreenKitScreenSubcomponent, DefaultBuilder>()
}
