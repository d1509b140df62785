package com.sylavel.newskit.extensions

import com.sylavel.newskit.di.app.NewsKitComponent

/**
 * [NewskitExtension] that builds its own DI subcomponent from the [NewsKitComponent] passed to [initSubcomponent].
 */
interface DINewskitExtension<Subcomponent : Any> : NewskitExtension {
    /**
     * Takes the app-wide component that the subcomponent is built from.
     */
    fun initSubcomponent(newsKitComponent: NewsKitComponent)
    val subcomponent: Subcomponent
}
