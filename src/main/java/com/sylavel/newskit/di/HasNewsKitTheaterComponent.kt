package com.sylavel.newskit.di

import com.news.screens.di.HasScreenKitTheaterComponent
import com.sylavel.newskit.di.theater.NewsKitTheaterSubcomponent

/**
 * A theater host whose subcomponent is the NewsKit one.
 */
interface HasNewsKitTheaterComponent : HasScreenKitTheaterComponent {
    override val theaterSubcomponent: NewsKitTheaterSubcomponent
}
