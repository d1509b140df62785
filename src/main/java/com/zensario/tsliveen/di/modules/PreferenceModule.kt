/*
 * Provides the single app-wide SharedPreferences file named "newskit", opened in private mode from
 * the Application.
 */
package com.zensario.tsliveen.di.modules

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class PreferenceModule {

    @Singleton
    @Provides
    fun provideSharedPreferences(app: Application): SharedPreferences {
        return app.getSharedPreferences("newskit", Context.MODE_PRIVATE)
    }
}
