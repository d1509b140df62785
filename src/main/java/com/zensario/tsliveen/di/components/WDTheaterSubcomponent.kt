package com.zensario.tsliveen.di.components

import com.news.screens.di.theater.TheaterScope
import com.sylavel.newskit.di.theater.NewsKitTheaterModule
import com.sylavel.newskit.di.theater.NewsKitTheaterSubcomponent
import dagger.Subcomponent

/**
 * Subcomponent for creation of theater scoped objects.
 */
@TheaterScope
@Subcomponent(modules = [NewsKitTheaterModule::class])
abstract class WDTheaterSubcomponent : NewsKitTheaterSubcomponent() {

    /**
     * Screen subcomponents are created as children of this theater scope, so screen objects can
     * use theater-scoped bindings.
     */
    abstract override fun screenSubcomponentBuilder(): WDScreenSubcomponent.Builder

    @Subcomponent.Builder
    abstract class Builder : NewsKitTheaterSubcomponent.Builder<WDTheaterSubcomponent, Builder>()
}
