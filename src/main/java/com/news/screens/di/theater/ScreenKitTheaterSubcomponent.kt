/*
 * Declares the Dagger subcomponent for objects that live as long as one theater, with the Activity
 * bound as an instance. It injects the theater activity and persisted screen presenters, and it
 * hands out builders for child screen subcomponents. Building follows the same order as the screen
 * builder: the module goes in, _build runs, then the component's dynamic provider goes back into
 * the module.
 */
package com.news.screens.di.theater

import android.app.Activity

import com.news.screens.di.screen.ScreenKitScreenSubcomponent
import com.news.screens.ui.theater.TheaterActivity
import com.news.screens.ui.theater.persistedscreen.PersistedScreenPresenterInjected

import dagger.BindsInstance
import dagger.Subcomponent

/**
 * Subcomponent representing ScreenKit objects scoped to a single theater lifetime.
 */
@Subcomponent(modules = [ScreenKitTheaterModule::class])
@TheaterScope
abstract class ScreenKitTheaterSubcomponent {

    /**
     * Screen subcomponents made from this builder are children of this theater component.
     */
    abstract fun screenSubcomponentBuilder(): ScreenKitScreenSubcomponent.Builder<*, *>

    abstract fun dynamicProvider(): ScreenKitTheaterDynamicProvider

    abstract fun inject(presenter: PersistedScreenPresenterInjected)

    abstract fun inject(injected: TheaterActivity.Injected)

    abstract class Builder<C : ScreenKitTheaterSubcomponent, B : Builder<C, B>> {

        @BindsInstance
        abstract fun activity(activity: Activity): B

        abstract fun setScreenKitTheaterDynamicProviderModule(
            screenKitTheaterDynamicProviderModule: ScreenKitTheaterDynamicProviderModule
        ): B

        abstract fun _build(): C

        open fun build(): C {
            val screenKitTheaterDynamicProviderModule = ScreenKitTheaterDynamicProviderModule()
            val screenKitTheaterSubcomponent = setScreenKitTheaterDynamicProviderModule(
                screenKitTheaterDynamicProviderModule
            )._build()
            // This must follow _build, since the provider only exists on the built component.
            screenKitTheaterDynamicProviderModule.setDynamicProvider(screenKitTheaterSubcomponent.dynamicProvider())
            return screenKitTheaterSubcomponent
        }
    }

    @Subcomponent.Builder
    abstract class DefaultBuilder : Builder<ScreenKitTheaterSubcomponent, DefaultBuilder>()
}
