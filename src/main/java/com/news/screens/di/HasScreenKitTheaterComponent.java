package com.news.screens.di;

import androidx.annotation.NonNull;

import com.news.screens.di.theater.ScreenKitTheaterSubcomponent;

/**
 * A host (a theater activity) that holds the theater-scoped subcomponent its screens inject from.
 * Implementers override {@code getTheaterSubcomponent()}; Kotlin callers read it as
 * {@code theaterSubcomponent}.
 */
public interface HasScreenKitTheaterComponent {
    @NonNull
    ScreenKitTheaterSubcomponent getTheaterSubcomponent();
}
