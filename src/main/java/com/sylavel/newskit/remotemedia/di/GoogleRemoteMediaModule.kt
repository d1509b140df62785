/*
 * Groups the audio module with both remote media modules so one subcomponent installs them
 * together.
 */
package com.sylavel.newskit.remotemedia.di

import com.sylavel.newskit.audio.di.AudioModule
import dagger.Module

@Module(includes = [AudioModule::class, GoogleRemoteMediaDynamicProviderModule::class, GoogleRemoteMediaDynamicProviderDefaultsModule::class])
class GoogleRemoteMediaModule
