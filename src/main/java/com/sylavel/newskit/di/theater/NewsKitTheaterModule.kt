package com.sylavel.newskit.di.theater

import com.news.screens.di.theater.ScreenKitTheaterModule
import dagger.Module

@Module(includes = [ScreenKitTheaterModule::class, NewsKitTheaterDynamicProviderModule::class])
class NewsKitTheaterModule
