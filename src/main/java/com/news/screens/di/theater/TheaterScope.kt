package com.news.screens.di.theater

import javax.inject.Scope

/** One instance per theater subcomponent. */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class TheaterScope
