package com.wd.mobile.core.data.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import androidx.car.app.connection.CarConnection
import com.google.gson.Gson
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.frame.audio.AudioPlayerServiceManager
import com.tealium.library.Tealium
import com.wd.mobile.core.data.analytics.AnalyticsEventsLocalLogger
import com.wd.mobile.core.data.analytics.TealiumAnalyticsHandler
import com.wd.mobile.core.data.auth.WDAuthInterceptor
import com.wd.mobile.core.data.bookmarks.PlayerTimeRepositoryImpl
import com.wd.mobile.core.data.bookmarks.dao.TimeStorageDao
import com.wd.mobile.core.data.bookmarks.mappers.PlayerTimeToDataMapper
import com.wd.mobile.core.data.bookmarks.mappers.PlayerTimeToDomainMapper
import com.wd.mobile.core.data.branch.BranchRepositoryImpl
import com.wd.mobile.core.data.comscore.ComscoreRepositoryImpl
import com.wd.mobile.core.data.crashlytics.CrashlyticsProvider
import com.wd.mobile.core.data.crashlytics.CrashlyticsRepositoryImpl
import com.wd.mobile.core.data.datamanagement.DataManagementRepositoryImpl
import com.wd.mobile.core.data.datamanagement.data.NielsenInjectionService
import com.wd.mobile.core.data.deeplink.DeepLinkJourneyRepoImpl
import com.wd.mobile.core.data.metadata.MetadataDataSource
import com.wd.mobile.core.data.metadata.MetadataLocalDataSource
import com.wd.mobile.core.data.network.NetworkStatusRepoImpl
import com.wd.mobile.core.data.player.AudioPlayer
import com.wd.mobile.core.data.player.AudioServiceProvider
import com.wd.mobile.core.data.player.PlayerAdapterProvider
import com.wd.mobile.core.data.player.PlayerRepositoryImpl
import com.wd.mobile.core.data.player.mapper.MediaEntityToMediaMapper
import com.wd.mobile.core.data.player.mapper.PlayerStateMapper
import com.wd.mobile.core.data.pushnotifcations.AdobeCore
import com.wd.mobile.core.data.pushnotifcations.PushNotificationsImpl
import com.wd.mobile.core.data.recentlyplayed.data.repository.rest.RecentlyPlayedService
import com.wd.mobile.core.data.user.mapper.EmailVerificationMapper
import com.wd.mobile.core.data.user.mapper.UserProfileMapper
import com.wd.mobile.core.data.user.repository.ProfileRepositoryImpl
import com.wd.mobile.core.data.user.repository.UserProfileRepositoryImpl
import com.wd.mobile.core.data.user.service.ProfileService
import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.domain.analytics.repository.AnalyticsRepository
import com.wd.mobile.core.domain.appmetadata.entity.AppMetaDataEntity
import com.wd.mobile.core.domain.authUrls.AuthenticationUrls
import com.wd.mobile.core.domain.bookmark.repository.PlayerTimeRepository
import com.wd.mobile.core.domain.branch.BranchRepository
import com.wd.mobile.core.domain.comscore.ComscoreRepository
import com.wd.mobile.core.domain.crashlytics.repository.CrashlyticsRepository
import com.wd.mobile.core.domain.datamanagement.repository.DataManagementRepository
import com.wd.mobile.core.domain.deeplink.repository.DeepLinkJourneyRepo
import com.wd.mobile.core.domain.network.repository.NetworkStatusRepo
import com.wd.mobile.core.domain.player.repository.PlayerRepository
import com.wd.mobile.core.domain.pushnotifications.PushNotificationRepository
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import com.wd.mobile.core.domain.theatermetadata.entity.TheaterMetaDataEntity
import com.wd.mobile.core.domain.user.repository.ProfileRepository
import com.wd.mobile.core.domain.user.repository.UserProfileRepository
import dagger.Module
import dagger.Provides
import java.util.Calendar
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class WirelessDigitalDataModule {

    @Provides
    @Singleton
    @JvmName("provideAnalyticsRepository\$core_release")
    fun provideAnalyticsRepository(
        tealium: Tealium,
        gson: Gson,
        analyticsEventsLocalLogger: AnalyticsEventsLocalLogger,
    ): AnalyticsRepository = TealiumAnalyticsHandler(tealium, gson, analyticsEventsLocalLogger)

    @Provides
    fun provideBranchRepo(branchRepositoryImpl: BranchRepositoryImpl): BranchRepository = branchRepositoryImpl

    @Provides
    fun provideCarConnection(context: Context): CarConnection = CarConnection(context)

    @Provides
    @Singleton
    @JvmName("provideCrashlyticsRepositoryImpl\$core_release")
    fun provideCrashlyticsRepositoryImpl(crashlyticsProvider: CrashlyticsProvider): CrashlyticsRepository =
        CrashlyticsRepositoryImpl(crashlyticsProvider)

    @Provides
    @Singleton
    @JvmName("provideNetworkStatusRepo\$core_release")
    fun provideNetworkStatusRepo(
        connectivityManager: ConnectivityManager,
        @IoDispatcher dispatcher: CoroutineDispatcher,
    ): NetworkStatusRepo = NetworkStatusRepoImpl(connectivityManager, dispatcher)

    /** Every ProfileService call passes its full URL (AuthenticationUrls); the base is never used. */
    @Provides
    @Singleton
    fun provideProfileService(client: OkHttpClient): ProfileService = Retrofit.Builder()
        .baseUrl(UNUSED_BASE_URL)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ProfileService::class.java)

    @Provides
    @Singleton
    fun provideProfileRepository(
        profileService: ProfileService,
        userProfileMapper: UserProfileMapper,
        emailVerificationMapper: EmailVerificationMapper,
        authenticationUrls: AuthenticationUrls,
        @IoDispatcher dispatcher: CoroutineDispatcher,
    ): ProfileRepository =
        ProfileRepositoryImpl(profileService, userProfileMapper, emailVerificationMapper, authenticationUrls, dispatcher)

    @Provides
    @Singleton
    fun provideUserProfileRepository(
        @EncryptedPreferences sharedPreferences: SharedPreferences,
        gson: Gson,
        userPreferencesRepository: UserPreferencesRepository,
    ): UserProfileRepository = UserProfileRepositoryImpl(sharedPreferences, gson, userPreferencesRepository)

    @Provides
    fun provideCalendarService(): Calendar = Calendar.getInstance()

    @Provides
    @Singleton
    @JvmName("provideClientBuilder")
    internal fun provideClientBuilder(context: Context, wdAuthInterceptor: WDAuthInterceptor): OkHttpClient.Builder =
        OkHttpClient.Builder().addInterceptor(wdAuthInterceptor)

    @Provides
    @Singleton
    @JvmName("provideDeepLinkJourneyRepo\$core_release")
    fun provideDeepLinkJourneyRepo(): DeepLinkJourneyRepo = DeepLinkJourneyRepoImpl()

    @Provides
    fun provideMetadataLocalDataSource(
        sharedPreferences: SharedPreferences,
        gson: Gson,
    ): MetadataDataSource<AppMetaDataEntity> = MetadataLocalDataSource(sharedPreferences, gson)

    @Provides
    fun provideTheaterMetadataLocalDataSource(
        sharedPreferences: SharedPreferences,
        gson: Gson,
    ): MetadataDataSource<TheaterMetaDataEntity> = MetadataLocalDataSource(sharedPreferences, gson)

    @Provides
    fun provideNielsenInjectionService(retrofit: Retrofit): NielsenInjectionService =
        retrofit.create(NielsenInjectionService::class.java)

    @Provides
    fun provideNielsenRepository(calendar: Calendar, nielsenInjectionService: NielsenInjectionService): DataManagementRepository =
        DataManagementRepositoryImpl(calendar, nielsenInjectionService)

    @Provides
    fun provideComscoreRepo(comscoreRepositoryImpl: ComscoreRepositoryImpl): ComscoreRepository = comscoreRepositoryImpl

    @Provides
    @Singleton
    fun provideAdobeCore(application: Application): AdobeCore = AdobeCore(application)

    @Provides
    @Singleton
    fun providePushNotificationRepository(
        application: Application,
        userPreferencesRepository: UserPreferencesRepository,
        adobeCore: AdobeCore,
    ): PushNotificationRepository = PushNotificationsImpl(application, userPreferencesRepository, adobeCore)

    @Provides
    fun providePlayerTimeRepository(
        timeStorage: TimeStorageDao,
        playerTimeToDataMapper: PlayerTimeToDataMapper,
        playerTimeToDomainMapper: PlayerTimeToDomainMapper,
    ): PlayerTimeRepository = PlayerTimeRepositoryImpl(timeStorage, playerTimeToDataMapper, playerTimeToDomainMapper)

    @Provides
    @Singleton
    @JvmName("providePlayerRepository\$data_release")
    fun providePlayerRepository(
        context: Context,
        userPreferencesRepository: UserPreferencesRepository,
        audioServiceProvider: AudioServiceProvider,
        audioPlayerServiceManager: AudioPlayerServiceManager,
        audioPlayer: AudioPlayer,
        mediaEntityToMediaMapper: MediaEntityToMediaMapper,
        playerStateMapper: PlayerStateMapper,
        playerAdapterProvider: PlayerAdapterProvider,
    ): PlayerRepository = PlayerRepositoryImpl(
        context, audioPlayerServiceManager, audioServiceProvider, userPreferencesRepository, audioPlayer,
        mediaEntityToMediaMapper, playerStateMapper, playerAdapterProvider,
    )

    /** The content API of the app's theater endpoint ("https://host/apps/{app}/theaters/{theater}"). */
    @Provides
    fun provideRecentlyPlayedMetadataRepository(appConfig: NKAppConfig, clientBuilder: OkHttpClient.Builder): RecentlyPlayedService =
        Retrofit.Builder()
            .baseUrl(appConfig.theaterEndpointConfig.url.substringBefore("apps/"))
            .client(clientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RecentlyPlayedService::class.java)

    private companion object {
        const val UNUSED_BASE_URL = "http://localhost/"
    }
}
