/*
 * Abstract base for the app's NewsKit application that concrete apps extend to supply an AppConfig
 * and a WDNewsKitComponent. It adds the Google remote-media extension to the inherited extension
 * list, registers five action classes under string type keys, and registers four frames, each as a
 * factory paired with its view-holder factory. Both register overrides call super first, so the
 * framework's own entries are registered before these are added.
 */
package com.wd.mobile.frames.application

import com.news.screens.frames.FrameRegistry
import com.news.screens.models.base.Action
import com.news.screens.util.TypeRegistry
import com.sylavel.newskit.AppConfig
import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.extensions.NewskitExtension
import com.sylavel.newskit.remotemedia.NewskitGoogleRemoteExtension
import com.wd.mobile.frames.actions.AnalyticsTrackingAction
import com.wd.mobile.frames.actions.ClosePageAction
import com.wd.mobile.frames.actions.DismissModalAction
import com.wd.mobile.frames.actions.NavigateBack
import com.wd.mobile.frames.actions.OpenSystemPushNotificationAction
import com.wd.mobile.frames.di.WDNewsKitComponent
import com.wd.mobile.frames.frames.body.WDBodyFrame
import com.wd.mobile.frames.frames.mediabar.WDMediaBarFrame
import com.wd.mobile.frames.frames.pagination.WDPaginationLoaderFrame
import com.wd.mobile.frames.frames.podcasts.episodes.WDShowFrame

/**
 * Base Application class for NewsKit applications. Extend this class and implement the abstract methods and properties.
 */
abstract class WDNewsKitApplication : NewsKitApplication() {

    abstract val appConfig: AppConfig

    abstract val appComponent: WDNewsKitComponent

    /**
     * The audio and remote-media graph that the app's player and its Android Auto service
     * (AndroidAutoTrackingService) inject from.
     */
    override fun extensions(): List<NewskitExtension> = super.extensions() + NewskitGoogleRemoteExtension()

    /**
     * Each string is the type key the registry maps to its Action class; two of the five keys come
     * from constants on the action classes themselves.
     */
    override fun registerActions(registry: TypeRegistry<Action>) {
        // Runs first so the inherited action registrations are in place before the app's own are
        // added.
        super.registerActions(registry)
        registry.register("closePage", ClosePageAction::class.java)
        registry.register("navigate-to-previous-screen", NavigateBack::class.java)
        registry.register("analyticsTracking", AnalyticsTrackingAction::class.java)
        registry.register(DismissModalAction.ACTION_TYPE, DismissModalAction::class.java)
        registry.register(OpenSystemPushNotificationAction.ACTION_TYPE, OpenSystemPushNotificationAction::class.java)
    }

    override fun registerFrames(registry: FrameRegistry) {
        // Runs first so the frames registered by the parent class come before the app's frames.
        super.registerFrames(registry)
        // Each frame is registered as a pair of a factory and a view-holder factory taken from the
        // same frame class.
        registry.registerFrame(
            factory = WDShowFrame.Factory(),
            viewHolderFactory = WDShowFrame.ViewHolderFactory()
        )
        registry.registerFrame(
            factory = WDMediaBarFrame.Factory(),
            viewHolderFactory = WDMediaBarFrame.ViewHolderFactory()
        )
        registry.registerFrame(
            factory = WDPaginationLoaderFrame.Factory(),
            viewHolderFactory = WDPaginationLoaderFrame.ViewHolderFactory()
        )

        registry.registerFrame(
            factory = WDBodyFrame.Factory(),
            viewHolderFactory = WDBodyFrame.ViewHolderFactory()
        )
    }
}
