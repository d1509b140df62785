package com.news.screens.di

import com.news.screens.ScreensApp
import com.news.screens.di.app.ScreenKitComponent

/**
 * A [ScreensApp] that exposes its [ScreenKitComponent] as the screens component.
 */
interface HasScreenKitComponent : ScreensApp {

    val screenKitComponent: ScreenKitComponent

    /**
     * Implementers supply only screenKitComponent, and screensComponent() always returns that same
     * instance.
     */
    override fun screensComponent() = screenKitComponent
}
