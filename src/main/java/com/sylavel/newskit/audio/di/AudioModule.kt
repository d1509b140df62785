package com.sylavel.newskit.audio.di

import dagger.Module

@Module(includes = [AudioDynamicProviderModule::class, AudioDynamicProviderDefaultsModule::class])
class AudioModule
