package com.sylavel.newskit.di.screen

import com.news.screens.di.screen.ScreenKitScreenModule
import dagger.Module

@Module(includes = [ScreenKitScreenModule::class, NewsKitScreenDynamicProviderModule::class])
class NewsKitScreenModule
