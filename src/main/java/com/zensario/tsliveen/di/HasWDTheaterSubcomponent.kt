package com.zensario.tsliveen.di

import com.sylavel.newskit.di.HasNewsKitTheaterComponent
import com.sylavel.newskit.di.theater.NewsKitTheaterSubcomponent

/**
 * Simple interface to get a theater subcomponent.
 *
 * The theater subcomponent is used to contain dependencies scoped to a theater.
 *
 */
interface HasWDTheaterSubcomponent : HasNewsKitTheaterComponent {

    /**
     * Implementers must supply the theater subcomponent, typed as the NewsKit base subcomponent.
     */
    override fun getTheaterSubcomponent(): NewsKitTheaterSubcomponent
}
