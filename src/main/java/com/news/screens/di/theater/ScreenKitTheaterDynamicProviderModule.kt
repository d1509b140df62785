package com.news.screens.di.theater

import com.news.screens.di.app.DynamicProviderModule
import dagger.Module

@Module
class ScreenKitTheaterDynamicProviderModule : DynamicProviderModule<ScreenKitTheaterDynamicProvider>()
