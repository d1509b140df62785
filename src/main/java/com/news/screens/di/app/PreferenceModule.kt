package com.news.screens.di.app

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.news.screens.preferences.RxSharedPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The dagger module that provides preference components
 */
@Module
class PreferenceModule {

    /**
     * Provide [RxSharedPreferences] object for the internal use.
     *
     * @param prefs [SharedPreferences] object
     *
     * @return [RxSharedPreferences] object
     */
    @Provides
    @Singleton
    fun provideRxSharedPreferences(prefs: SharedPreferences): RxSharedPreferences {
        // This wraps the injected singleton "newskit" preferences.
        return RxSharedPreferences.create(prefs)
    }

    /**
     * Provide the private [SharedPreferences] object of the app.
     *
     * @param app [Application] object
     *
     * @return [SharedPreferences] object
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(app: Application): SharedPreferences {
        // Renaming "newskit" would leave values stored under the old file unread. MODE_PRIVATE
        // keeps the file readable only by this app.
        return app.getSharedPreferences("newskit", Context.MODE_PRIVATE)
    }
}
