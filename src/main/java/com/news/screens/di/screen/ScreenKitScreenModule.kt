package com.news.screens.di.screen

import dagger.Module

/** The bindings of ScreenKitScreenSubcomponent. */
@Module(includes = [ScreenKitScreenDynamicProviderModule::class])
class ScreenKitScreenModule
