/*
 * A Dagger theater-scoped subcomponent that hands out WD screen subcomponent builders and injects
 * dependencies into two theater activity types and the fullscreen player fragment.
 */
package com.zensario.tsliveen.di.components

import com.news.screens.di.theater.TheaterScope
import com.sylavel.newskit.di.theater.NewsKitTheaterModule
import com.sylavel.newskit.di.theater.NewsKitTheaterSubcomponent
import com.zensario.tsliveen.ui.baseactivity.FullscreenPlayerFragment
import com.zensario.tsliveen.ui.baseactivity.WDBaseTheaterActivity
import dagger.Subcomponent

/**
 * Subcomponent for creation of theater scoped objects.
 */
@TheaterScope
@Subcomponent(modules = [NewsKitTheaterModule::class])
abstract class WDTheaterSubcomponent : NewsKitTheaterSubcomponent() {

    /**
     * Narrowing the return type means screen subcomponents built from this theater are
     * WDScreenSubcomponent instances.
     */
    abstract override fun screenSubcomponentBuilder(): WDScreenSubcomponent.Builder

    abstract fun inject(activity: WDBaseTheaterActivity)
    abstract fun inject(fragment: FullscreenPlayerFragment)
    abstract fun inject(activity: com.zensario.tsliveen.ui.baseactivity.BaseCollectionTheaterActivity)

    @Subcomponent.Builder
    abstract class Builder : NewsKitTheaterSubcomponent.Builder<WDTheaterSubcomponent, Builder>()
}
