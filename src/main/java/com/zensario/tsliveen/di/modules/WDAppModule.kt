package com.zensario.tsliveen.di.modules

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import android.media.MediaPlayer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.gson.Gson
import com.tealium.library.Tealium
import com.zensario.login.data.CredentialsRepository
import com.zensario.tsliveen.R
import com.zensario.tsliveen.alexa.AlexaRepositoryImpl
import com.zensario.tsliveen.application.WDApp
import com.zensario.tsliveen.common.deviceinfo.BuildVersionCheckerImpl
import com.zensario.tsliveen.common.deviceinfo.DeviceInfoRepositoryImpl
import com.zensario.tsliveen.di.sdk.TealiumInitializer
import com.zensario.tsliveen.pushnotifications.PushRepository
import com.zensario.tsliveen.pushnotifications.PushRepositoryImpl
import com.zensario.tsliveen.service.CrashlyticsService
import com.zensario.tsliveen.service.sdkprovider.SdkProvider
import com.zensario.tsliveen.service.sdkprovider.SdkProviderImpl
import com.zensario.tsliveen.ui.utils.AppErrorMessageHandler
import com.zensario.tsliveen.ui.utils.ErrorHandlerProvider
import com.zensario.tsliveen.ui.utils.GetBranchParamsUseCase
import com.zensario.tsliveen.ui.view.DialogView
import com.wd.mobile.core.data.crashlytics.CrashlyticsProvider
import com.wd.mobile.core.data.sharepreferences.ConsentInfoProviderImpl
import com.wd.mobile.core.data.sharepreferences.UserPreferencesRepositoryImpl
import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.di.MainDispatcher
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.frames.common.views.BottomPopup
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.styles.TextStyleHelper
import com.wd.mobile.core.domain.alexa.repository.AlexaRepository
import com.wd.mobile.core.domain.alexa.service.AlexaService
import com.wd.mobile.core.domain.deviceInfo.BuildVersionChecker
import com.wd.mobile.core.domain.deviceInfo.repository.DeviceInfoRepository
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import com.wd.mobile.core.domain.sharepreference.usecase.ConsentInfoProvider
import com.wd.mobile.core.domain.user.repository.UserProfileRepository
import dagger.Module
import dagger.Provides
import java.util.Calendar
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The application's own bindings: platform services, the SDK handles and the app-level
 * repositories built from the Impl classes of alexa/, common/, pushnotifications/ and service/.
 */
@Module
class WDAppModule {

    @Provides
    fun provideAlexaRepository(
        alexaService: AlexaService,
        userProfileRepository: UserProfileRepository,
        credentialsRepository: CredentialsRepository
    ): AlexaRepository = AlexaRepositoryImpl(alexaService, userProfileRepository, credentialsRepository)

    @Provides
    fun provideAlexaService(context: Context, client: OkHttpClient): AlexaService =
        Retrofit.Builder()
            .baseUrl(context.getString(R.string.alexa_base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(AlexaService::class.java)

    @Provides
    fun provideApplication(wdApp: WDApp): Application = wdApp

    @Provides
    fun provideAudioManager(context: Context): AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @Provides
    fun provideBuilderVersionChecker(): BuildVersionChecker = BuildVersionCheckerImpl()

    @Provides
    fun provideCalendar(): Calendar = Calendar.getInstance()

    @Provides
    fun provideConsentInfoProvider(context: Context): ConsentInfoProvider = ConsentInfoProviderImpl(context)

    @Provides
    fun provideCrashlyticsService(firebaseCrashlytics: FirebaseCrashlytics): CrashlyticsProvider =
        CrashlyticsService(firebaseCrashlytics)

    @Provides
    fun provideDeviceInfoRepository(
        context: Context,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ): DeviceInfoRepository = DeviceInfoRepositoryImpl(
        context.packageManager, context.packageName, FirebaseInstallations.getInstance(), dispatcher
    )

    @Provides
    fun provideFirebaseCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    /** Error, no-connection and force-update dialogs over the activity that asks. */
    @Provides
    fun provideErrorHandlerProvider(appContext: Application): ErrorHandlerProvider =
        AppErrorMessageHandler(appContext, DialogView())

    @Provides
    fun provideGson(): Gson = Gson()

    @Provides
    fun providePushRepository(
        userPreferencesRepository: UserPreferencesRepository,
        audioManager: AudioManager,
        mediaPlayer: MediaPlayer
    ): PushRepository = PushRepositoryImpl(userPreferencesRepository, audioManager, mediaPlayer)

    /** Tealium is started here, on first use, with the app's account settings. */
    @Provides
    @Singleton
    fun provideTealiumInstance(context: WDApp): Tealium {
        val instanceName = context.getString(R.string.tealium_instance)
        return Tealium.getInstance(instanceName) ?: run {
            TealiumInitializer(context, context.getSharedPreferences("newskit", Context.MODE_PRIVATE)).initialize()
            Tealium.getInstance(instanceName)
        }
    }

    @Provides
    fun provideUserPreferencesRepository(sharedPreferences: SharedPreferences, gson: Gson): UserPreferencesRepository =
        UserPreferencesRepositoryImpl(sharedPreferences)

    /** The player of the push notification sound (raw notification_sound); a bare player where it can't be prepared. */
    @Provides
    fun providesMediaPlayer(context: Context): MediaPlayer =
        MediaPlayer.create(context, R.raw.notification_sound) ?: MediaPlayer()

    @Provides
    fun providesSdkProvider(getBranchParamsUseCase: GetBranchParamsUseCase, application: Application): SdkProvider =
        SdkProviderImpl(getBranchParamsUseCase, application)

    /** The theater screens' registration popup, shown from the episode frames. */
    @Provides
    fun provideRegPopup(
        @MainDispatcher dispatcher: CoroutineDispatcher,
        theaterRepository: TheaterRepository,
        requestParamsBuilder: RequestParamsBuilder,
        textStyleHelper: TextStyleHelper,
        imageLoader: ImageLoader,
        analyticsTrackingUseCase: AnalyticsTrackingUseCase
    ): BottomPopup =
        BottomPopup(dispatcher, theaterRepository, requestParamsBuilder, textStyleHelper, imageLoader, analyticsTrackingUseCase)
}
