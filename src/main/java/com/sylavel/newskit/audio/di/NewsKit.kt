package com.sylavel.newskit.audio.di

import javax.inject.Qualifier

/**
 * [Qualifier] for NewsKit implementation definitions. Used to resolve dependencies when
 * the service app does not define them.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class NewsKit
