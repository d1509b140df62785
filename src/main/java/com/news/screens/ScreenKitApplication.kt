/*
 * Serves as the base Application that assembles the Screen Kit dependency component.
 * initializeScreenKitApp builds one registry for each kind (theaters, frames, additions, actions
 * and backgrounds) by calling the matching open register hook. It passes those registries and the
 * config to the component builder, gives the config its remote config and optionally installs
 * Bridge state saving. It then injects this class and records the launch. The register hooks are
 * marked @CallSuper, so overrides keep the built-in type keys registered.
 */
package com.news.screens

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.multidex.MultiDexApplication
import com.livefront.bridge.Bridge
import com.livefront.bridge.SavedStateHandler
import com.news.screens.di.app.ScreenKitComponent
import com.news.screens.frames.FrameRegistry
import com.news.screens.models.LinkAddition
import com.news.screens.models.base.Action
import com.news.screens.models.base.Addition
import com.news.screens.models.base.Background
import com.news.screens.models.base.ChangeBackgroundAction
import com.news.screens.models.base.ColorBackground
import com.news.screens.models.base.FilterByAction
import com.news.screens.models.base.GradientBackground
import com.news.screens.models.base.ImageBackground
import com.news.screens.models.base.NavigationAction
import com.news.screens.models.base.OpenGalleryAction
import com.news.screens.models.base.OpenWebViewAction
import com.news.screens.models.base.Theater
import com.news.screens.models.base.VendorExtensions
import com.news.screens.models.base.VideoBackground
import com.news.screens.util.AppLaunchHelper
import com.news.screens.util.TypeRegistry
import javax.inject.Inject

/**
 * Base class for Screen Kit applications.
 *
 * Your application should extend this class and override / implement its members.
 *
 * You should call [initializeScreenKitApp] from [Application.onCreate] and register your own customizations.
 */
abstract class ScreenKitApplication : MultiDexApplication() {

    /**
     * Set by component.inject inside initializeScreenKitApp; reading it before that call throws
     * Kotlin's uninitialized-lateinit error.
     */
    @Inject
    internal lateinit var appLaunchHelper: AppLaunchHelper

    /**
     * Defines whether the user should be prompted for app review on launch.
     */
    var reviewPromptOnLaunch = true

    /**
     * Each build helper creates a fresh empty registry and passes it to the overridable hook, so a
     * subclass's registrations end up in the registry handed to the component.
     */
    private fun buildActionsRegistry(): TypeRegistry<Action> {
        val actionsRegistry = TypeRegistry<Action>()
        registerActions(actionsRegistry)
        return actionsRegistry
    }

    private fun buildAdditionsRegistry(): TypeRegistry<Addition> {
        val additionsRegistry = TypeRegistry<Addition>()
        registerAdditions(additionsRegistry)
        return additionsRegistry
    }

    private fun buildBackgroundsRegistry(): TypeRegistry<Background> {
        val backgroundsRegistry = TypeRegistry<Background>()
        registerBackgrounds(backgroundsRegistry)
        return backgroundsRegistry
    }

    private fun buildFrameRegistry(): FrameRegistry {
        val frameRegistry = FrameRegistry()
        registerFrames(frameRegistry)
        return frameRegistry
    }

    private fun buildTheaterRegistry(): TypeRegistry<Theater<*, *>> {
        val theatersRegistry = TypeRegistry<Theater<*, *>>()
        registerTheaters(theatersRegistry)
        return theatersRegistry
    }

    /**
     * Override this method in order to register [Theater]s.
     */
    @CallSuper
    open fun registerTheaters(registry: TypeRegistry<Theater<*, *>>) {

    }

    /**
     * Defines the type of the vendor extension definition.
     */
    open fun vendorExtensionsType(): Class<out VendorExtensions> {
        // The base type used unless a subclass returns its own subtype; its value goes to the
        // component builder.
        return VendorExtensions::class.java
    }

    /**
     * Initialize the Screen Kit, you should call this method inside the [onCreate]
     */
    fun <C : ScreenKitComponent, B : ScreenKitComponent.Builder<C, B>> initializeScreenKitApp(
        appConfig: SKAppConfig,
        componentBuilder: ScreenKitComponent.Builder<C, B>
    ): C {
        // The register hooks run here, before injection, so overrides must not read
        // appLaunchHelper or anything else that inject sets.
        val component = componentBuilder
            .application(this)
            .appConfig(appConfig)
            .theaterRegistry(buildTheaterRegistry())
            .frameRegistry(buildFrameRegistry())
            .additionsRegistry(buildAdditionsRegistry())
            .actionsRegistry(buildActionsRegistry())
            .backgroundsRegistry(buildBackgroundsRegistry())
            .vendorExtensionsType(vendorExtensionsType())
            .build()

        // Gives appConfig the remote config instance that the newly built component provides.
        appConfig.setRemoteConfigInternal(component.remoteConfig())

        // Bridge is installed only when the config flag is set.
        if (appConfig.saveStateThroughBridgeEnabled) {
            setupBridge()
        }

        // This must come after build and before the appLaunchHelper use below, because injection
        // is what assigns that lateinit field.
        component.inject(this)

        // Records this launch with the helper and passes it the current version code from the
        // config.
        appLaunchHelper.apply {
            increment()
            appVersionCode(appConfig.currentVersionCode)
        }

        return component
    }

    /**
     * Subclasses can override this to change how Bridge is set up; initializeScreenKitApp calls it
     * when saving through Bridge is enabled.
     */
    open fun setupBridge() {
        Bridge.initialize(this, object : SavedStateHandler {
            // Copies the saved data into the target only when the target is a Bundle and the data
            // is non-null; any other case is ignored.
            override fun restoreInstanceState(target: Any, data: Bundle?) {
                if (target is Bundle && data != null) {
                    target.putAll(data)
                }
            }

            // Copies a Bundle target's entries into the outgoing state; a target that is not a
            // Bundle adds nothing.
            override fun saveInstanceState(target: Any, state: Bundle) {
                if (target is Bundle) {
                    state.putAll(target)
                }
            }
        })
    }

    /**
     * Override this method in order to register [Frame]s.
     */
    @CallSuper
    open fun registerFrames(registry: FrameRegistry) {

    }

    /**
     * Override this method in order to register [Background] providers.
     */
    @CallSuper
    open fun registerBackgrounds(registry: TypeRegistry<Background>) {
        // Each string key is paired with its class in the registry; an override that skips super
        // leaves these four keys unregistered.
        registry.apply {
            register("color", ColorBackground::class.java)
            register("gradient", GradientBackground::class.java)
            register("image", ImageBackground::class.java)
            register("video", VideoBackground::class.java)
        }
    }

    /**
     * Override this method in order to register your own type [Addition]s.
     */
    @CallSuper
    open fun registerAdditions(registry: TypeRegistry<Addition>) {
        registry.apply {
            // Uses the key constant declared on LinkAddition instead of a string literal.
            register(LinkAddition.TYPE, LinkAddition::class.java)
        }
    }

    /**
     * Override this method in order to register your own type of actions.
     */
    @CallSuper
    open fun registerActions(registry: TypeRegistry<Action>) {
        // These are the five built-in action keys; an override that calls super keeps them and
        // adds its own.
        registry.apply {
            register("navigation", NavigationAction::class.java)
            register("filterBy", FilterByAction::class.java)
            register("openWebview", OpenWebViewAction::class.java)
            register("openGallery", OpenGalleryAction::class.java)
            register("changeBackground", ChangeBackgroundAction::class.java)
        }
    }

}
