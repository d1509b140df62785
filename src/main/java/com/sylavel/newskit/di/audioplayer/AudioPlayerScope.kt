package com.sylavel.newskit.di.audioplayer

import javax.inject.Scope

/**
 * One player, session and connector per legacy audio service.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class AudioPlayerScope
