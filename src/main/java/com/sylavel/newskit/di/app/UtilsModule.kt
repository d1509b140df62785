/*
 * Supplies app-wide helpers: a NewsKit-qualified app parser, intent helper and router, two
 * singleton DataUpdater instances for ticker and weather data, and the IdentifierProvider value.
 * The updaters draw their DataService from the dynamic provider module and their threading from
 * the graph's SchedulersProvider.
 */
package com.sylavel.newskit.di.app

import android.app.Application
import com.google.gson.Gson
import com.news.screens.repository.config.SchedulersProvider
import com.news.screens.repository.parse.AppParser
import com.news.screens.transformer.VideoUriTransformer
import com.news.screens.ui.Router
import com.news.screens.ui.misc.intent.IntentHelper
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.data.framedata.DataService
import com.sylavel.newskit.data.framedata.DataUpdater
import com.sylavel.newskit.data.framedata.dto.TickerInfo
import com.sylavel.newskit.data.framedata.dto.WeatherInfo
import com.sylavel.newskit.data.screens.newskit.app.NewskitAppParser
import com.sylavel.newskit.ui.RouterImpl
import com.sylavel.newskit.ui.misc.intent.IntentHelperImpl
import com.sylavel.newskit.util.identifier.IdentifierProvider
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class UtilsModule {

    @NewsKit
    @Provides
    fun provideAppParser(gson: Gson): AppParser<*> = NewskitAppParser(gson)

    @NewsKit
    @Provides
    fun provideIntentHelper(
        application: Application,
        appConfig: NKAppConfig,
        videoUriTransformer: VideoUriTransformer
    ): IntentHelper = IntentHelperImpl(
        application,
        appConfig,
        videoUriTransformer
    )

    @Provides
    @Singleton
    @Named("Ticker")
    fun provideTickerUpdater(service: DataService<TickerInfo>, schedulersProvider: SchedulersProvider) =
        DataUpdater(service, schedulersProvider)

    @Provides
    @Singleton
    @Named("Weather")
    fun provideWeatherUpdater(service: DataService<WeatherInfo>, schedulersProvider: SchedulersProvider) =
        DataUpdater(service, schedulersProvider)

    /**
     * Returns IdentifierProvider itself with no construction, so every injection gets that same
     * value even though the binding is unscoped.
     */
    @Provides
    fun providesIdentifierProvider(): IdentifierProvider = IdentifierProvider

    @NewsKit
    @Provides
    fun providesRouter(intentHelper: IntentHelper): Router =
        RouterImpl(intentHelper)
}
