package com.sylavel.newskit.audio.di

import javax.inject.Scope

/**
 * Scope of the [AudioSubcomponent]: one instance per audio subcomponent.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class AudioScope
