/*
 * Supplies app-wide utility objects to the Dagger graph, and most of these providers are
 * @Singleton, so each object is built once per component and then shared. Providers feed one
 * another through the graph: the float text-scale preference made here goes into TextScaleCycler,
 * and the AppLaunchHelper made here is the one handed to AppReviewPromptManagerImpl. Inputs such
 * as RxSharedPreferences, SharedPreferences, FrameRegistry, AppRepository and SKAppConfig have to
 * be bound elsewhere in the same component for the graph to compile.
 */
package com.news.screens.di.app

import android.app.Application
import android.content.SharedPreferences

import com.news.screens.SKAppConfig
import com.news.screens.frames.FrameRegistry
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.frames.FrameViewHolderRegistryImpl
import com.news.screens.preferences.Preference
import com.news.screens.preferences.RxSharedPreferences
import com.news.screens.repository.config.BasicSchedulersProvider
import com.news.screens.repository.config.SchedulersProvider
import com.news.screens.repository.repositories.AppRepository
import com.news.screens.tooltips.TooltipManager
import com.news.screens.tooltips.TooltipManagerImpl
import com.news.screens.transformer.ImageUriTransformer
import com.news.screens.transformer.VideoUriTransformer
import com.news.screens.ui.misc.TextScaleCycler
import com.news.screens.util.AppLaunchHelper
import com.news.screens.util.AppUpdateManager
import com.news.screens.util.appreviewprompt.AppReviewPromptManager
import com.news.screens.util.appreviewprompt.AppReviewPromptManagerImpl
import com.news.screens.util.appreviewprompt.AppReviewPromptPresenter
import com.news.screens.util.color.ColorParser
import com.news.screens.util.color.ColorParserImpl
import com.news.screens.util.time.TimeProvider
import com.news.screens.util.time.TimeProviderImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class SKUtilsModule {

    @Provides
    @Singleton
    fun provideTextScaleCycler(textScale: Preference<Float>) =
        TextScaleCycler(textScale)

    /**
     * Reads the float stored under the key "textScale", passing 1f (unscaled text) as the default.
     * Because this provider is a singleton, TextScaleCycler and any other consumer share one
     * Preference object.
     */
    @Provides
    @Singleton
    fun provideTextScale(prefs: RxSharedPreferences): Preference<Float> =
        prefs.getFloat("textScale", 1f)

    @Provides
    @Singleton
    fun provideFrameViewHolderRegistry(frameRegistry: FrameRegistry): FrameViewHolderRegistry =
        FrameViewHolderRegistryImpl(frameRegistry)

    @Provides
    @Singleton
    fun provideImageUriTransformer(): ImageUriTransformer =
        ImageUriTransformer()

    @Provides
    @Singleton
    fun provideVideoUriTransformer(): VideoUriTransformer =
        VideoUriTransformer()

    /**
     * This provider has no scope, but the expression names TimeProviderImpl as a value rather than
     * constructing it, so every request still receives that same object.
     */
    @Provides
    fun providesTimeProvider(): TimeProvider =
        TimeProviderImpl

    @Provides
    @Singleton
    fun provideAppLaunchCounter(sharedPreferences: SharedPreferences, appUpdateManager: AppUpdateManager): AppLaunchHelper =
        AppLaunchHelper(sharedPreferences, appUpdateManager)

    /**
     * Takes the singleton from provideAppLaunchCounter, so launch counting and review prompting
     * work from one shared helper and the same SharedPreferences.
     */
    @Provides
    @Singleton
    fun provideAppReviewPrompt(application: Application, sharedPreferences: SharedPreferences, appLaunchCounter: AppLaunchHelper, appReviewPromptPresenter: AppReviewPromptPresenter): AppReviewPromptManager {
        return AppReviewPromptManagerImpl(
            application,
            sharedPreferences,
            appLaunchCounter,
            appReviewPromptPresenter
        )
    }

    /**
     * Like the time provider, this refers to ColorParserImpl as a value, so the missing scope
     * still yields one shared object.
     */
    @Provides
    fun providesColorParser(): ColorParser = ColorParserImpl

    @Provides
    @Singleton
    fun providesTooltipManager(
        appRepository: AppRepository,
        appConfig: SKAppConfig
    ): TooltipManager {
        return TooltipManagerImpl(appRepository, appConfig)
    }

    /**
     * A single BasicSchedulersProvider is created and shared by every consumer in the graph.
     */
    @Provides
    @Singleton
    fun provideSchedulersProvider(): SchedulersProvider = BasicSchedulersProvider()
}
