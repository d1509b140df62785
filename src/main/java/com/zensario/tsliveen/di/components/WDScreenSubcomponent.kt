package com.zensario.tsliveen.di.components

import com.news.screens.di.screen.ScreenScope
import com.sylavel.newskit.di.screen.NewsKitScreenModule
import com.sylavel.newskit.di.screen.NewsKitScreenSubcomponent
import dagger.Subcomponent

/**
 * Subcomponent for creation of screen scoped objects.
 *
 * This subcomponent is attached to [WDTheaterSubcomponent.screenSubcomponentBuilder]
 */
@ScreenScope
@Subcomponent(modules = [NewsKitScreenModule::class])
abstract class WDScreenSubcomponent : NewsKitScreenSubcomponent() {

    /**
     * The builder that WDTheaterSubcomponent.screenSubcomponentBuilder returns, used to create a
     * screen-scoped child with the NewsKit screen module.
     */
    @Subcomponent.Builder
    abstract class Builder : NewsKitScreenSubcomponent.Builder<WDScreenSubcomponent, Builder>()
}
