package com.news.screens.di.screen

import com.news.screens.di.app.DynamicProviderModule
import dagger.Module

@Module
class ScreenKitScreenDynamicProviderModule : DynamicProviderModule<ScreenKitScreenDynamicProvider>()
