package com.news.screens.di.app

import com.news.screens.di.app.fragment.FragmentsModule
import dagger.Module

/** All application-level bindings of ScreenKit ([ScreenKitComponent]). */
@Module(
    includes = [
        ScreenKitDynamicProviderModule::class,
        ScreenKitDynamicProviderDefaultsModule::class,
        DataModule::class,
        GsonModule::class,
        NetworkModule::class,
        PreferenceModule::class,
        SettingsModule::class,
        SKUtilsModule::class,
        FragmentsModule::class
    ]
)
class ScreenKitModule
