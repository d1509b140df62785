package com.sylavel.newskit.di.app

import android.app.Application
import android.content.SharedPreferences
import com.news.screens.di.app.ScreenKitModule
import com.sylavel.newskit.di.app.fragment.NewsKitFragmentsModule
import com.sylavel.newskit.frame.audio.AudioPlayerServiceManager
import dagger.Module
import dagger.Provides

/**
 * Every module of the NewsKit graph: ScreenKit's, the NewsKit override points and defaults, files
 * and downloads, utilities, Gson and the fragments.
 */
@Module(
    includes = [
        ScreenKitModule::class,
        NewsKitDynamicProviderModule::class,
        NewsKitDynamicProviderDefaultsModule::class,
        FileModule::class,
        UtilsModule::class,
        NKGsonModule::class,
        NewsKitFragmentsModule::class
    ]
)
object NewsKitModule {

    @JvmStatic
    @Provides
    fun providesAudioPlayerServiceManager(
        application: Application,
        sharedPreferences: SharedPreferences
    ): AudioPlayerServiceManager = AudioPlayerServiceManager(application, sharedPreferences)
}
