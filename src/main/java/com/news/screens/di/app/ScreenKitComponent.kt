/*
 * Defines the application-level Dagger component. It exposes a few shared singletons to code
 * outside injection, fills the injected members of objects created by the framework (fragments,
 * views, an activity and a broadcast receiver), and hands out the builder for the theater
 * subcomponent. Objects the app already owns are passed in through the builder's setters. Building
 * the component also wires a dynamic provider back into one of its own modules, once the component
 * exists.
 */
package com.news.screens.di.app

import android.app.Application

import com.google.gson.Gson
import com.news.screens.SKAppConfig
import com.news.screens.ScreenKitApplication
import com.news.screens.di.theater.ScreenKitTheaterSubcomponent
import com.news.screens.events.EventBus
import com.news.screens.events.ScheduledEventBroadcastReceiver
import com.news.screens.frames.FrameInjected
import com.news.screens.frames.FrameRegistry
import com.news.screens.frames.FrameViewHolderInjected
import com.news.screens.models.base.Action
import com.news.screens.models.base.Addition
import com.news.screens.models.base.Background
import com.news.screens.models.base.Theater
import com.news.screens.models.base.VendorExtensions
import com.news.screens.repository.local.storage.FollowManager
import com.news.screens.tooltips.TooltipFragment
import com.news.screens.tooltips.widget.TooltipView
import com.news.screens.ui.container.ContainerInjected
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.misc.TextView
import com.news.screens.ui.screen.fragment.BaseContainerScreenFragment
import com.news.screens.ui.settings.CustomHttpHeadersFragment
import com.news.screens.ui.settings.SKAppSettingsFragment
import com.news.screens.ui.theater.fragment.BaseTheaterFragment
import com.news.screens.ui.transform.DataTransforms
import com.news.screens.ui.web.WebViewActivity
import com.news.screens.util.TypeRegistry
import com.news.screens.util.TypefaceCache
import com.news.screens.util.remoteconfig.RemoteConfig

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [ScreenKitModule::class])
abstract class ScreenKitComponent {

    /**
     * Provision methods let code that Dagger does not construct fetch the graph's shared objects
     * directly.
     */
    abstract fun eventBus(): EventBus

    abstract fun gson(): Gson

    abstract fun followManager(): FollowManager<*>

    abstract fun typefaceCache(): TypefaceCache

    abstract fun remoteConfig(): RemoteConfig

    abstract fun dynamicProvider(): ScreenKitDynamicProvider

    abstract fun theaterSubcomponentBuilder(): ScreenKitTheaterSubcomponent.Builder<*, *>

    abstract fun inject(screenKitApplication: ScreenKitApplication)

    abstract fun inject(frameInjected: FrameInjected)
    
    abstract fun inject(frameViewHolderInjected: FrameViewHolderInjected)

    abstract fun inject(target: TooltipFragment.Injected)

    abstract fun inject(target: TooltipView.Injected)

    abstract fun inject(containerInjected: ContainerInjected)

    abstract fun inject(target: FrameAdapter.Injected)

    abstract fun inject(textView: TextView)

    abstract fun inject(injected: BaseContainerScreenFragment.Injected)
    abstract fun inject(customHttpHeadersFragment: CustomHttpHeadersFragment.Injected)
    abstract fun inject(injected: SKAppSettingsFragment.Injected)

    abstract fun inject(injected: BaseTheaterFragment.Injected)

    abstract fun inject(injected: DataTransforms)

    abstract fun inject(injected: WebViewActivity)

    abstract fun inject(target: ScheduledEventBroadcastReceiver.Injected)

    /**
     * Dagger generates the component's builder from this class. It fixes both type parameters, to
     * ScreenKitComponent and to itself, so the inherited setters return this builder.
     */
    @Component.Builder
    abstract class DefaultBuilder : Builder<ScreenKitComponent, DefaultBuilder>()

    /**
     * The builder is self-typed so that a subclass of ScreenKitComponent can declare its own
     * builder. That builder's setters then return the subclass builder B, and build returns the
     * subclass component C.
     */
    abstract class Builder<C : ScreenKitComponent, B : Builder<C, B>> {

        // Each @BindsInstance setter puts the given object into the graph unchanged, where any
        // binding may then depend on it.
        @BindsInstance
        abstract fun application(application: Application): B

        @BindsInstance
        abstract fun appConfig(appConfig: SKAppConfig): B

        @BindsInstance
        abstract fun frameRegistry(frameRegistry: FrameRegistry): B

        @BindsInstance
        abstract fun actionsRegistry(actionsRegistry: TypeRegistry<Action>): B

        @BindsInstance
        abstract fun additionsRegistry(additionsRegistry: TypeRegistry<Addition>): B

        @BindsInstance
        abstract fun backgroundsRegistry(backgroundsRegistry: TypeRegistry<Background>): B

        @BindsInstance
        abstract fun theaterRegistry(theaterRegistry: TypeRegistry<Theater<*, *>>): B

        @BindsInstance
        abstract fun vendorExtensionsType(vendorExtensionsType: Class<out VendorExtensions>): B

        // This is a plain module setter rather than a bound instance, and build below normally
        // supplies the module.
        abstract fun setScreenKitDynamicProviderModule(module: ScreenKitDynamicProviderModule): B

        // Closes a cycle: the module belongs to the component, yet the provider it receives comes
        // from the finished component. The module therefore has to be set before _build runs and
        // given the provider after it.
        open fun build(): C {
            val dynamicProviderModule = ScreenKitDynamicProviderModule()
            val component = setScreenKitDynamicProviderModule(dynamicProviderModule)._build()
            dynamicProviderModule.setDynamicProvider(component.dynamicProvider())
            return component
        }

        // This is the construction step that build wraps, so calling it directly skips the module
        // wiring done in build.
        abstract fun _build(): C
    }
}
