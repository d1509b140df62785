package com.news.screens.di.theater

import dagger.Module

/** The bindings of ScreenKitTheaterSubcomponent. */
@Module(includes = [ScreenKitTheaterDynamicProviderModule::class])
class ScreenKitTheaterModule
