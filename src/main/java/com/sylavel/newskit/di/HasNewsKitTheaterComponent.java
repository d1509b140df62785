package com.sylavel.newskit.di;

import androidx.annotation.NonNull;

import com.news.screens.di.HasScreenKitTheaterComponent;
import com.sylavel.newskit.di.theater.NewsKitTheaterSubcomponent;

/**
 * A theater host whose subcomponent is the NewsKit one. Kotlin implementers override
 * {@code getTheaterSubcomponent()}; Kotlin callers read it as {@code theaterSubcomponent}.
 */
public interface HasNewsKitTheaterComponent extends HasScreenKitTheaterComponent {
    @NonNull
    @Override
    NewsKitTheaterSubcomponent getTheaterSubcomponent();
}
