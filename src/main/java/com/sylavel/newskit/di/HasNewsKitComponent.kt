package com.sylavel.newskit.di

import com.news.screens.di.HasScreenKitComponent
import com.news.screens.di.app.ScreenKitComponent
import com.sylavel.newskit.di.app.NewsKitComponent

/**
 * An application that exposes its [NewsKitComponent], which is also its ScreenKit component.
 */
interface HasNewsKitComponent : HasScreenKitComponent {
    val newsKitComponent: NewsKitComponent

    override val screenKitComponent: ScreenKitComponent
        get() = newsKitComponent
}
