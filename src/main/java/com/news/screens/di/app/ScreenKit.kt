package com.news.screens.di.app

import javax.inject.Qualifier

/** Marks ScreenKit's own default bindings, which the dynamic provider hands on unless replaced. */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ScreenKit
