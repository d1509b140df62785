package com.sylavel.newskit.di.theater

import com.news.screens.di.app.DynamicProviderModule
import dagger.Module

@Module
class NewsKitTheaterDynamicProviderModule : DynamicProviderModule<NewsKitTheaterDynamicProvider>()
