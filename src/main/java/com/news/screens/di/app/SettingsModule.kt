/*
 * Binds CustomHttpSettings as a component-wide singleton backed by the injected SharedPreferences,
 * so every consumer shares one CustomHttpSettingsImpl.
 */
package com.news.screens.di.app

import android.content.SharedPreferences

import com.news.screens.settings.CustomHttpSettings
import com.news.screens.settings.CustomHttpSettingsImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class SettingsModule {

    @Provides
    @Singleton
    fun providesCustomHttpSettings(sharedPreferences: SharedPreferences): CustomHttpSettings {
        return CustomHttpSettingsImpl(sharedPreferences)
    }
}
