package com.zensario.tsliveen.di.modules

import android.content.Context
import com.zensario.tsliveen.BuildConfig
import com.zensario.tsliveen.R
import com.zensario.tsliveen.common.BrandMapperImpl
import com.zensario.tsliveen.common.FeatureConfigImpl
import com.zensario.tsliveen.common.OrdinalDateImpl
import com.zensario.tsliveen.common.PlaceholderManagerImpl
import com.zensario.tsliveen.common.TimestampFormatterImpl
import com.wd.mobile.player.adwizz.ObleNoInitializer
import com.zensario.tsliveen.ui.baseactivity.SimpleStreamRepositoryImpl
import com.zensario.tsliveen.ui.player.now_playing.NowPlayingRepositoryImpl
import com.zensario.tsliveen.ui.schedule.SchedulesRepositoryImpl
import com.zensario.tsliveen.ui.sleepTimer.SleepTimerRepositoryImpl
import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.domain.api.NowPlayingService
import com.wd.mobile.core.domain.api.OptimizelyService
import com.wd.mobile.core.domain.api.SchedulesService
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.authUrls.AuthenticationUrls
import com.wd.mobile.core.domain.common.BrandMapper
import com.wd.mobile.core.domain.common.OrdinalDate
import com.wd.mobile.core.domain.common.PlaceholderManager
import com.wd.mobile.core.domain.common.TimestampFormatter
import com.wd.mobile.core.domain.now_playing.NowPlayingRepository
import com.wd.mobile.core.domain.schedules.SchedulesRepository
import com.wd.mobile.core.domain.simplestream.SimpleStreamRepository
import com.wd.mobile.core.domain.simplestream.SimpleStreamService
import com.wd.mobile.core.domain.sleeptimer.SleepTimerRepository
import com.wd.mobile.core.domain.welredor.model.AppBrandName
import com.wd.mobile.player.common.MediaServiceConnection
import com.wd.mobile.player.media.data.MediaDatabase
import cydario.appinfo.CydarioAppInfo
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The brand's bindings: the common/ implementations, the flavor values of BuildConfig and the
 * services on the app's own API.
 */
@Module
class WDAbstractModule {

    @Provides
    fun provideAppBrandName(): AppBrandName =
        AppBrandName(BuildConfig.FLAVOR, BuildConfig.FLAVOR_env, BuildConfig.FLAVOR_app)

    @Provides
    fun provideAuthenticationUrls(context: Context): AuthenticationUrls = AuthenticationUrls(
        BuildConfig.FLAVOR_app,
        BuildConfig.FLAVOR_env,
        listOf(R.string.user_profile_url, R.string.user_verify_profile_url, R.string.user_delete_account_url).map(context::getString),
    )

    @Provides
    @Singleton
    fun provideBrandMapper(context: Context): BrandMapper =
        BrandMapperImpl(context, BuildConfig.FLAVOR_env, BuildConfig.FLAVOR_app)

    @Provides
    @Singleton
    fun provideCydarioAppInfo(): CydarioAppInfo =
        CydarioAppInfo(BuildConfig.FLAVOR_app, BuildConfig.VERSION_NAME)

    @Provides
    @Singleton
    fun provideFeatureConfig(
        optimizelyService: OptimizelyService,
        context: Context,
        brandMapper: BrandMapper,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ): FeatureConfig = FeatureConfigImpl(optimizelyService, context, brandMapper, dispatcher)

    @Provides
    @Singleton
    fun provideNowPlayingService(client: OkHttpClient, context: Context): NowPlayingService =
        retrofit(context.getString(R.string.api_base_url), client).create(NowPlayingService::class.java)

    @Provides
    @Singleton
    @JvmName("provideNowPlayingRepository\$app_zensarioProdRelease")
    fun provideNowPlayingRepository(nowPlayingService: NowPlayingService): NowPlayingRepository =
        NowPlayingRepositoryImpl(nowPlayingService)

    @Provides
    @Singleton
    fun provideObleNoInitializer(): ObleNoInitializer = ObleNoInitializer()

    /** The datafile comes back as the raw JSON text, hence the scalars converter. */
    @Provides
    @Singleton
    fun provideOptimizelyService(context: Context): OptimizelyService =
        Retrofit.Builder()
            .baseUrl(context.getString(R.string.api_optimizely_url))
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
            .create(OptimizelyService::class.java)

    @Provides
    @Singleton
    fun provideOrdinalDate(context: Context): OrdinalDate = OrdinalDateImpl(context)

    @Provides
    @Singleton
    fun providePlaceholderManager(context: Context): PlaceholderManager =
        PlaceholderManagerImpl(context, BuildConfig.FLAVOR_app)

    @Provides
    @Singleton
    @JvmName("provideSchedulesRepository\$app_zensarioProdRelease")
    fun provideSchedulesRepository(
        schedulesService: SchedulesService,
        scheduleDb: MediaDatabase,
        placeholderManager: PlaceholderManager
    ): SchedulesRepository = SchedulesRepositoryImpl(
        schedulesService, scheduleDb, placeholderManager, CoroutineScope(SupervisorJob() + Dispatchers.IO)
    )

    @Provides
    @Singleton
    fun provideSchedulesService(client: OkHttpClient, context: Context): SchedulesService =
        retrofit(context.getString(R.string.api_base_url), client).create(SchedulesService::class.java)

    @Provides
    @Singleton
    fun provideSimpleStreamService(context: Context): SimpleStreamService =
        Retrofit.Builder()
            .baseUrl(context.getString(R.string.simple_stream_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(SimpleStreamService::class.java)

    @Provides
    @Singleton
    @JvmName("provideSimpleStreamRepository\$app_zensarioProdRelease")
    fun provideSimpleStreamRepository(simpleStreamService: SimpleStreamService): SimpleStreamRepository =
        SimpleStreamRepositoryImpl(simpleStreamService)

    @Provides
    @Singleton
    @JvmName("provideSleepTimerRepository\$app_zensarioProdRelease")
    fun provideSleepTimerRepository(mediaServiceConnection: MediaServiceConnection): SleepTimerRepository =
        SleepTimerRepositoryImpl(mediaServiceConnection)

    @Provides
    fun provideTimestampFormatterImpl(context: Context): TimestampFormatter = TimestampFormatterImpl(context)

    private fun retrofit(baseUrl: String, client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
}
