package com.sylavel.newskit.remotemedia.di

import javax.inject.Qualifier

/**
 * [Qualifier] for the Android Auto and Cast implementations of the audio bindings.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class GoogleRemoteMedia
