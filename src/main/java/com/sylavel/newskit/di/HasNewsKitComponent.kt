package com.sylavel.newskit.di

import com.sylavel.newskit.di.app.NewsKitComponent

/**
 * An application that exposes its [NewsKitComponent].
 */
interface HasNewsKitComponent {
    val newsKitComponent: NewsKitComponent
}
