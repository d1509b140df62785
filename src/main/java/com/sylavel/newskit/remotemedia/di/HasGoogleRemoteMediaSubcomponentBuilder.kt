package com.sylavel.newskit.remotemedia.di

import com.sylavel.newskit.audio.di.HasAudioSubcomponentBuilder

/**
 * A component whose audio subcomponent builder builds the [GoogleRemoteMediaSubcomponent].
 */
interface HasGoogleRemoteMediaSubcomponentBuilder : HasAudioSubcomponentBuilder
