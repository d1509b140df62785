/*
 * Builds the app's whole dependency graph with Dagger and fills the fields of the app, its
 * screens, views and services. A Builder takes the WDApp, and AppComponentImpl turns it and a
 * fresh set of modules into Provider fields, wiring them in initialize and then initialize2.
 * Bindings wrapped in DoubleCheck are created once per component and shared. The rest build a new
 * object on each request, either through their Provider or through private helpers that call
 * constructors and module methods directly. Activities and MediaService are reached through a
 * dispatching injector, and ViewModels through one cached factory over a class-keyed map.
 */
package com.zensario.tsliveen.di;

import android.support.v4.media.session.MediaSessionCompat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.news.screens.events.EventBus;
import com.news.screens.transformer.ImageUriTransformer;
import com.news.screens.ui.tools.GlideImageLoader;
import com.sylavel.newskit.di.app.NewsKitModule_ProvidesAudioPlayerServiceManagerFactory;
import com.sylavel.newskit.di.audioplayer.AudioPlayerModule;
import com.sylavel.newskit.frame.audio.AudioPlayerServiceManager;
import com.sylavel.newskit.frame.audio.WakeLocker;
import com.wd.mobile.core.data.comscore.ComscoreControlProvider;
import com.wd.mobile.core.data.player.AudioPlayer;
import com.wd.mobile.core.data.player.MediaIntentCreator;
import com.wd.mobile.core.data.player.mapper.MediaEntityToMediaMapper;
import com.wd.mobile.core.data.player.mapper.PlayerStateMapper;
import com.wd.mobile.core.domain.player.repository.PlayerRepository;
import com.wd.mobile.core.domain.player.usecase.GetDecoratedMediaUseCase;
import com.wd.mobile.core.domain.player.usecase.PlayerPlayingUseCase;
import com.wd.mobile.core.domain.sharepreference.usecase.GetLastPlayedMediaUseCase;
import com.wd.mobile.core.domain.sharepreference.usecase.SetAudioServiceRunningUseCase;
import com.wd.mobile.frames.common.views.player.mapper.MediaToDomainMapper;
import com.zensario.tsliveen.di.components.WDAudioPlayerSubcomponent;
import com.zensario.tsliveen.di.modules.PlayerAdapterModule;
import com.zensario.tsliveen.service.AudioPlayerService;
import com.zensario.tsliveen.service.AudioPlayerService_MembersInjector;
import com.zensario.tsliveen.service.JsonStringToMediaMapper;
import com.zensario.tsliveen.service.OblenoMetadataOutputListener;
import com.zensario.tsliveen.service.WDAudioPlayerServiceProvider;
import com.zensario.tsliveen.ui.utils.ObleNoDataHelper;
import com.zensario.tsliveen.ui.utils.ObleNoRepositoryImpl;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;

import androidx.car.app.connection.CarConnection;
import androidx.lifecycle.ViewModel;
import androidx.media3.cast.MediaItemConverter;

import com.norrilor.serendipity.api.Serendipity;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;
import com.welredor.android.Welredor;
import com.sourcepoint.cmplibrary.model.exposed.SpConfig;
import com.zensario.login.data.AuthenticationStorage;
import com.zensario.login.data.CredentialsRepository;
import com.zensario.login.data.CredentialsRepository_Factory;
import com.zensario.login.data.UserDetailsDecoder;
import com.zensario.login.data.UserDetailsDecoder_Factory;
import com.zensario.login.data.models.AuthConfig;
import com.zensario.login.data.welredor.WelredorUseCase;
import com.zensario.login.data.welredor.WelredorUseCase_Factory;
import com.zensario.login.domain.AuthenticationUseCase;
import com.zensario.login.domain.AuthenticationUseCase_Factory;
import com.zensario.login.domain.SuccessfulRegistrationAnalyticsUseCase;
import com.zensario.login.domain.SuccessfulRegistrationAnalyticsUseCase_Factory;
import com.zensario.login.presentation.AuthenticationViewModel;
import com.zensario.login.presentation.AuthenticationViewModelFactory;
import com.zensario.tsliveen.alexa.AlexaUrlProviderImpl;
import com.zensario.tsliveen.alexa.AlexaUrlProviderImpl_Factory;
import com.zensario.tsliveen.application.WDApp;
import com.zensario.tsliveen.application.WDApp_MembersInjector;
import com.zensario.tsliveen.common.AppMetaDataRepositoryImpl;
import com.zensario.tsliveen.common.AppMetaDataRepositoryImpl_Factory;
import com.zensario.tsliveen.common.ConfigRepositoryImpl;
import com.zensario.tsliveen.common.ConfigRepositoryImpl_Factory;
import com.zensario.tsliveen.di.modules.ActivityBuilderModule_ContributeMainActivity;
import com.zensario.tsliveen.di.modules.ActivityBuilderModule_ContributeSplashActivity;
import com.zensario.tsliveen.di.modules.WDAppModule_ProvideErrorHandlerProviderFactory;
import com.zensario.tsliveen.di.sdk.WebViewDataDirectoryInitializer;
import com.zensario.tsliveen.ui.splashscreen.SplashActivity;
import com.zensario.tsliveen.ui.splashscreen.SplashActivityViewModel;
import com.zensario.tsliveen.ui.splashscreen.SplashActivityViewModel_Factory;
import com.zensario.tsliveen.ui.splashscreen.SplashActivity_MembersInjector;
import com.zensario.tsliveen.ui.splashscreen.mapper.AppMetaDataToPresentationMapper_Factory;
import com.zensario.tsliveen.ui.utils.AppErrorMessageHandler;
import com.zensario.tsliveen.ui.utils.NetworkMonitorHelper;
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase;
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase_Factory;
import com.wd.mobile.marketing.domain.inappmessaging.usecase.EnableInAppMessagingUseCase_Factory;
import com.zensario.tsliveen.di.modules.ActivityBuilderModule_ContributePlayerActivity;
import com.zensario.tsliveen.di.modules.ActivityBuilderModule_ContributePlayerBrightcoveActivity;
import com.zensario.tsliveen.di.modules.ActivityBuilderModule_ContributeWebActivity;
import com.zensario.tsliveen.di.modules.AppDataModule;
import com.zensario.tsliveen.di.modules.AppDataModule_ProvideConfigServiceFactory;
import com.zensario.tsliveen.di.modules.AppDataModule_ProvideLiveGamesRepositoryFactory;
import com.zensario.tsliveen.di.modules.AppDataModule_ProvideLiveGamesServiceFactory;
import com.zensario.tsliveen.di.modules.AppDataModule_ProvideLiveServiceFactory;
import com.zensario.tsliveen.di.modules.AppDataModule_ProvideNewsRepositoryFactory;
import com.zensario.tsliveen.di.modules.AppDataModule_ProvideNewsServiceFactory;
import com.zensario.tsliveen.di.modules.AppDataModule_ProvideOkHttpClientFactory;
import com.zensario.tsliveen.di.modules.AppDataModule_ProvidePodcastsRepositoryFactory;
import com.zensario.tsliveen.di.modules.AppDataModule_ProvidePodcastsServiceFactory;
import com.zensario.tsliveen.di.modules.AppDataModule_ProvideVideoRepositoryFactory;
import com.zensario.tsliveen.di.modules.AppDataModule_ProvideVideoServiceFactory;
import com.zensario.tsliveen.di.modules.ConsentLibModule;
import com.zensario.tsliveen.di.modules.ConsentLibModule_ProvideConsentClientFactory;
import com.zensario.tsliveen.di.modules.ConsentLibModule_ProvideConsentLibFactory;
import com.zensario.tsliveen.di.modules.ContextModule;
import com.zensario.tsliveen.di.modules.ContextModule_ProvideConnectivityManagerFactory;
import com.zensario.tsliveen.di.modules.ContextModule_ProvideContextFactory;
import com.zensario.tsliveen.di.modules.LoginDependencyModule;
import com.zensario.tsliveen.di.modules.LoginDependencyModule_ProvideAuthConfigFactory;
import com.zensario.tsliveen.di.modules.PreferenceModule;
import com.zensario.tsliveen.di.modules.PreferenceModule_ProvideSharedPreferencesFactory;
import com.zensario.tsliveen.di.modules.ViewModelFactory;
import com.zensario.tsliveen.di.modules.ViewModelFactory_Factory;
import com.zensario.tsliveen.di.modules.WDAbstractModule;
import com.zensario.tsliveen.di.modules.WDAbstractModule_ProvideCydarioAppInfoFactory;
import com.zensario.tsliveen.di.modules.WDAbstractModule_ProvideObleNoInitializerFactory;
import com.zensario.tsliveen.di.modules.WDAbstractModule_ProvideAuthenticationUrlsFactory;
import com.zensario.tsliveen.di.modules.WDAbstractModule_ProvideBrandMapperFactory;
import com.zensario.tsliveen.di.modules.WDAbstractModule_ProvideFeatureConfigFactory;
import com.zensario.tsliveen.di.modules.WDAbstractModule_ProvideNowPlayingRepository$app_zensarioProdReleaseFactory;
import com.zensario.tsliveen.di.modules.WDAbstractModule_ProvideNowPlayingServiceFactory;
import com.zensario.tsliveen.di.modules.WDAbstractModule_ProvideOptimizelyServiceFactory;
import com.zensario.tsliveen.di.modules.WDAbstractModule_ProvideOrdinalDateFactory;
import com.zensario.tsliveen.di.modules.WDAbstractModule_ProvidePlaceholderManagerFactory;
import com.zensario.tsliveen.di.modules.WDAbstractModule_ProvideSchedulesServiceFactory;
import com.zensario.tsliveen.di.modules.WDAbstractModule_ProvideSimpleStreamRepository$app_zensarioProdReleaseFactory;
import com.zensario.tsliveen.di.modules.WDAbstractModule_ProvideSimpleStreamServiceFactory;
import com.zensario.tsliveen.di.modules.WDAbstractModule_ProvideSleepTimerRepository$app_zensarioProdReleaseFactory;
import com.zensario.tsliveen.di.modules.WDAbstractModule_ProvideTimestampFormatterImplFactory;
import com.zensario.tsliveen.di.modules.WDAppModule;
import com.zensario.tsliveen.di.modules.WDAppModule_ProvideAlexaRepositoryFactory;
import com.zensario.tsliveen.di.modules.WDAppModule_ProvideAlexaServiceFactory;
import com.zensario.tsliveen.di.modules.WDAppModule_ProvideApplicationFactory;
import com.zensario.tsliveen.di.modules.WDAppModule_ProvideAudioManagerFactory;
import com.zensario.tsliveen.di.modules.WDAppModule_ProvideBuilderVersionCheckerFactory;
import com.zensario.tsliveen.di.modules.WDAppModule_ProvideCalendarFactory;
import com.zensario.tsliveen.di.modules.WDAppModule_ProvideConsentInfoProviderFactory;
import com.zensario.tsliveen.di.modules.WDAppModule_ProvideCrashlyticsServiceFactory;
import com.zensario.tsliveen.di.modules.WDAppModule_ProvideDeviceInfoRepositoryFactory;
import com.zensario.tsliveen.di.modules.WDAppModule_ProvideFirebaseCrashlyticsFactory;
import com.zensario.tsliveen.di.modules.WDAppModule_ProvideGsonFactory;
import com.zensario.tsliveen.di.modules.WDAppModule_ProvidePushRepositoryFactory;
import com.zensario.tsliveen.di.modules.WDAppModule_ProvideTealiumInstanceFactory;
import com.zensario.tsliveen.di.modules.WDAppModule_ProvideUserPreferencesRepositoryFactory;
import com.zensario.tsliveen.di.modules.WDAppModule_ProvidesMediaPlayerFactory;
import com.zensario.tsliveen.di.modules.WDAppModule_ProvidesSdkProviderFactory;
import com.zensario.tsliveen.di.sdk.BranchInitializer;
import com.zensario.tsliveen.di.sdk.IpsosInitializer;
import com.zensario.tsliveen.di.sdk.OneSignalInitializer;
import com.zensario.tsliveen.di.components.AutoServiceSubComponent;
import com.zensario.tsliveen.di.components.PushServiceSubComponent;
import com.zensario.tsliveen.pushnotifications.NotificationDismissReceiver;
import com.zensario.tsliveen.pushnotifications.PushService;
import com.wd.mobile.core.data.di.WirelessDigitalDataModule_ProvideAdobeCoreFactory;
import com.wd.mobile.core.data.pushnotifcations.AdobeCore;
import com.wd.mobile.core.domain.pushnotifications.PushNotificationRepository;
import com.zensario.tsliveen.di.sdk.SerendipityInitializer;
import com.zensario.tsliveen.service.androidauto.AndroidAutoTrackingService;
import com.zensario.tsliveen.pushnotifications.PushRepository;
import com.zensario.tsliveen.service.sdkprovider.SdkProvider;
import com.zensario.tsliveen.ui.MainActivity;
import com.zensario.tsliveen.ui.MainActivity_MembersInjector;
import com.zensario.tsliveen.ui.accountdeletion.AccountDeletionFragment;
import com.zensario.tsliveen.ui.accountdeletion.AccountDeletionFragment_MembersInjector;
import com.zensario.tsliveen.ui.accountdeletion.AccountDeletionViewModel;
import com.zensario.tsliveen.ui.accountdeletion.AccountDeletionViewModel_Factory;
import com.zensario.tsliveen.ui.alexa.AlexaLinkViewModel;
import com.zensario.tsliveen.ui.alexa.AlexaLinkViewModel_Factory;
import com.zensario.tsliveen.ui.alexa.AlexaLinkingFragment;
import com.zensario.tsliveen.ui.alexa.AlexaLinkingFragment_MembersInjector;
import com.zensario.tsliveen.ui.baseactivity.BaseActivityViewModel;
import com.zensario.tsliveen.ui.baseactivity.BaseActivityViewModel_Factory;
import com.zensario.tsliveen.ui.baseactivity.mapper.AppMetadataToBaseUiModelMapper_Factory;
import com.zensario.tsliveen.ui.brightcove.PlayerBrightcoveActivity;
import com.zensario.tsliveen.ui.brightcove.PlayerBrightcoveActivity_MembersInjector;
import com.zensario.tsliveen.ui.brightcove.PlayerBrightcoveViewModel;
import com.zensario.tsliveen.ui.brightcove.PlayerBrightcoveViewModel_Factory;
import com.zensario.tsliveen.ui.common.ErrorTextMapperImpl;
import com.zensario.tsliveen.ui.common.ErrorTextMapperImpl_Factory;
import com.zensario.tsliveen.ui.norrilor.NorrilorRepositoryImpl;
import com.zensario.tsliveen.ui.norrilor.NorrilorRepositoryImpl_Factory;
import com.zensario.tsliveen.ui.errorscreen.MessageOverlayFragment;
import com.zensario.tsliveen.ui.errorscreen.MessageOverlayFragment_MembersInjector;
import com.zensario.tsliveen.ui.errorscreen.MessageOverlayViewModel;
import com.zensario.tsliveen.ui.errorscreen.MessageOverlayViewModel_Factory;
import com.zensario.tsliveen.ui.external.ExternalAppFragment;
import com.zensario.tsliveen.ui.landingscreen.LandingFragment;
import com.zensario.tsliveen.ui.landingscreen.LandingFragment_MembersInjector;
import com.zensario.tsliveen.ui.listenlive.ListenLiveFragment;
import com.zensario.tsliveen.ui.listenlive.ListenLiveFragment_MembersInjector;
import com.zensario.tsliveen.frames.WDScrollingGalleryFrame;
import com.zensario.tsliveen.frames.WDScrollingGalleryFrame_ViewHolder_MembersInjector;
import com.zensario.tsliveen.ui.listenlive.ListenLiveActivityViewModel;
import com.zensario.tsliveen.ui.listenlive.ListenLiveActivityViewModel_Factory;
import com.zensario.tsliveen.ui.listenlive.ListenLiveViewModel;
import com.zensario.tsliveen.ui.listenlive.ListenLiveViewModel_Factory;
import com.zensario.tsliveen.ui.listenlive.repository.LiveStationsRepositoryImpl;
import com.zensario.tsliveen.ui.listenlive.repository.LiveStationsRepositoryImpl_Factory;
import com.zensario.tsliveen.ui.livegames.LiveGamesFragment;
import com.zensario.tsliveen.ui.livegames.LiveGamesFragment_MembersInjector;
import com.zensario.tsliveen.ui.livegames.LiveGamesViewModel;
import com.zensario.tsliveen.ui.livegames.LiveGamesViewModel_Factory;
import com.zensario.tsliveen.ui.newssection.NewsSectionFragment;
import com.zensario.tsliveen.ui.newssection.NewsSectionFragment_MembersInjector;
import com.zensario.tsliveen.ui.newssection.NewsSectionViewModel;
import com.zensario.tsliveen.ui.newssection.NewsSectionViewModel_Factory;
import com.zensario.tsliveen.ui.player.NativeFullscreenPlayerFragment;
import com.zensario.tsliveen.ui.player.NativeFullscreenPlayerFragment_MembersInjector;
import com.zensario.tsliveen.ui.player.NativeFullscreenPlayerViewModel;
import com.zensario.tsliveen.ui.player.NativeFullscreenPlayerViewModel_Factory;
import com.zensario.tsliveen.ui.player.PlayerActivity;
import com.zensario.tsliveen.ui.player.PlayerActivity_MembersInjector;
import com.zensario.tsliveen.ui.player.minibar.MinibarFragment;
import com.zensario.tsliveen.ui.player.minibar.MinibarFragment_MembersInjector;
import com.zensario.tsliveen.ui.player.minibar.MinibarViewModel;
import com.zensario.tsliveen.ui.player.minibar.MinibarViewModel_Factory;
import com.zensario.tsliveen.ui.podcasts.PodcastsDiscoveryFragment;
import com.zensario.tsliveen.ui.podcasts.PodcastsDiscoveryFragment_MembersInjector;
import com.zensario.tsliveen.ui.podcasts.PodcastsDiscoveryViewModel;
import com.zensario.tsliveen.ui.podcasts.PodcastsDiscoveryViewModel_Factory;
import com.zensario.tsliveen.ui.podcasts.PodcastsFragment;
import com.zensario.tsliveen.ui.podcasts.PodcastsFragment_MembersInjector;
import com.zensario.tsliveen.ui.podcasts.PodcastsViewModel;
import com.zensario.tsliveen.ui.podcasts.PodcastsViewModel_Factory;
import com.zensario.tsliveen.ui.podcasts.episodes.PodcastEpisodesFragment;
import com.zensario.tsliveen.ui.podcasts.episodes.PodcastEpisodesFragment_MembersInjector;
import com.zensario.tsliveen.ui.podcasts.episodes.PodcastEpisodesViewModel;
import com.zensario.tsliveen.ui.podcasts.episodes.PodcastEpisodesViewModel_Factory;
import com.zensario.tsliveen.ui.podcasts.episodes.details.PodcastEpisodeDetailsFragment;
import com.zensario.tsliveen.ui.podcasts.episodes.details.PodcastEpisodeDetailsFragment_MembersInjector;
import com.zensario.tsliveen.ui.podcasts.episodes.details.PodcastEpisodeDetailsViewModel;
import com.zensario.tsliveen.ui.podcasts.episodes.details.PodcastEpisodeDetailsViewModel_Factory;
import com.zensario.tsliveen.ui.pushnotifications.PushNotificationsFragment;
import com.zensario.tsliveen.ui.pushnotifications.PushNotificationsFragment_MembersInjector;
import com.zensario.tsliveen.ui.pushnotifications.PushNotificationsPopupFragment;
import com.zensario.tsliveen.ui.pushnotifications.PushNotificationsPopupFragment_MembersInjector;
import com.zensario.tsliveen.ui.pushnotifications.PushNotificationsPopupViewModel;
import com.zensario.tsliveen.ui.pushnotifications.PushNotificationsPopupViewModel_Factory;
import com.zensario.tsliveen.ui.pushnotifications.PushNotificationsViewModel;
import com.zensario.tsliveen.ui.pushnotifications.PushNotificationsViewModel_Factory;
import com.zensario.tsliveen.ui.schedule.DatesMapperImpl;
import com.zensario.tsliveen.ui.schedule.DatesMapperImpl_Factory;
import com.zensario.tsliveen.ui.schedule.SchedulesFragment;
import com.zensario.tsliveen.ui.schedule.SchedulesFragment_MembersInjector;
import com.zensario.tsliveen.ui.schedule.SchedulesFragmentNative;
import com.zensario.tsliveen.ui.datepicker.scrollbar.DatePickerAdapter;
import com.news.screens.util.TypefaceCache;
import com.zensario.tsliveen.ui.schedule.SchedulesFragmentNative_MembersInjector;
import com.zensario.tsliveen.ui.schedule.SchedulesRepositoryImpl;
import com.zensario.tsliveen.ui.schedule.SchedulesRepositoryImpl_Factory;
import com.zensario.tsliveen.ui.schedule.SchedulesViewModel;
import com.zensario.tsliveen.ui.schedule.SchedulesViewModel_Factory;
import com.zensario.tsliveen.ui.settings.SettingPageViewModel;
import com.zensario.tsliveen.ui.settings.SettingPageViewModel_Factory;
import com.zensario.tsliveen.ui.settings.SettingsFragment;
import com.zensario.tsliveen.ui.settings.SettingsFragment_MembersInjector;
import com.zensario.tsliveen.ui.settings.stream.StreamQualityFragment;
import com.zensario.tsliveen.ui.settings.stream.StreamQualityFragment_MembersInjector;
import com.zensario.tsliveen.ui.settings.stream.StreamQualityViewModel;
import com.zensario.tsliveen.ui.settings.stream.StreamQualityViewModel_Factory;
import com.zensario.tsliveen.ui.sleepTimer.SleepTimerFragment;
import com.zensario.tsliveen.ui.datepicker.tabbar.DatePickerTabView;
import com.zensario.tsliveen.ui.news.NewsFragment;
import com.zensario.tsliveen.ui.news.NewsFragment_MembersInjector;
import com.zensario.tsliveen.ui.recentlyplayed.RecentlyPlayedFragment;
import com.zensario.tsliveen.ui.baseactivity.WDTheaterFragment_MembersInjector;
import com.zensario.tsliveen.ui.datepicker.tabbar.DatePickerTabView_MembersInjector;
import com.zensario.tsliveen.ui.datepicker.tabbar.mapper.ArrowsIndicatorUiModelMapper;
import com.zensario.tsliveen.ui.schedule.SchedulePageViewModel;
import com.zensario.tsliveen.ui.schedule.SchedulePageViewModel_Factory;
import com.zensario.tsliveen.ui.sleepTimer.SleepTimerFragment_MembersInjector;
import com.zensario.tsliveen.ui.sleepTimer.SleepTimerViewModel;
import com.zensario.tsliveen.ui.sleepTimer.SleepTimerViewModel_Factory;
import com.zensario.tsliveen.ui.sponsor.SponsorFragment;
import com.zensario.tsliveen.ui.sponsor.SponsorFragment_MembersInjector;
import com.zensario.tsliveen.ui.sponsor.SponsorViewModel;
import com.zensario.tsliveen.ui.sponsor.SponsorViewModel_Factory;
import com.zensario.tsliveen.ui.utils.GetBranchParamsUseCase;
import com.zensario.tsliveen.ui.utils.GetBranchParamsUseCase_Factory;
import com.zensario.tsliveen.ui.videosection.VideoFragment;
import com.zensario.tsliveen.ui.videosection.VideoFragment_MembersInjector;
import com.zensario.tsliveen.ui.videosection.VideoSectionViewModel;
import com.zensario.tsliveen.ui.videosection.VideoSectionViewModel_Factory;
import com.zensario.tsliveen.ui.web.WDWebActivity;
import com.zensario.tsliveen.ui.web.WDWebActivity_MembersInjector;
import com.zensario.tsliveen.utils.AppUpdateChecker;
import com.zensario.tsliveen.utils.AppUpdateChecker_Factory;
import com.zensario.tsliveen.utils.BuildConfigProvider_Factory;
import com.zensario.tsliveen.utils.ConsentClient;
import com.zensario.tsliveen.utils.ReviewPromptConfigurationImpl;
import com.zensario.tsliveen.utils.ReviewPromptConfigurationImpl_Factory;
import com.tealium.library.Tealium;
import com.wd.mobile.core.data.analytics.AnalyticsEventsLocalLogger;
import com.wd.mobile.core.data.analytics.AnalyticsEventsLocalLogger_Factory;
import com.wd.mobile.core.data.branch.BranchRepositoryImpl;
import com.wd.mobile.core.data.branch.BranchRepositoryImpl_Factory;
import com.wd.mobile.core.data.crashlytics.CrashlyticsProvider;
import com.wd.mobile.core.data.di.SharedPreferencesModule;
import com.wd.mobile.core.data.di.SharedPreferencesModule_ProvideEncryptedPreferencesFactory;
import com.wd.mobile.core.data.di.SharedPreferencesModule_ProvideSharePreferencesFactory;
import com.wd.mobile.core.data.di.WirelessDigitalDataModule;
import com.wd.mobile.core.data.di.WirelessDigitalDataModule_ProvideAnalyticsRepository$core_releaseFactory;
import com.wd.mobile.core.data.di.WirelessDigitalDataModule_ProvideBranchRepoFactory;
import com.wd.mobile.core.data.di.WirelessDigitalDataModule_ProvideCarConnectionFactory;
import com.wd.mobile.core.data.di.WirelessDigitalDataModule_ProvideCrashlyticsRepositoryImpl$core_releaseFactory;
import com.wd.mobile.core.data.di.WirelessDigitalDataModule_ProvideNetworkStatusRepo$core_releaseFactory;
import com.wd.mobile.core.data.di.WirelessDigitalDataModule_ProvideProfileRepositoryFactory;
import com.wd.mobile.core.data.di.WirelessDigitalDataModule_ProvideProfileServiceFactory;
import com.wd.mobile.core.data.di.WirelessDigitalDataModule_ProvideUserProfileRepositoryFactory;
import com.wd.mobile.core.data.user.mapper.EmailVerificationMapper_Factory;
import com.wd.mobile.core.data.user.mapper.UserProfileMapper_Factory;
import com.wd.mobile.core.data.user.service.ProfileService;
import com.wd.mobile.core.di.CoroutinesModule_ProvidesCoroutineScopeFactory;
import com.wd.mobile.core.di.CoroutinesModule_ProvidesIoDispatcherFactory;
import com.wd.mobile.core.domain.aaid.usecase.GoogleAdvertisementIdUseCase;
import com.wd.mobile.core.domain.aaid.usecase.GoogleAdvertisementIdUseCase_Factory;
import com.wd.mobile.core.domain.accountdeletion.DeleteUserProfileUseCase;
import com.wd.mobile.core.domain.accountdeletion.DeleteUserProfileUseCase_Factory;
import com.wd.mobile.core.domain.alexa.repository.AlexaRepository;
import com.wd.mobile.core.domain.alexa.service.AlexaService;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.di.CoroutinesModule;
import com.zensario.tsliveen.actions.AnalyticsTrackingActionInjectable;
import com.zensario.tsliveen.actions.SignOutActionInjectable;
import com.zensario.tsliveen.actions.NavigationActionInjectable;
import com.zensario.tsliveen.ui.navigation.TheaterIdToNavigationTypeMapper;
import com.zensario.tsliveen.actions.SignOutActionInjectable_MembersInjector;
import com.zensario.tsliveen.frames.setting.SettingsItemViewHolder;
import com.zensario.tsliveen.frames.setting.SettingsItemViewHolder_MembersInjector;
import com.zensario.tsliveen.frames.setting.mapper.SettingFrameParamsMapper;
import com.wd.mobile.frames.common.tools.WDGlideImageLoader;
import com.zensario.tsliveen.ui.settings.mapper.AppMetadataToSettingPageUiModelMapper;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase_Factory;
import com.wd.mobile.core.domain.analytics.GetContactPreferencesTrackingInfoUseCase;
import com.wd.mobile.core.domain.analytics.GetContactPreferencesTrackingInfoUseCase_Factory;
import com.wd.mobile.core.domain.analytics.GetEmailVerificationUseCase;
import com.wd.mobile.core.domain.analytics.GetEmailVerificationUseCase_Factory;
import com.wd.mobile.core.domain.analytics.GetMediaAnalyticsUseCase;
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase;
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase_Factory;
import com.wd.mobile.core.domain.analytics.GetRegistrationTrackingInfoUseCase;
import com.wd.mobile.core.domain.analytics.GetRegistrationTrackingInfoUseCase_Factory;
import com.wd.mobile.core.domain.analytics.GetSignInTrackingInfoUseCase;
import com.wd.mobile.core.domain.analytics.GetSignInTrackingInfoUseCase_Factory;
import com.wd.mobile.core.domain.analytics.mapper.MediaAnalyticsMapper;
import com.wd.mobile.core.domain.analytics.mapper.MediaAnalyticsMapper_Factory;
import com.wd.mobile.core.domain.analytics.repository.AnalyticsRepository;
import com.wd.mobile.core.domain.androidauto.AndroidAutoConnectionUseCase;
import com.wd.mobile.core.domain.androidauto.AndroidAutoConnectionUseCase_Factory;
import com.wd.mobile.core.domain.api.BrandConfigService;
import com.wd.mobile.core.domain.api.LiveGamesService;
import com.wd.mobile.core.domain.api.LiveStationsService;
import com.wd.mobile.core.domain.api.NewsService;
import com.wd.mobile.core.domain.api.NowPlayingService;
import com.wd.mobile.core.domain.api.OptimizelyService;
import com.wd.mobile.core.domain.api.PodcastsService;
import com.wd.mobile.core.domain.api.SchedulesService;
import com.wd.mobile.core.domain.api.VideoService;
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig;
import com.wd.mobile.core.domain.authUrls.AuthenticationUrls;
import com.wd.mobile.core.domain.branch.BranchRepository;
import com.wd.mobile.core.domain.common.BrandMapper;
import com.wd.mobile.core.domain.common.IsOver24HoursUseCase;
import com.wd.mobile.core.domain.common.IsOver24HoursUseCase_Factory;
import com.wd.mobile.core.domain.common.OrdinalDate;
import com.wd.mobile.core.domain.common.PlaceholderManager;
import com.wd.mobile.core.domain.common.TimestampFormatter;
import com.wd.mobile.core.domain.norrilor.usecase.EnableNorrilorUseCase;
import com.wd.mobile.core.domain.norrilor.usecase.EnableNorrilorUseCase_Factory;
import com.wd.mobile.core.domain.crashlytics.repository.CrashlyticsRepository;
import com.wd.mobile.core.domain.crashlytics.usecase.CrashlyticsTrackingUseCase;
import com.wd.mobile.core.domain.crashlytics.usecase.CrashlyticsTrackingUseCase_Factory;
import com.wd.mobile.core.domain.deviceInfo.BuildVersionChecker;
import com.wd.mobile.core.domain.deviceInfo.repository.DeviceInfoRepository;
import com.wd.mobile.core.domain.deviceInfo.usecase.GetAppVersionUseCase;
import com.wd.mobile.core.domain.deviceInfo.usecase.GetAppVersionUseCase_Factory;
import com.wd.mobile.core.domain.deviceInfo.usecase.GetInstallationIdUseCase;
import com.wd.mobile.core.domain.deviceInfo.usecase.GetInstallationIdUseCase_Factory;
import com.wd.mobile.core.domain.live_games.LiveGamesRepository;
import com.wd.mobile.core.domain.network.GetMobileNetworkStatusUseCase;
import com.wd.mobile.core.domain.network.GetMobileNetworkStatusUseCase_Factory;
import com.wd.mobile.core.domain.network.GetNetworkStatusUseCase;
import com.wd.mobile.core.domain.network.GetNetworkStatusUseCase_Factory;
import com.wd.mobile.core.domain.network.repository.NetworkStatusRepo;
import com.wd.mobile.core.domain.now_playing.NowPlayingRepository;
import com.wd.mobile.core.domain.welredor.mapper.WelredorIdentifiersMapper;
import com.wd.mobile.core.domain.welredor.mapper.WelredorIdentifiersMapper_Factory;
import com.wd.mobile.core.domain.welredor.mapper.WelredorInitMapper;
import com.wd.mobile.core.domain.welredor.mapper.WelredorInitMapper_Factory;
import com.wd.mobile.core.domain.welredor.mapper.UserPropertiesMapper_Factory;
import com.wd.mobile.core.domain.welredor.repository.WelredorRepository;
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase;
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase_Factory;
import com.wd.mobile.core.domain.welredor.usecase.SetWelredorIdentifiersUseCase;
import com.wd.mobile.core.domain.welredor.usecase.SetWelredorIdentifiersUseCase_Factory;
import com.wd.mobile.core.domain.repository.NewsRepository;
import com.wd.mobile.core.domain.repository.VideoSectionRepository;
import com.wd.mobile.core.domain.repository.podcasts.PodcastsRepository;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;
import com.wd.mobile.core.domain.sharepreference.usecase.ConsentInfoProvider;
import com.wd.mobile.core.domain.sharepreference.usecase.GetEmailVerificationStatusUseCase;
import com.wd.mobile.core.domain.sharepreference.usecase.GetEmailVerificationStatusUseCase_Factory;
import com.wd.mobile.core.domain.sharepreference.usecase.RemoveEmailVerificationStatusUseCase;
import com.wd.mobile.core.domain.sharepreference.usecase.RemoveEmailVerificationStatusUseCase_Factory;
import com.wd.mobile.core.domain.sharepreference.usecase.SetEmailCreatedTime;
import com.wd.mobile.core.domain.sharepreference.usecase.SetEmailCreatedTime_Factory;
import com.wd.mobile.core.domain.sharepreference.usecase.SetEmailVerificationStatusUseCase;
import com.wd.mobile.core.domain.sharepreference.usecase.SetEmailVerificationStatusUseCase_Factory;
import com.wd.mobile.core.domain.simplestream.SimpleStreamRepository;
import com.wd.mobile.core.domain.simplestream.SimpleStreamService;
import com.wd.mobile.core.domain.sleeptimer.SleepTimerRepository;
import com.wd.mobile.core.domain.user.repository.ProfileRepository;
import com.wd.mobile.core.domain.user.repository.UserProfileRepository;
import com.wd.mobile.core.domain.user.usecase.UserUseCase;
import com.wd.mobile.core.domain.user.usecase.UserUseCase_Factory;
import com.wd.mobile.core.util.PlaybackProgressCalculator;
import com.wd.mobile.core.util.PlaybackProgressCalculator_Factory;
import com.wd.mobile.marketing.data.welredor.repository.WelredorRepositoryImpl;
import com.wd.mobile.marketing.data.welredor.repository.WelredorRepositoryImpl_Factory;
import com.wd.mobile.player.adwizz.AdStreamManager;
import com.wd.mobile.player.adwizz.AdStreamManager_Factory;
import com.wd.mobile.player.adwizz.ObleNoInitializer;
import com.wd.mobile.player.adwizz.ObleNoUrlDecorationUseCase;
import com.wd.mobile.player.adwizz.ObleNoUrlDecorationUseCase_Factory;
import com.wd.mobile.player.common.MediaServiceConnection;
import com.wd.mobile.player.media.MediaService;
import com.wd.mobile.player.media.MediaService_MembersInjector;
import com.wd.mobile.player.media.data.MediaDatabase;
import com.wd.mobile.player.media.notifications.CustomBitmapLoader;

import cydario.appinfo.CydarioAppInfo;

import com.auth0.android.Auth0;

import branchtracking.BranchTrackingMapper;
import branchtracking.BranchTrackingUseCase;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import inappmessages.ShowInAppMessagesUseCase;

import inappmessaging.InAppMessagingHandler;

import java.util.Calendar;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

import login.providers.Auth0ConfigFactory;
import login.providers.AuthStorageFactory;
import login.providers.LoginModule;
import login.providers.SecureAuthStorageFactory;

import app.marketing.di.InAppMessagingFactory;
import app.marketing.di.MarketingModule;
import app.marketing.di.InAppMessagingHandlerFactory;
import app.marketing.di.WelredorFactory;
import app.marketing.di.WelredorRepoFactory;
import app.marketing.di.SerendipityFactory;

import media.MediaDatabaseFactory;
import media.MediaItemConverterFactory;
import media.MediaModule;
import media.MediaServiceConnectionFactory;
import media.MediaServiceSubcomponent;

import okhttp3.OkHttpClient;

/**
 * Only a namespace for the component's nested types and has no instances. Callers enter through
 * builder(), and every nested implementation receives the AppComponentImpl it belongs to, so
 * subcomponents read the parent's providers rather than holding copies of them.
 */
@DaggerGenerated
public final class DaggerAppComponent {
    private DaggerAppComponent() {
    }

    /**
     * Each call returns a new Builder. Two builders produce two separate AppComponentImpl graphs,
     * and each graph has its own DoubleCheck caches, so the singletons of one graph are never the
     * objects held by the other.
     */
    public static AppComponent.Builder builder() {
        return new DaggerAppComponent.Builder();
    }

    public static final class Builder implements AppComponent.Builder {
        /**
         * Stays null until application() is called. build() checks it before any module or
         * provider exists, so a component can never be wired without an app behind its Context and
         * Application bindings.
         */
        private WDApp application;

        private Builder() {
        }

        @Override
        public Builder application(WDApp app) {
            // Preconditions.checkNotNull throws NullPointerException right here for a null app.
            // The failure therefore shows up at the call that passed it, not later when some
            // binding first reads the Context.
            this.application = Preconditions.checkNotNull(app);
            return this;
        }

        @Override
        public AppComponent build() {
            // Throws IllegalStateException naming WDApp if application() was never called. It runs
            // before any module is created, so a missing app stops construction before anything
            // has been built.
            Preconditions.checkBuilderRequirement(application, WDApp.class);
            // Every module is a new instance made with its no-argument constructor, and only the
            // WDApp comes from outside. The constructor parameters are positional, so this
            // argument list has to keep the same order as AppComponentImpl's signature.
            return new DaggerAppComponent.AppComponentImpl(new PreferenceModule(), new LoginDependencyModule(), new LoginModule(), new WDAppModule(), new ConsentLibModule(), new MediaModule(), new WDAbstractModule(), new MarketingModule(), new WirelessDigitalDataModule(), new SharedPreferencesModule(), new ContextModule(), new AppDataModule(), application);
        }
    }

    /**
     * The root graph. Every Provider field below is assigned once, inside initialize or
     * initialize2, and is not reassigned afterwards. The final fields keep the modules and the app
     * that the direct-construction helpers still need once construction has finished.
     */
    public static final class AppComponentImpl extends AppComponent {
        private Provider<AccountDeletionViewModel> accountDeletionViewModelProvider;

        private Provider<AdStreamManager> adStreamManagerProvider;

        private Provider<ObleNoUrlDecorationUseCase> obleNoUrlDecorationUseCaseProvider;

        private Provider<AlexaLinkViewModel> alexaLinkViewModelProvider;

        private Provider<AlexaUrlProviderImpl> alexaUrlProviderImplProvider;

        private Provider<AnalyticsEventsLocalLogger> analyticsEventsLocalLoggerProvider;

        private Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

        private Provider<AndroidAutoConnectionUseCase> androidAutoConnectionUseCaseProvider;

        private Provider<AppUpdateChecker> appUpdateCheckerProvider;

        /**
         * Wraps the very WDApp given to the builder. Both the Context binding in ContextModule and
         * the Application binding in WDAppModule are derived from this one holder.
         */
        private Provider<WDApp> applicationProvider;

        private Provider<Auth0> auth0$login_releaseProvider;

        private Provider<AuthenticationUseCase> authenticationUseCaseProvider;

        private Provider<AuthenticationViewModel> authenticationViewModelProvider;

        private Provider<BaseActivityViewModel> baseActivityViewModelProvider;

        private Provider<BranchRepositoryImpl> branchRepositoryImplProvider;

        private Provider<ConfigRepositoryImpl> configRepositoryImplProvider;

        private Provider<NorrilorRepositoryImpl> norrilorRepositoryImplProvider;

        private Provider<CrashlyticsTrackingUseCase> crashlyticsTrackingUseCaseProvider;

        private Provider<CredentialsRepository> credentialsRepositoryProvider;

        private Provider<DatesMapperImpl> datesMapperImplProvider;

        private Provider<DeleteUserProfileUseCase> deleteUserProfileUseCaseProvider;

        private Provider<EnableNorrilorUseCase> enableNorrilorUseCaseProvider;

        private Provider<ErrorTextMapperImpl> errorTextMapperImplProvider;

        private Provider<GetAppVersionUseCase> getAppVersionUseCaseProvider;

        private Provider<GetBranchParamsUseCase> getBranchParamsUseCaseProvider;

        private Provider<GetContactPreferencesTrackingInfoUseCase> getContactPreferencesTrackingInfoUseCaseProvider;

        private Provider<GetEmailVerificationStatusUseCase> getEmailVerificationStatusUseCaseProvider;

        private Provider<GetEmailVerificationUseCase> getEmailVerificationUseCaseProvider;

        private Provider<GetInstallationIdUseCase> getInstallationIdUseCaseProvider;

        private Provider<GetMobileNetworkStatusUseCase> getMobileNetworkStatusUseCaseProvider;

        private Provider<GetNetworkStatusUseCase> getNetworkStatusUseCaseProvider;

        private Provider<GetPageTrackingMapUseCase> getPageTrackingMapUseCaseProvider;

        private Provider<GetRegistrationTrackingInfoUseCase> getRegistrationTrackingInfoUseCaseProvider;

        private Provider<GetSignInTrackingInfoUseCase> getSignInTrackingInfoUseCaseProvider;

        private Provider<GoogleAdvertisementIdUseCase> googleAdvertisementIdUseCaseProvider;

        private Provider<IsOver24HoursUseCase> isOver24HoursUseCaseProvider;

        private Provider<ListenLiveActivityViewModel> listenLiveActivityViewModelProvider;

        private Provider<SchedulePageViewModel> schedulePageViewModelProvider;

        private Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider;

        private Provider<SplashActivityViewModel> splashActivityViewModelProvider;

        /**
         * Like the other subcomponent factory providers, this is an anonymous class set in
         * initialize that returns a new factory on each get(). It is reached only through the
         * class-keyed map that feeds the dispatching injector.
         */
        private Provider<ActivityBuilderModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

        private Provider<ListenLiveViewModel> listenLiveViewModelProvider;

        private Provider<LiveGamesViewModel> liveGamesViewModelProvider;

        private Provider<LiveStationsRepositoryImpl> liveStationsRepositoryImplProvider;

        private Provider<ActivityBuilderModule_ContributeMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

        /**
         * Held as a raw Provider. Its value is the Map from each ViewModel class to that class's
         * Provider, built in initialize2 and handed to ViewModelFactory_Factory.
         */
        private Provider mapOfClassOfAndProviderOfViewModelProvider;

        private Provider<MediaAnalyticsMapper> mediaAnalyticsMapperProvider;

        private Provider<MediaServiceSubcomponent.Factory> mediaServiceSubcomponentFactoryProvider;

        private Provider<MessageOverlayViewModel> messageOverlayViewModelProvider;

        private Provider<MinibarViewModel> minibarViewModelProvider;

        private Provider<NativeFullscreenPlayerViewModel> nativeFullscreenPlayerViewModelProvider;

        private Provider<NewsSectionViewModel> newsSectionViewModelProvider;

        private Provider<WelredorIdentifiersMapper> welredorIdentifiersMapperProvider;

        private Provider<WelredorInitMapper> welredorInitMapperProvider;

        private Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider;

        private Provider<WelredorRepositoryImpl> welredorRepositoryImplProvider;

        private Provider<WelredorUseCase> welredorUseCaseProvider;

        private Provider<ActivityBuilderModule_ContributePlayerActivity.PlayerActivitySubcomponent.Factory> playerActivitySubcomponentFactoryProvider;

        private Provider<ActivityBuilderModule_ContributePlayerBrightcoveActivity.PlayerBrightcoveActivitySubcomponent.Factory> playerBrightcoveActivitySubcomponentFactoryProvider;

        private Provider<PlayerBrightcoveViewModel> playerBrightcoveViewModelProvider;

        private Provider<PodcastEpisodeDetailsViewModel> podcastEpisodeDetailsViewModelProvider;

        private Provider<PodcastEpisodesViewModel> podcastEpisodesViewModelProvider;

        private Provider<PodcastsDiscoveryViewModel> podcastsDiscoveryViewModelProvider;

        private Provider<PodcastsViewModel> podcastsViewModelProvider;

        private Provider<CydarioAppInfo> provideCydarioAppInfoProvider;

        private Provider<ObleNoInitializer> provideObleNoInitializerProvider;

        private Provider<AlexaRepository> provideAlexaRepositoryProvider;

        private Provider<AlexaService> provideAlexaServiceProvider;

        private Provider<AnalyticsRepository> provideAnalyticsRepository$core_releaseProvider;

        private Provider<Application> provideApplicationProvider;

        private Provider<AuthConfig> provideAuthConfigProvider;

        private Provider<AuthenticationStorage> provideAuthenticationStorage$login_releaseProvider;

        private Provider<AuthenticationUrls> provideAuthenticationUrlsProvider;

        private Provider<BranchRepository> provideBranchRepoProvider;

        private Provider<BrandMapper> provideBrandMapperProvider;

        private Provider<BuildVersionChecker> provideBuilderVersionCheckerProvider;

        private Provider<Calendar> provideCalendarProvider;

        private Provider<CarConnection> provideCarConnectionProvider;

        private Provider<BrandConfigService> provideConfigServiceProvider;

        private Provider<ConnectivityManager> provideConnectivityManagerProvider;

        private Provider<ConsentClient> provideConsentClientProvider;

        private Provider<ConsentInfoProvider> provideConsentInfoProvider;

        private Provider<SpConfig> provideConsentLibProvider;

        /**
         * The cached Context that most bindings read. It is set right after applicationProvider,
         * because every factory that takes it copies the field's value when it is created.
         */
        private Provider<Context> provideContextProvider;

        private Provider<Serendipity> provideNorrilorProvider;

        private Provider<AdobeCore> provideAdobeCoreProvider;

        private Provider<PushNotificationRepository> providePushNotificationRepositoryProvider;

        private Provider<CrashlyticsRepository> provideCrashlyticsRepositoryImpl$core_releaseProvider;

        private Provider<CrashlyticsProvider> provideCrashlyticsServiceProvider;

        private Provider<DeviceInfoRepository> provideDeviceInfoRepositoryProvider;

        /**
         * Encrypted SharedPreferences, a binding of its own apart from the two plain ones below.
         * The user profile repository and the AuthStorageFactory storage read this one.
         */
        private Provider<SharedPreferences> provideEncryptedPreferencesProvider;

        private Provider<FeatureConfig> provideFeatureConfigProvider;

        private Provider<FirebaseCrashlytics> provideFirebaseCrashlyticsProvider;

        private Provider<FirebaseInAppMessaging> provideFirebaseInAppMessagingProvider;

        private Provider<Gson> provideGsonProvider;

        private Provider<InAppMessagingHandler> provideInAppMessagingHandlerProvider;

        private Provider<LiveGamesRepository> provideLiveGamesRepositoryProvider;

        private Provider<LiveGamesService> provideLiveGamesServiceProvider;

        private Provider<LiveStationsService> provideLiveServiceProvider;

        private Provider<MediaDatabase> provideMediaDatabaseProvider;

        private Provider<MediaItemConverter> provideMediaItemConverterProvider;

        private Provider<MediaServiceConnection> provideMediaServiceConnectionProvider;

        private Provider<NetworkStatusRepo> provideNetworkStatusRepo$core_releaseProvider;

        private Provider<NewsRepository> provideNewsRepositoryProvider;

        private Provider<NewsService> provideNewsServiceProvider;

        private Provider<NowPlayingRepository> provideNowPlayingRepository$app_zensarioProdReleaseProvider;

        private Provider<NowPlayingService> provideNowPlayingServiceProvider;

        private Provider<OkHttpClient> provideOkHttpClientProvider;

        private Provider<OptimizelyService> provideOptimizelyServiceProvider;

        private Provider<OrdinalDate> provideOrdinalDateProvider;

        private Provider<Welredor> provideWelredorProvider;

        private Provider<WelredorRepository> provideWelredorRepoProvider;

        private Provider<PlaceholderManager> providePlaceholderManagerProvider;

        private Provider<PodcastsRepository> providePodcastsRepositoryProvider;

        private Provider<PodcastsService> providePodcastsServiceProvider;

        private Provider<ProfileRepository> provideProfileRepositoryProvider;

        private Provider<ProfileService> provideProfileServiceProvider;

        private Provider<SchedulesService> provideSchedulesServiceProvider;

        private Provider<AuthenticationStorage> provideSecureAuthenticationStorage$login_releaseProvider;

        /**
         * SharedPreferences from SharedPreferencesModule, built over the Context.
         * UserPreferencesRepository is built over this binding both through its provider and
         * through userPreferencesRepository().
         */
        private Provider<SharedPreferences> provideSharePreferencesProvider;

        /**
         * SharedPreferences from PreferenceModule, built over the Application binding.
         * CredentialsRepository, AudioPlayerServiceManager and the audio player service read this
         * binding rather than provideSharePreferencesProvider. Whether the two open the same file
         * is up to the two modules.
         */
        private Provider<SharedPreferences> provideSharedPreferencesProvider;

        private Provider<SimpleStreamRepository> provideSimpleStreamRepository$app_zensarioProdReleaseProvider;

        private Provider<SimpleStreamService> provideSimpleStreamServiceProvider;

        private Provider<SleepTimerRepository> provideSleepTimerRepository$app_zensarioProdReleaseProvider;

        private Provider<Tealium> provideTealiumInstanceProvider;

        private Provider<TimestampFormatter> provideTimestampFormatterImplProvider;

        private Provider<UserPreferencesRepository> provideUserPreferencesRepositoryProvider;

        private Provider<UserProfileRepository> provideUserProfileRepositoryProvider;

        private Provider<VideoSectionRepository> provideVideoRepositoryProvider;

        private Provider<VideoService> provideVideoServiceProvider;

        private Provider<CoroutineScope> providesCoroutineScopeProvider;

        private Provider<PushNotificationsPopupViewModel> pushNotificationsPopupViewModelProvider;

        private Provider<PushNotificationsViewModel> pushNotificationsViewModelProvider;

        private Provider<RemoveEmailVerificationStatusUseCase> removeEmailVerificationStatusUseCaseProvider;

        private Provider<ReviewPromptConfigurationImpl> reviewPromptConfigurationImplProvider;

        private Provider<SchedulesRepositoryImpl> schedulesRepositoryImplProvider;

        private Provider<SchedulesViewModel> schedulesViewModelProvider;

        private Provider<SetEmailCreatedTime> setEmailCreatedTimeProvider;

        private Provider<SetEmailVerificationStatusUseCase> setEmailVerificationStatusUseCaseProvider;

        private Provider<SetWelredorIdentifiersUseCase> setWelredorIdentifiersUseCaseProvider;

        private Provider<SettingPageViewModel> settingPageViewModelProvider;

        private Provider<SleepTimerViewModel> sleepTimerViewModelProvider;

        private Provider<SponsorViewModel> sponsorViewModelProvider;

        private Provider<StreamQualityViewModel> streamQualityViewModelProvider;

        private Provider<SuccessfulRegistrationAnalyticsUseCase> successfulRegistrationAnalyticsUseCaseProvider;

        private Provider<UserDetailsDecoder> userDetailsDecoderProvider;

        private Provider<UserUseCase> userUseCaseProvider;

        private Provider<VideoSectionViewModel> videoSectionViewModelProvider;

        private Provider<ViewModelFactory> viewModelFactoryProvider;

        private Provider<ActivityBuilderModule_ContributeWebActivity.WDWebActivitySubcomponent.Factory> wDWebActivitySubcomponentFactoryProvider;

        /**
         * A self-reference handed to every subcomponent factory and subcomponent, so they can
         * reach this component's provider fields and helper methods.
         */
        private final AppComponentImpl appComponentImpl = this;

        /**
         * Kept after construction for the direct helpers, such as userPreferencesRepository(),
         * crashlyticsProvider() and pushRepository(). They pass this module instance to
         * WDAppModule's static factory methods.
         */
        private final WDAppModule wDAppModule;

        /**
         * The same WDApp that applicationProvider wraps. tealium() passes it straight to the
         * module, without going through a provider.
         */
        private final WDApp application;

        /**
         * After construction it is used only by injectSettingsFragment, to obtain
         * AuthenticationUrls from the cached Context.
         */
        private final WDAbstractModule wDAbstractModule;

        /**
         * After construction it is used by carConnection(), branchRepository() and the audio
         * subcomponent's playerRepository(). The push repository lambda captures the constructor
         * parameter instead.
         */
        private final WirelessDigitalDataModule wirelessDigitalDataModule;

        /**
         * After construction it is used only by welredorRepository(), to wrap each newly built
         * WelredorRepositoryImpl.
         */
        private final MarketingModule marketingModule;

        /**
         * Stores the modules the helpers need, then runs initialize before initialize2. The second
         * method passes along providers that the first assigns, such as
         * analyticsTrackingUseCaseProvider and providePodcastsRepositoryProvider. Swapping the two
         * calls would hand null providers to those factories.
         */
        private AppComponentImpl(PreferenceModule preferenceModuleParam,
                LoginDependencyModule loginDependencyModuleParam, LoginModule loginModuleParam,
                WDAppModule wDAppModuleParam, ConsentLibModule consentLibModuleParam,
                MediaModule mediaModuleParam, WDAbstractModule wDAbstractModuleParam,
                MarketingModule marketingModuleParam,
                WirelessDigitalDataModule wirelessDigitalDataModuleParam,
                SharedPreferencesModule sharedPreferencesModuleParam,
                ContextModule contextModuleParam, AppDataModule appDataModuleParam,
                WDApp applicationParam) {
            this.wDAppModule = wDAppModuleParam;
            this.application = applicationParam;
            this.wDAbstractModule = wDAbstractModuleParam;
            this.wirelessDigitalDataModule = wirelessDigitalDataModuleParam;
            this.marketingModule = marketingModuleParam;
            initialize(preferenceModuleParam, loginDependencyModuleParam, loginModuleParam,
                    wDAppModuleParam, consentLibModuleParam, mediaModuleParam, wDAbstractModuleParam,
                    marketingModuleParam, wirelessDigitalDataModuleParam, sharedPreferencesModuleParam,
                    contextModuleParam, appDataModuleParam, applicationParam);
            initialize2(preferenceModuleParam, loginDependencyModuleParam, loginModuleParam,
                    wDAppModuleParam, consentLibModuleParam, mediaModuleParam, wDAbstractModuleParam,
                    marketingModuleParam, wirelessDigitalDataModuleParam, sharedPreferencesModuleParam,
                    contextModuleParam, appDataModuleParam, applicationParam);
        }

        /**
         * Suppresses the warnings from the raw casts below. These casts pass implementation-typed
         * providers, such as norrilorRepositoryImplProvider, where a factory expects a provider of
         * the interface. The cast is unchecked, so a provider of the wrong type would fail only
         * when its value is used.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final PreferenceModule preferenceModuleParam,
                final LoginDependencyModule loginDependencyModuleParam,
                final LoginModule loginModuleParam, final WDAppModule wDAppModuleParam,
                final ConsentLibModule consentLibModuleParam,
                final MediaModule mediaModuleParam,
                final WDAbstractModule wDAbstractModuleParam,
                final MarketingModule marketingModuleParam,
                final WirelessDigitalDataModule wirelessDigitalDataModuleParam,
                final SharedPreferencesModule sharedPreferencesModuleParam,
                final ContextModule contextModuleParam, final AppDataModule appDataModuleParam,
                final WDApp applicationParam) {
            // Each get() builds a new MainActivitySubcomponentFactory. A factory holds nothing but
            // the component reference, so an activity injection costs only this allocation, plus
            // the subcomponent that create() returns.
            this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilderModule_ContributeMainActivity.MainActivitySubcomponent.Factory get() {
                    return new MainActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            this.wDWebActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeWebActivity.WDWebActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilderModule_ContributeWebActivity.WDWebActivitySubcomponent.Factory get() {
                    return new WDWebActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            this.playerActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributePlayerActivity.PlayerActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilderModule_ContributePlayerActivity.PlayerActivitySubcomponent.Factory get() {
                    return new PlayerActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            this.playerBrightcoveActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributePlayerBrightcoveActivity.PlayerBrightcoveActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilderModule_ContributePlayerBrightcoveActivity.PlayerBrightcoveActivitySubcomponent.Factory get() {
                    return new PlayerBrightcoveActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            this.splashActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory>() {
                @Override
                public ActivityBuilderModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory get() {
                    return new SplashActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            // MediaService is the only service routed through the dispatching injector. Android
            // Auto, push and the audio player service are served instead by the explicit
            // subcomponent methods on this component.
            this.mediaServiceSubcomponentFactoryProvider = new Provider<MediaServiceSubcomponent.Factory>() {
                @Override
                public MediaServiceSubcomponent.Factory get() {
                    return new MediaServiceSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            // InstanceFactory returns the same WDApp on every get(). The value already exists when
            // the component is built, so no DoubleCheck wrapper is needed.
            this.applicationProvider = InstanceFactory.create(applicationParam);
            // The order of assignment matters from here on. A factory receives the field's current
            // value when it is created, so any provider passed below has to be assigned on an
            // earlier line, or the factory would keep a null for good.
            this.provideContextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(contextModuleParam, applicationProvider));
            this.provideSharePreferencesProvider = DoubleCheck.provider(SharedPreferencesModule_ProvideSharePreferencesFactory.create(sharedPreferencesModuleParam, provideContextProvider));
            this.provideOptimizelyServiceProvider = DoubleCheck.provider(WDAbstractModule_ProvideOptimizelyServiceFactory.create(wDAbstractModuleParam, provideContextProvider));
            this.provideBrandMapperProvider = DoubleCheck.provider(WDAbstractModule_ProvideBrandMapperFactory.create(wDAbstractModuleParam, provideContextProvider));
            // FeatureConfig is cached and read almost everywhere. It is built from the cached
            // Optimizely service, the Context, the BrandMapper and an IO dispatcher factory
            // created inline, all of which are ready by this line.
            this.provideFeatureConfigProvider = DoubleCheck.provider(WDAbstractModule_ProvideFeatureConfigFactory.create(wDAbstractModuleParam, provideOptimizelyServiceProvider, provideContextProvider, provideBrandMapperProvider, CoroutinesModule_ProvidesIoDispatcherFactory.create()));
            // One cached OkHttpClient backs the config, profile, schedules, podcasts, now playing,
            // live, news, video, live games and Alexa services built below. The simple stream
            // service is the one service created without it.
            this.provideOkHttpClientProvider = DoubleCheck.provider(AppDataModule_ProvideOkHttpClientFactory.create(appDataModuleParam, provideContextProvider));
            this.provideConfigServiceProvider = DoubleCheck.provider(AppDataModule_ProvideConfigServiceFactory.create(appDataModuleParam, provideOkHttpClientProvider, provideContextProvider));
            // Not wrapped in DoubleCheck, so each get() calls WDAppModule again. Consumers share
            // one Gson only if the module itself returns the same object.
            this.provideGsonProvider = WDAppModule_ProvideGsonFactory.create(wDAppModuleParam);
            // Also unscoped, so every consumer of this provider triggers a fresh module call over
            // the cached SharedPreferences. Any state the repository object keeps in memory
            // belongs to that consumer alone.
            this.provideUserPreferencesRepositoryProvider = WDAppModule_ProvideUserPreferencesRepositoryFactory.create(wDAppModuleParam, provideSharePreferencesProvider, provideGsonProvider);
            this.provideMediaDatabaseProvider = DoubleCheck.provider(MediaDatabaseFactory.create(mediaModuleParam, provideContextProvider));
            // The cached CoroutineScope is built over the IO dispatcher. ConfigRepositoryImpl and
            // SchedulesRepositoryImpl share it, so work they launch in it runs in this one scope.
            this.providesCoroutineScopeProvider = DoubleCheck.provider(CoroutinesModule_ProvidesCoroutineScopeFactory.create(CoroutinesModule_ProvidesIoDispatcherFactory.create()));
            // The cached ConfigRepositoryImpl. Several ViewModels and repositories below receive
            // it through raw casts, and WDApp gets the same object through injectConfigRepository.
            this.configRepositoryImplProvider = DoubleCheck.provider(ConfigRepositoryImpl_Factory.create(provideContextProvider, provideConfigServiceProvider, provideUserPreferencesRepositoryProvider, provideMediaDatabaseProvider, providesCoroutineScopeProvider));
            this.provideFirebaseInAppMessagingProvider = InAppMessagingFactory.create(marketingModuleParam);
            this.provideFirebaseCrashlyticsProvider = WDAppModule_ProvideFirebaseCrashlyticsFactory.create(wDAppModuleParam);
            this.provideCrashlyticsServiceProvider = WDAppModule_ProvideCrashlyticsServiceFactory.create(wDAppModuleParam, provideFirebaseCrashlyticsProvider);
            // FirebaseCrashlytics and CrashlyticsProvider are unscoped, but the repository that
            // wraps them is cached. Every CrashlyticsTrackingUseCase built from here therefore
            // writes through one repository, whichever provider object that repository got first.
            this.provideCrashlyticsRepositoryImpl$core_releaseProvider = DoubleCheck.provider(WirelessDigitalDataModule_ProvideCrashlyticsRepositoryImpl$core_releaseFactory.create(wirelessDigitalDataModuleParam, provideCrashlyticsServiceProvider));
            this.crashlyticsTrackingUseCaseProvider = CrashlyticsTrackingUseCase_Factory.create(provideCrashlyticsRepositoryImpl$core_releaseProvider);
            // Cached, so ShowInAppMessagesUseCase and the splash screen's
            // EnableInAppMessagingUseCase work with the same in-app messaging handler. That
            // handler logs through its own CrashlyticsTrackingUseCase.
            this.provideInAppMessagingHandlerProvider = DoubleCheck.provider(InAppMessagingHandlerFactory.create(marketingModuleParam, provideFirebaseInAppMessagingProvider, crashlyticsTrackingUseCaseProvider));
            // An unscoped Application binding from WDAppModule, built over the same WDApp holder.
            // The login storage, the PreferenceModule preferences, the AdobeCore and the audio
            // player objects all read it.
            this.provideApplicationProvider = WDAppModule_ProvideApplicationFactory.create(wDAppModuleParam, applicationProvider);
            this.provideAuthConfigProvider = LoginDependencyModule_ProvideAuthConfigFactory.create(loginDependencyModuleParam, provideContextProvider);
            // The cached Auth0 instance is built from AuthConfig, which is itself rebuilt from the
            // Context on each request. Both AuthenticationStorage bindings below receive this
            // single Auth0.
            this.auth0$login_releaseProvider = DoubleCheck.provider(Auth0ConfigFactory.create(loginModuleParam, provideAuthConfigProvider));
            // Two distinct AuthenticationStorage bindings exist. This secure one is built over the
            // Application and Auth0; the next one is built over the encrypted preferences. Both
            // are cached, and CredentialsRepository receives both.
            this.provideSecureAuthenticationStorage$login_releaseProvider = DoubleCheck.provider(SecureAuthStorageFactory.create(loginModuleParam, provideApplicationProvider, auth0$login_releaseProvider, CoroutinesModule_ProvidesIoDispatcherFactory.create()));
            this.provideEncryptedPreferencesProvider = DoubleCheck.provider(SharedPreferencesModule_ProvideEncryptedPreferencesFactory.create(sharedPreferencesModuleParam, provideContextProvider));
            this.provideAuthenticationStorage$login_releaseProvider = DoubleCheck.provider(AuthStorageFactory.create(loginModuleParam, provideEncryptedPreferencesProvider, auth0$login_releaseProvider, CoroutinesModule_ProvidesIoDispatcherFactory.create()));
            this.provideSharedPreferencesProvider = DoubleCheck.provider(PreferenceModule_ProvideSharedPreferencesFactory.create(preferenceModuleParam, provideApplicationProvider));
            // The cached CredentialsRepository combines both storages with the PreferenceModule
            // preferences. The splash screen, web activity, MediaService, settings rows and Alexa
            // repository all receive this one instance.
            this.credentialsRepositoryProvider = DoubleCheck.provider(CredentialsRepository_Factory.create(provideSecureAuthenticationStorage$login_releaseProvider, provideAuthenticationStorage$login_releaseProvider, provideSharedPreferencesProvider, CoroutinesModule_ProvidesIoDispatcherFactory.create()));
            this.provideProfileServiceProvider = DoubleCheck.provider(WirelessDigitalDataModule_ProvideProfileServiceFactory.create(wirelessDigitalDataModuleParam, provideOkHttpClientProvider));
            this.provideAuthenticationUrlsProvider = WDAbstractModule_ProvideAuthenticationUrlsFactory.create(wDAbstractModuleParam, provideContextProvider);
            // The cached profile repository creates its user-profile and email-verification
            // mappers inline. It talks to the cached ProfileService, which shares the
            // OkHttpClient.
            this.provideProfileRepositoryProvider = DoubleCheck.provider(WirelessDigitalDataModule_ProvideProfileRepositoryFactory.create(wirelessDigitalDataModuleParam, provideProfileServiceProvider, UserProfileMapper_Factory.create(), EmailVerificationMapper_Factory.create(), provideAuthenticationUrlsProvider, CoroutinesModule_ProvidesIoDispatcherFactory.create()));
            this.userDetailsDecoderProvider = UserDetailsDecoder_Factory.create(provideGsonProvider);
            this.provideUserProfileRepositoryProvider = DoubleCheck.provider(WirelessDigitalDataModule_ProvideUserProfileRepositoryFactory.create(wirelessDigitalDataModuleParam, provideEncryptedPreferencesProvider, provideGsonProvider, provideUserPreferencesRepositoryProvider));
            // AuthenticationUseCase has no cache, so each consumer gets its own. Each copy is
            // built from the cached credentials, profile repository, Auth0 and user profile
            // repository, plus a new UserDetailsDecoder and AuthConfig.
            this.authenticationUseCaseProvider = AuthenticationUseCase_Factory.create(credentialsRepositoryProvider, provideProfileRepositoryProvider, auth0$login_releaseProvider, userDetailsDecoderProvider, provideAuthConfigProvider, provideUserProfileRepositoryProvider, CoroutinesModule_ProvidesIoDispatcherFactory.create());
            this.userUseCaseProvider = UserUseCase_Factory.create(provideUserProfileRepositoryProvider, CoroutinesModule_ProvidesIoDispatcherFactory.create());
            this.googleAdvertisementIdUseCaseProvider = GoogleAdvertisementIdUseCase_Factory.create(CoroutinesModule_ProvidesIoDispatcherFactory.create(), provideContextProvider, crashlyticsTrackingUseCaseProvider);
            this.setEmailVerificationStatusUseCaseProvider = SetEmailVerificationStatusUseCase_Factory.create(provideUserPreferencesRepositoryProvider);
            this.setEmailCreatedTimeProvider = SetEmailCreatedTime_Factory.create(provideUserPreferencesRepositoryProvider);
            // Tealium is taken from WDAppModule with the WDApp on each get(). The cached analytics
            // repository below keeps whichever instance it received first.
            this.provideTealiumInstanceProvider = WDAppModule_ProvideTealiumInstanceFactory.create(wDAppModuleParam, applicationProvider);
            this.analyticsEventsLocalLoggerProvider = DoubleCheck.provider(AnalyticsEventsLocalLogger_Factory.create());
            // The cached analytics repository, paired with the cached local logger. Every
            // analytics use case built in this file, including those in the subcomponents, writes
            // through this one object.
            this.provideAnalyticsRepository$core_releaseProvider = DoubleCheck.provider(WirelessDigitalDataModule_ProvideAnalyticsRepository$core_releaseFactory.create(wirelessDigitalDataModuleParam, provideTealiumInstanceProvider, provideGsonProvider, analyticsEventsLocalLoggerProvider));
            this.getRegistrationTrackingInfoUseCaseProvider = GetRegistrationTrackingInfoUseCase_Factory.create(provideAnalyticsRepository$core_releaseProvider, CoroutinesModule_ProvidesIoDispatcherFactory.create());
            this.getSignInTrackingInfoUseCaseProvider = GetSignInTrackingInfoUseCase_Factory.create(provideAnalyticsRepository$core_releaseProvider, CoroutinesModule_ProvidesIoDispatcherFactory.create());
            this.provideCalendarProvider = WDAppModule_ProvideCalendarFactory.create(wDAppModuleParam);
            // IsOver24HoursUseCase compares against a Calendar from WDAppModule. That Calendar is
            // unscoped and fetched again for each use case instance.
            this.isOver24HoursUseCaseProvider = IsOver24HoursUseCase_Factory.create(provideUserPreferencesRepositoryProvider, provideCalendarProvider);
            this.getEmailVerificationUseCaseProvider = GetEmailVerificationUseCase_Factory.create(provideAnalyticsRepository$core_releaseProvider);
            // Welredor is created on the first get() only, and later gets return that same
            // instance.
            this.provideWelredorProvider = DoubleCheck.provider(WelredorFactory.create(marketingModuleParam, provideContextProvider));
            // ConsentInfoProvider is unscoped, so each get() calls the module over the cached
            // Context. consentInfoProvider() does the same for the direct helpers.
            this.provideConsentInfoProvider = WDAppModule_ProvideConsentInfoProviderFactory.create(wDAppModuleParam, provideContextProvider);
            this.welredorInitMapperProvider = WelredorInitMapper_Factory.create(provideConsentInfoProvider, provideFeatureConfigProvider);
            this.welredorRepositoryImplProvider = WelredorRepositoryImpl_Factory.create(provideWelredorProvider, welredorInitMapperProvider);
            // Every level of this chain is unscoped except Welredor itself. Each request builds a
            // new WelredorInitMapper, WelredorRepositoryImpl and WelredorRepository around the one
            // cached Welredor.
            this.provideWelredorRepoProvider = WelredorRepoFactory.create(marketingModuleParam, welredorRepositoryImplProvider);
            this.welredorIdentifiersMapperProvider = WelredorIdentifiersMapper_Factory.create(googleAdvertisementIdUseCaseProvider);
            this.setWelredorIdentifiersUseCaseProvider = SetWelredorIdentifiersUseCase_Factory.create(CoroutinesModule_ProvidesIoDispatcherFactory.create(), provideWelredorRepoProvider, welredorIdentifiersMapperProvider);
            this.welredorPageTrackUseCaseProvider = WelredorPageTrackUseCase_Factory.create(CoroutinesModule_ProvidesIoDispatcherFactory.create(), provideWelredorRepoProvider, UserPropertiesMapper_Factory.create(), userUseCaseProvider, provideBrandMapperProvider);
            // WelredorUseCase pulls in user, Tealium, identifier, page-tracking and authentication
            // bindings. None of these is cached, so every WelredorUseCase carries its own copies
            // of those use cases.
            this.welredorUseCaseProvider = WelredorUseCase_Factory.create(userUseCaseProvider, provideTealiumInstanceProvider, setWelredorIdentifiersUseCaseProvider, welredorPageTrackUseCaseProvider, authenticationUseCaseProvider, CoroutinesModule_ProvidesIoDispatcherFactory.create());
            // Serendipity is cached, and so is the NorrilorRepositoryImpl built from it on the next
            // line. LandingFragment, MediaService, BaseActivityViewModel and ObleNo URL
            // decoration all receive that one repository.
            this.provideNorrilorProvider = DoubleCheck.provider(SerendipityFactory.create(marketingModuleParam, provideContextProvider));
            // The cached AdobeCore is built from the Application binding. The push notification
            // repository on the next line is its only consumer.
            this.provideAdobeCoreProvider = DoubleCheck.provider(WirelessDigitalDataModule_ProvideAdobeCoreFactory.create(wirelessDigitalDataModuleParam, provideApplicationProvider));
            // A hand-written lambda calls the module directly and is cached by DoubleCheck.
            // checkNotNullFromProvides throws NullPointerException if the module returns null. The
            // UserPreferencesRepository passed in is built on the first get() and then kept by the
            // cached repository.
            this.providePushNotificationRepositoryProvider = DoubleCheck.provider((Provider<PushNotificationRepository>) () -> Preconditions.checkNotNullFromProvides(wirelessDigitalDataModuleParam.providePushNotificationRepository(provideApplicationProvider.get(), userPreferencesRepository(), provideAdobeCoreProvider.get())));
            this.norrilorRepositoryImplProvider = DoubleCheck.provider(NorrilorRepositoryImpl_Factory.create(provideNorrilorProvider, provideConsentInfoProvider, provideFeatureConfigProvider, userUseCaseProvider, provideUserPreferencesRepositoryProvider));
            // The raw cast passes the NorrilorRepositoryImpl provider where the factory's parameter
            // type is a different provider type. The same unchecked pattern repeats wherever an
            // Impl provider is handed on.
            this.enableNorrilorUseCaseProvider = EnableNorrilorUseCase_Factory.create((javax.inject.Provider) norrilorRepositoryImplProvider, CoroutinesModule_ProvidesIoDispatcherFactory.create());
            this.getEmailVerificationStatusUseCaseProvider = GetEmailVerificationStatusUseCase_Factory.create(provideUserPreferencesRepositoryProvider);
            this.provideCarConnectionProvider = WirelessDigitalDataModule_ProvideCarConnectionFactory.create(wirelessDigitalDataModuleParam, provideContextProvider);
            this.provideBuilderVersionCheckerProvider = WDAppModule_ProvideBuilderVersionCheckerFactory.create(wDAppModuleParam);
            // Each AndroidAutoConnectionUseCase gets its own CarConnection and
            // BuildVersionChecker, both unscoped module bindings built over the cached Context.
            this.androidAutoConnectionUseCaseProvider = AndroidAutoConnectionUseCase_Factory.create(provideContextProvider, provideCarConnectionProvider, provideBuilderVersionCheckerProvider);
            // Most ViewModels take this binding. Each one receives a new instance that combines
            // the cached analytics repository with new user, advertising-id, email-status, Android
            // Auto and consent objects.
            this.analyticsTrackingUseCaseProvider = AnalyticsTrackingUseCase_Factory.create(provideAnalyticsRepository$core_releaseProvider, userUseCaseProvider, googleAdvertisementIdUseCaseProvider, getEmailVerificationStatusUseCaseProvider, androidAutoConnectionUseCaseProvider, provideContextProvider, provideConsentInfoProvider, CoroutinesModule_ProvidesIoDispatcherFactory.create());
            this.branchRepositoryImplProvider = BranchRepositoryImpl_Factory.create(provideContextProvider);
            // BranchRepositoryImpl and its BranchRepository binding are both unscoped, so each
            // registration analytics use case and each BaseActivityViewModel gets a new branch
            // repository over the Context.
            this.provideBranchRepoProvider = WirelessDigitalDataModule_ProvideBranchRepoFactory.create(wirelessDigitalDataModuleParam, branchRepositoryImplProvider);
            this.successfulRegistrationAnalyticsUseCaseProvider = SuccessfulRegistrationAnalyticsUseCase_Factory.create(analyticsTrackingUseCaseProvider, provideBranchRepoProvider, CoroutinesModule_ProvidesIoDispatcherFactory.create());
            this.getPageTrackingMapUseCaseProvider = GetPageTrackingMapUseCase_Factory.create(provideAnalyticsRepository$core_releaseProvider);
            // This provider comes from the login library's AuthenticationViewModelFactory. It
            // takes 23 positional arguments, so adding or reordering one here has to match that
            // factory's create signature exactly.
            this.authenticationViewModelProvider = AuthenticationViewModelFactory.create(authenticationUseCaseProvider, userUseCaseProvider, googleAdvertisementIdUseCaseProvider, setEmailVerificationStatusUseCaseProvider, setEmailCreatedTimeProvider, provideTealiumInstanceProvider, getRegistrationTrackingInfoUseCaseProvider, getSignInTrackingInfoUseCaseProvider, provideAuthConfigProvider, provideUserPreferencesRepositoryProvider, isOver24HoursUseCaseProvider, provideCrashlyticsServiceProvider, getEmailVerificationUseCaseProvider, welredorUseCaseProvider, userDetailsDecoderProvider, enableNorrilorUseCaseProvider, successfulRegistrationAnalyticsUseCaseProvider, provideBrandMapperProvider, getPageTrackingMapUseCaseProvider, analyticsTrackingUseCaseProvider, welredorPageTrackUseCaseProvider, provideAuthenticationUrlsProvider, provideFeatureConfigProvider);
            this.getContactPreferencesTrackingInfoUseCaseProvider = GetContactPreferencesTrackingInfoUseCase_Factory.create(provideAnalyticsRepository$core_releaseProvider, CoroutinesModule_ProvidesIoDispatcherFactory.create());
            this.provideDeviceInfoRepositoryProvider = WDAppModule_ProvideDeviceInfoRepositoryFactory.create(wDAppModuleParam, provideContextProvider, CoroutinesModule_ProvidesIoDispatcherFactory.create());
            this.getAppVersionUseCaseProvider = GetAppVersionUseCase_Factory.create(provideDeviceInfoRepositoryProvider);
            this.getInstallationIdUseCaseProvider = GetInstallationIdUseCase_Factory.create(provideDeviceInfoRepositoryProvider);
            // Not wrapped in DoubleCheck, so every get() calls MediaModule again with the cached
            // Context and MediaDatabase. ViewModels share one connection only if the module
            // returns the same object each time.
            this.provideMediaServiceConnectionProvider = MediaServiceConnectionFactory.create(mediaModuleParam, provideContextProvider, provideMediaDatabaseProvider);
            // configRepositoryImplProvider is passed through a raw cast, while the Impl itself
            // stays cached. Every SettingPageViewModel therefore reads the same
            // ConfigRepositoryImpl.
            this.settingPageViewModelProvider = SettingPageViewModel_Factory.create(provideTealiumInstanceProvider, provideAuthConfigProvider, authenticationUseCaseProvider, googleAdvertisementIdUseCaseProvider, getContactPreferencesTrackingInfoUseCaseProvider, getAppVersionUseCaseProvider, getInstallationIdUseCaseProvider, provideUserPreferencesRepositoryProvider, userUseCaseProvider, provideMediaServiceConnectionProvider, analyticsTrackingUseCaseProvider, getPageTrackingMapUseCaseProvider, welredorPageTrackUseCaseProvider, provideBrandMapperProvider, (javax.inject.Provider) configRepositoryImplProvider, provideAuthenticationUrlsProvider, provideFeatureConfigProvider);
            this.provideConnectivityManagerProvider = DoubleCheck.provider(ContextModule_ProvideConnectivityManagerFactory.create(contextModuleParam, provideContextProvider));
            // Cached network status repository over the cached ConnectivityManager. Both
            // GetNetworkStatusUseCase and GetMobileNetworkStatusUseCase read this one repository.
            this.provideNetworkStatusRepo$core_releaseProvider = DoubleCheck.provider(WirelessDigitalDataModule_ProvideNetworkStatusRepo$core_releaseFactory.create(wirelessDigitalDataModuleParam, provideConnectivityManagerProvider, CoroutinesModule_ProvidesIoDispatcherFactory.create()));
            this.getNetworkStatusUseCaseProvider = GetNetworkStatusUseCase_Factory.create(provideNetworkStatusRepo$core_releaseProvider);
            this.getBranchParamsUseCaseProvider = GetBranchParamsUseCase_Factory.create(provideContextProvider, provideConsentInfoProvider, provideFeatureConfigProvider);
            // ReviewPromptConfigurationImpl and AlexaUrlProviderImpl are cached. Each
            // BaseActivityViewModel receives them through raw casts, so all of those ViewModels
            // share them.
            this.reviewPromptConfigurationImplProvider = DoubleCheck.provider(ReviewPromptConfigurationImpl_Factory.create(provideContextProvider, provideUserPreferencesRepositoryProvider, provideFeatureConfigProvider));
            this.alexaUrlProviderImplProvider = DoubleCheck.provider(AlexaUrlProviderImpl_Factory.create(provideContextProvider, provideAnalyticsRepository$core_releaseProvider));
            // AppUpdateChecker is unscoped. BaseActivityViewModel's mapper, the splash mapper and
            // SplashActivity each get their own checker over the cached Context and FeatureConfig.
            this.appUpdateCheckerProvider = AppUpdateChecker_Factory.create(provideContextProvider, provideFeatureConfigProvider, BuildConfigProvider_Factory.create());
            // Four Impl providers are passed here through raw casts.
            // AppMetadataToBaseUiModelMapper is built inline from the unscoped AppUpdateChecker
            // provider, so each BaseActivityViewModel gets a fresh mapper.
            this.baseActivityViewModelProvider = BaseActivityViewModel_Factory.create(getNetworkStatusUseCaseProvider, analyticsTrackingUseCaseProvider, provideBranchRepoProvider, getBranchParamsUseCaseProvider, authenticationUseCaseProvider, credentialsRepositoryProvider, provideUserPreferencesRepositoryProvider, welredorUseCaseProvider, crashlyticsTrackingUseCaseProvider, (javax.inject.Provider) reviewPromptConfigurationImplProvider, (javax.inject.Provider) alexaUrlProviderImplProvider, provideMediaServiceConnectionProvider, enableNorrilorUseCaseProvider, provideBrandMapperProvider, provideFeatureConfigProvider, appUpdateCheckerProvider, (javax.inject.Provider) norrilorRepositoryImplProvider, AppMetadataToBaseUiModelMapper_Factory.create(appUpdateCheckerProvider, provideFeatureConfigProvider, provideContextProvider));
            this.provideSchedulesServiceProvider = DoubleCheck.provider(WDAbstractModule_ProvideSchedulesServiceFactory.create(wDAbstractModuleParam, provideOkHttpClientProvider, provideContextProvider));
            this.providePlaceholderManagerProvider = DoubleCheck.provider(WDAbstractModule_ProvidePlaceholderManagerFactory.create(wDAbstractModuleParam, provideContextProvider));
            // The cached schedules repository shares the MediaDatabase and placeholder manager
            // with the live stations and podcasts repositories, and the coroutine scope with
            // ConfigRepositoryImpl.
            this.schedulesRepositoryImplProvider = DoubleCheck.provider(SchedulesRepositoryImpl_Factory.create(provideSchedulesServiceProvider, provideMediaDatabaseProvider, providePlaceholderManagerProvider, providesCoroutineScopeProvider));
            // AdStreamManager is cached. MediaService, the audio service's ObleNoRepositoryImpl
            // and the player-facing ViewModels all hold this single instance.
            this.adStreamManagerProvider = DoubleCheck.provider(AdStreamManager_Factory.create());
            // An unscoped use case, so each consumer gets its own copy. Every copy reads the
            // shared NorrilorRepositoryImpl and a new WelredorRepository.
            this.obleNoUrlDecorationUseCaseProvider = ObleNoUrlDecorationUseCase_Factory.create(provideConsentInfoProvider, provideWelredorRepoProvider, (javax.inject.Provider) norrilorRepositoryImplProvider);
            this.provideOrdinalDateProvider = DoubleCheck.provider(WDAbstractModule_ProvideOrdinalDateFactory.create(wDAbstractModuleParam, provideContextProvider));
            // The cached DatesMapperImpl formats through the cached OrdinalDate.
            // ErrorTextMapperImpl on the next line is cached as well and reaches
            // SchedulesViewModel through a raw cast.
            this.datesMapperImplProvider = DoubleCheck.provider(DatesMapperImpl_Factory.create(provideContextProvider, provideOrdinalDateProvider));
            this.errorTextMapperImplProvider = DoubleCheck.provider(ErrorTextMapperImpl_Factory.create(provideContextProvider));
            // SchedulesViewModel takes 15 positional arguments, five of them raw-cast Impl
            // providers. The repositories behind those casts are cached, so every schedules
            // ViewModel reads the same schedules, dates, config and error-text objects.
            this.schedulesViewModelProvider = SchedulesViewModel_Factory.create(analyticsTrackingUseCaseProvider, (javax.inject.Provider) schedulesRepositoryImplProvider, provideMediaServiceConnectionProvider, welredorPageTrackUseCaseProvider, authenticationUseCaseProvider, provideUserPreferencesRepositoryProvider, provideBrandMapperProvider, adStreamManagerProvider, getPageTrackingMapUseCaseProvider, obleNoUrlDecorationUseCaseProvider, provideOrdinalDateProvider, provideFeatureConfigProvider, (javax.inject.Provider) datesMapperImplProvider, (javax.inject.Provider) configRepositoryImplProvider, (javax.inject.Provider) errorTextMapperImplProvider);
            this.deleteUserProfileUseCaseProvider = DeleteUserProfileUseCase_Factory.create(provideProfileRepositoryProvider, CoroutinesModule_ProvidesIoDispatcherFactory.create());
            this.removeEmailVerificationStatusUseCaseProvider = RemoveEmailVerificationStatusUseCase_Factory.create(provideUserPreferencesRepositoryProvider, CoroutinesModule_ProvidesIoDispatcherFactory.create());
            // Account deletion gets the cached profile repository and MediaDatabase, together with
            // a new MediaServiceConnection from the unscoped provider.
            this.accountDeletionViewModelProvider = AccountDeletionViewModel_Factory.create(deleteUserProfileUseCaseProvider, removeEmailVerificationStatusUseCaseProvider, authenticationUseCaseProvider, userUseCaseProvider, getNetworkStatusUseCaseProvider, analyticsTrackingUseCaseProvider, getPageTrackingMapUseCaseProvider, provideBrandMapperProvider, welredorPageTrackUseCaseProvider, CoroutinesModule_ProvidesIoDispatcherFactory.create(), provideMediaServiceConnectionProvider, provideMediaDatabaseProvider);
            this.providePodcastsServiceProvider = DoubleCheck.provider(AppDataModule_ProvidePodcastsServiceFactory.create(appDataModuleParam, provideOkHttpClientProvider, provideContextProvider));
            // The cached podcasts repository is built over the cached podcasts service, Context
            // and MediaDatabase. MediaService receives this same repository.
            this.providePodcastsRepositoryProvider = DoubleCheck.provider(AppDataModule_ProvidePodcastsRepositoryFactory.create(appDataModuleParam, provideContextProvider, providePodcastsServiceProvider, provideMediaDatabaseProvider));
        }

        /**
         * Continues the wiring and reads providers that initialize assigned. The constructor runs
         * it second, so every field it passes along is already set.
         */
        @SuppressWarnings("unchecked")
        private void initialize2(final PreferenceModule preferenceModuleParam,
                final LoginDependencyModule loginDependencyModuleParam,
                final LoginModule loginModuleParam, final WDAppModule wDAppModuleParam,
                final ConsentLibModule consentLibModuleParam,
                final MediaModule mediaModuleParam,
                final WDAbstractModule wDAbstractModuleParam,
                final MarketingModule marketingModuleParam,
                final WirelessDigitalDataModule wirelessDigitalDataModuleParam,
                final SharedPreferencesModule sharedPreferencesModuleParam,
                final ContextModule contextModuleParam, final AppDataModule appDataModuleParam,
                final WDApp applicationParam) {
            this.podcastEpisodesViewModelProvider = PodcastEpisodesViewModel_Factory.create(analyticsTrackingUseCaseProvider, providePodcastsRepositoryProvider, provideMediaServiceConnectionProvider, getPageTrackingMapUseCaseProvider, welredorPageTrackUseCaseProvider, authenticationUseCaseProvider, provideBrandMapperProvider);
            this.podcastEpisodeDetailsViewModelProvider = PodcastEpisodeDetailsViewModel_Factory.create(analyticsTrackingUseCaseProvider, providePodcastsRepositoryProvider, provideMediaServiceConnectionProvider, getPageTrackingMapUseCaseProvider, welredorPageTrackUseCaseProvider, authenticationUseCaseProvider, provideBrandMapperProvider);
            // The repository is cached, but the MediaServiceConnection provider it gets is
            // unscoped. It therefore holds whatever connection the module returned when the
            // repository was first created.
            this.provideSleepTimerRepository$app_zensarioProdReleaseProvider = DoubleCheck.provider(WDAbstractModule_ProvideSleepTimerRepository$app_zensarioProdReleaseFactory.create(wDAbstractModuleParam, provideMediaServiceConnectionProvider));
            this.provideNowPlayingServiceProvider = DoubleCheck.provider(WDAbstractModule_ProvideNowPlayingServiceFactory.create(wDAbstractModuleParam, provideOkHttpClientProvider, provideContextProvider));
            this.provideNowPlayingRepository$app_zensarioProdReleaseProvider = DoubleCheck.provider(WDAbstractModule_ProvideNowPlayingRepository$app_zensarioProdReleaseFactory.create(wDAbstractModuleParam, provideNowPlayingServiceProvider));
            this.provideTimestampFormatterImplProvider = DoubleCheck.provider(WDAbstractModule_ProvideTimestampFormatterImplFactory.create(wDAbstractModuleParam, provideContextProvider));
            this.provideLiveServiceProvider = DoubleCheck.provider(AppDataModule_ProvideLiveServiceFactory.create(appDataModuleParam, provideOkHttpClientProvider, provideContextProvider));
            // The cached live stations repository reads the cached config repository through a raw
            // cast, as well as the shared placeholder manager, MediaDatabase and FeatureConfig.
            // MediaService receives the same object.
            this.liveStationsRepositoryImplProvider = DoubleCheck.provider(LiveStationsRepositoryImpl_Factory.create(provideLiveServiceProvider, (javax.inject.Provider) configRepositoryImplProvider, providePlaceholderManagerProvider, provideMediaDatabaseProvider, provideFeatureConfigProvider));
            // NativeFullscreenPlayerViewModel takes 15 positional arguments. These include the
            // cached sleep timer and now playing repositories and a new ObleNo URL decoration use
            // case for each ViewModel.
            this.nativeFullscreenPlayerViewModelProvider = NativeFullscreenPlayerViewModel_Factory.create(analyticsTrackingUseCaseProvider, provideMediaServiceConnectionProvider, welredorPageTrackUseCaseProvider, provideSleepTimerRepository$app_zensarioProdReleaseProvider, provideNowPlayingRepository$app_zensarioProdReleaseProvider, getPageTrackingMapUseCaseProvider, authenticationUseCaseProvider, provideBrandMapperProvider, (javax.inject.Provider) configRepositoryImplProvider, adStreamManagerProvider, obleNoUrlDecorationUseCaseProvider, provideFeatureConfigProvider, providePlaceholderManagerProvider, provideTimestampFormatterImplProvider, (javax.inject.Provider) liveStationsRepositoryImplProvider);
            // The minibar shares the cached AdStreamManager, config, placeholder and live station
            // objects with the fullscreen player, while its ObleNo decoration use case is its own.
            this.minibarViewModelProvider = MinibarViewModel_Factory.create(provideMediaServiceConnectionProvider, adStreamManagerProvider, obleNoUrlDecorationUseCaseProvider, provideFeatureConfigProvider, (javax.inject.Provider) configRepositoryImplProvider, providePlaceholderManagerProvider, (javax.inject.Provider) liveStationsRepositoryImplProvider);
            this.podcastsViewModelProvider = PodcastsViewModel_Factory.create(analyticsTrackingUseCaseProvider, providePodcastsRepositoryProvider, getPageTrackingMapUseCaseProvider, welredorPageTrackUseCaseProvider, authenticationUseCaseProvider, provideBrandMapperProvider);
            this.podcastsDiscoveryViewModelProvider = PodcastsDiscoveryViewModel_Factory.create(providePodcastsRepositoryProvider, analyticsTrackingUseCaseProvider, getPageTrackingMapUseCaseProvider, welredorPageTrackUseCaseProvider, authenticationUseCaseProvider, provideBrandMapperProvider);
            this.pushNotificationsPopupViewModelProvider = PushNotificationsPopupViewModel_Factory.create(analyticsTrackingUseCaseProvider, provideBrandMapperProvider, getPageTrackingMapUseCaseProvider, welredorPageTrackUseCaseProvider, authenticationUseCaseProvider, provideUserPreferencesRepositoryProvider);
            this.messageOverlayViewModelProvider = MessageOverlayViewModel_Factory.create(analyticsTrackingUseCaseProvider, provideBrandMapperProvider, getPageTrackingMapUseCaseProvider, welredorPageTrackUseCaseProvider, authenticationUseCaseProvider);
            this.getMobileNetworkStatusUseCaseProvider = GetMobileNetworkStatusUseCase_Factory.create(provideNetworkStatusRepo$core_releaseProvider);
            this.provideSimpleStreamServiceProvider = DoubleCheck.provider(WDAbstractModule_ProvideSimpleStreamServiceFactory.create(wDAbstractModuleParam, provideContextProvider));
            // The simple stream service is built from the Context alone and is cached, and so is
            // the repository wrapping it. PlayerBrightcoveViewModel is its only consumer here.
            this.provideSimpleStreamRepository$app_zensarioProdReleaseProvider = DoubleCheck.provider(WDAbstractModule_ProvideSimpleStreamRepository$app_zensarioProdReleaseFactory.create(wDAbstractModuleParam, provideSimpleStreamServiceProvider));
            // MediaAnalyticsMapper is unscoped, with a new PlaybackProgressCalculator each time.
            // mediaAnalyticsMapper() builds the same shape directly for MediaService.
            this.mediaAnalyticsMapperProvider = MediaAnalyticsMapper_Factory.create(PlaybackProgressCalculator_Factory.create());
            this.playerBrightcoveViewModelProvider = PlayerBrightcoveViewModel_Factory.create(analyticsTrackingUseCaseProvider, welredorPageTrackUseCaseProvider, authenticationUseCaseProvider, getPageTrackingMapUseCaseProvider, getMobileNetworkStatusUseCaseProvider, provideSimpleStreamRepository$app_zensarioProdReleaseProvider, provideConsentInfoProvider, provideUserPreferencesRepositoryProvider, googleAdvertisementIdUseCaseProvider, mediaAnalyticsMapperProvider, provideBrandMapperProvider);
            this.provideAlexaServiceProvider = WDAppModule_ProvideAlexaServiceFactory.create(wDAppModuleParam, provideContextProvider, provideOkHttpClientProvider);
            // Alexa service and repository are both unscoped module bindings. Each
            // AlexaLinkViewModel and ListenLiveViewModel request calls the module again over the
            // cached user profile and credentials repositories.
            this.provideAlexaRepositoryProvider = WDAppModule_ProvideAlexaRepositoryFactory.create(wDAppModuleParam, provideAlexaServiceProvider, provideUserProfileRepositoryProvider, credentialsRepositoryProvider);
            this.alexaLinkViewModelProvider = AlexaLinkViewModel_Factory.create(provideAlexaRepositoryProvider, googleAdvertisementIdUseCaseProvider, getRegistrationTrackingInfoUseCaseProvider, analyticsTrackingUseCaseProvider, getPageTrackingMapUseCaseProvider, provideBrandMapperProvider, welredorPageTrackUseCaseProvider, authenticationUseCaseProvider, provideAuthenticationUrlsProvider, CoroutinesModule_ProvidesIoDispatcherFactory.create());
            this.streamQualityViewModelProvider = StreamQualityViewModel_Factory.create(analyticsTrackingUseCaseProvider, getPageTrackingMapUseCaseProvider, provideUserPreferencesRepositoryProvider, provideMediaServiceConnectionProvider, adStreamManagerProvider, obleNoUrlDecorationUseCaseProvider, provideFeatureConfigProvider, (javax.inject.Provider) liveStationsRepositoryImplProvider, provideBrandMapperProvider, providePlaceholderManagerProvider, welredorPageTrackUseCaseProvider, authenticationUseCaseProvider);
            // ListenLiveViewModel takes 13 positional arguments. It reaches the live stations
            // repository through a raw cast and holds its own ObleNo decoration use case.
            this.listenLiveViewModelProvider = ListenLiveViewModel_Factory.create(provideUserPreferencesRepositoryProvider, provideAlexaRepositoryProvider, provideMediaServiceConnectionProvider, adStreamManagerProvider, obleNoUrlDecorationUseCaseProvider, (javax.inject.Provider) liveStationsRepositoryImplProvider, provideBrandMapperProvider, providePlaceholderManagerProvider, getPageTrackingMapUseCaseProvider, welredorPageTrackUseCaseProvider, analyticsTrackingUseCaseProvider, authenticationUseCaseProvider, provideFeatureConfigProvider);
            this.provideNewsServiceProvider = DoubleCheck.provider(AppDataModule_ProvideNewsServiceFactory.create(appDataModuleParam, provideOkHttpClientProvider, provideContextProvider));
            // News, video and live games follow one pattern: a cached service over the shared
            // OkHttpClient, then a cached repository over that service, then an unscoped ViewModel
            // provider.
            this.provideNewsRepositoryProvider = DoubleCheck.provider(AppDataModule_ProvideNewsRepositoryFactory.create(appDataModuleParam, provideNewsServiceProvider));
            this.newsSectionViewModelProvider = NewsSectionViewModel_Factory.create(provideNewsRepositoryProvider, analyticsTrackingUseCaseProvider, getPageTrackingMapUseCaseProvider, provideBrandMapperProvider, welredorPageTrackUseCaseProvider, authenticationUseCaseProvider, googleAdvertisementIdUseCaseProvider, provideAnalyticsRepository$core_releaseProvider, provideAuthConfigProvider, provideTealiumInstanceProvider);
            this.provideVideoServiceProvider = DoubleCheck.provider(AppDataModule_ProvideVideoServiceFactory.create(appDataModuleParam, provideOkHttpClientProvider, provideContextProvider));
            this.provideVideoRepositoryProvider = DoubleCheck.provider(AppDataModule_ProvideVideoRepositoryFactory.create(appDataModuleParam, provideVideoServiceProvider));
            this.videoSectionViewModelProvider = VideoSectionViewModel_Factory.create(provideVideoRepositoryProvider, analyticsTrackingUseCaseProvider, getPageTrackingMapUseCaseProvider, provideBrandMapperProvider, welredorPageTrackUseCaseProvider, authenticationUseCaseProvider);
            this.provideLiveGamesServiceProvider = DoubleCheck.provider(AppDataModule_ProvideLiveGamesServiceFactory.create(appDataModuleParam, provideOkHttpClientProvider, provideContextProvider));
            this.provideLiveGamesRepositoryProvider = DoubleCheck.provider(AppDataModule_ProvideLiveGamesRepositoryFactory.create(appDataModuleParam, provideLiveGamesServiceProvider, providePlaceholderManagerProvider));
            // LiveGamesViewModel is the one section ViewModel that also takes the media
            // connection, ObleNo decoration and AdStreamManager, like the other player-facing
            // ViewModels.
            this.liveGamesViewModelProvider = LiveGamesViewModel_Factory.create(provideLiveGamesRepositoryProvider, analyticsTrackingUseCaseProvider, getPageTrackingMapUseCaseProvider, welredorPageTrackUseCaseProvider, authenticationUseCaseProvider, provideMediaServiceConnectionProvider, obleNoUrlDecorationUseCaseProvider, adStreamManagerProvider, provideBrandMapperProvider, provideFeatureConfigProvider);
            this.pushNotificationsViewModelProvider = PushNotificationsViewModel_Factory.create(getPageTrackingMapUseCaseProvider, analyticsTrackingUseCaseProvider, provideBrandMapperProvider, welredorPageTrackUseCaseProvider, authenticationUseCaseProvider);
            this.sleepTimerViewModelProvider = SleepTimerViewModel_Factory.create(analyticsTrackingUseCaseProvider, provideSleepTimerRepository$app_zensarioProdReleaseProvider, getPageTrackingMapUseCaseProvider, welredorPageTrackUseCaseProvider, authenticationUseCaseProvider, provideBrandMapperProvider);
            this.sponsorViewModelProvider = SponsorViewModel_Factory.create(authenticationUseCaseProvider, provideBrandMapperProvider, analyticsTrackingUseCaseProvider, getPageTrackingMapUseCaseProvider, welredorPageTrackUseCaseProvider, provideFeatureConfigProvider);
            // ListenLiveActivityViewModel takes no dependencies, so its factory needs no
            // arguments.
            this.listenLiveActivityViewModelProvider = ListenLiveActivityViewModel_Factory.create();
            // The map is keyed by exact ViewModel class and sized for the 24 entries put below. It
            // holds providers, not instances, so no ViewModel is built until ViewModelFactory asks
            // for one. Every ViewModel provider is unscoped, so each request creates a new
            // ViewModel with fresh use cases, while the cached repositories inside are shared.
            // Every provider named here must already be assigned above this line.
            // The app metadata comes from the cached feature flags and station config. The splash
            // ViewModel reads it through the use case, and so does its in-app messaging switch.
            this.getAppMetaDataUseCaseProvider = GetAppMetaDataUseCase_Factory.create((javax.inject.Provider) AppMetaDataRepositoryImpl_Factory.create(provideContextProvider, provideFeatureConfigProvider, (javax.inject.Provider) configRepositoryImplProvider), CoroutinesModule_ProvidesIoDispatcherFactory.create());
            // The AppMetaDataToPresentationMapper and EnableInAppMessagingUseCase are built
            // inline, so each splash ViewModel gets its own. Only the in-app messaging handler
            // behind that use case is shared.
            this.splashActivityViewModelProvider = SplashActivityViewModel_Factory.create(getAppMetaDataUseCaseProvider, AppMetaDataToPresentationMapper_Factory.create(provideUserPreferencesRepositoryProvider, appUpdateCheckerProvider), provideUserPreferencesRepositoryProvider, getNetworkStatusUseCaseProvider, crashlyticsTrackingUseCaseProvider, EnableInAppMessagingUseCase_Factory.create(provideInAppMessagingHandlerProvider, getAppMetaDataUseCaseProvider));
            // SchedulePageViewModel reads app metadata through the same unscoped use case
            // provider, so it gets its own use case and repository for each ViewModel.
            this.schedulePageViewModelProvider = SchedulePageViewModel_Factory.create(analyticsTrackingUseCaseProvider, authenticationUseCaseProvider, welredorPageTrackUseCaseProvider, getAppMetaDataUseCaseProvider, provideUserPreferencesRepositoryProvider);
            // The builder is sized 26, and 26 classes are put below, one per ViewModel. Each field
            // is cast to a raw Provider because the map's value type is Provider of ViewModel. A
            // ViewModel class left out has no entry in the map ViewModelFactory receives.
            this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(26).put(AuthenticationViewModel.class, (Provider) authenticationViewModelProvider).put(SettingPageViewModel.class, (Provider) settingPageViewModelProvider).put(BaseActivityViewModel.class, (Provider) baseActivityViewModelProvider).put(SchedulesViewModel.class, (Provider) schedulesViewModelProvider).put(AccountDeletionViewModel.class, (Provider) accountDeletionViewModelProvider).put(PodcastEpisodesViewModel.class, (Provider) podcastEpisodesViewModelProvider).put(PodcastEpisodeDetailsViewModel.class, (Provider) podcastEpisodeDetailsViewModelProvider).put(NativeFullscreenPlayerViewModel.class, (Provider) nativeFullscreenPlayerViewModelProvider).put(MinibarViewModel.class, (Provider) minibarViewModelProvider).put(PodcastsViewModel.class, (Provider) podcastsViewModelProvider).put(PodcastsDiscoveryViewModel.class, (Provider) podcastsDiscoveryViewModelProvider).put(PushNotificationsPopupViewModel.class, (Provider) pushNotificationsPopupViewModelProvider).put(MessageOverlayViewModel.class, (Provider) messageOverlayViewModelProvider).put(PlayerBrightcoveViewModel.class, (Provider) playerBrightcoveViewModelProvider).put(AlexaLinkViewModel.class, (Provider) alexaLinkViewModelProvider).put(StreamQualityViewModel.class, (Provider) streamQualityViewModelProvider).put(ListenLiveViewModel.class, (Provider) listenLiveViewModelProvider).put(NewsSectionViewModel.class, (Provider) newsSectionViewModelProvider).put(VideoSectionViewModel.class, (Provider) videoSectionViewModelProvider).put(LiveGamesViewModel.class, (Provider) liveGamesViewModelProvider).put(PushNotificationsViewModel.class, (Provider) pushNotificationsViewModelProvider).put(SleepTimerViewModel.class, (Provider) sleepTimerViewModelProvider).put(SponsorViewModel.class, (Provider) sponsorViewModelProvider).put(ListenLiveActivityViewModel.class, (Provider) listenLiveActivityViewModelProvider).put(SplashActivityViewModel.class, (Provider) splashActivityViewModelProvider).put(SchedulePageViewModel.class, (Provider) schedulePageViewModelProvider).build();
            // One cached ViewModelFactory serves the whole app. Every activity, fragment, view
            // holder and view injected here receives this same object.
            this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
            // SpConfig and ConsentClient are cached. MainActivity and SplashActivity receive the
            // same two objects, so consent setup done through one is seen by the other.
            this.provideConsentLibProvider = DoubleCheck.provider(ConsentLibModule_ProvideConsentLibFactory.create(consentLibModuleParam, provideContextProvider));
            this.provideConsentClientProvider = DoubleCheck.provider(ConsentLibModule_ProvideConsentClientFactory.create(consentLibModuleParam));
            // CydarioAppInfo and the ObleNo initializer are cached, and MediaService is their only
            // consumer in this component.
            this.provideCydarioAppInfoProvider = DoubleCheck.provider(WDAbstractModule_ProvideCydarioAppInfoFactory.create(wDAbstractModuleParam));
            this.provideObleNoInitializerProvider = DoubleCheck.provider(WDAbstractModule_ProvideObleNoInitializerFactory.create(wDAbstractModuleParam));
            // The cached cast MediaItemConverter is built from the shared placeholder manager and
            // is injected into MediaService.
            this.provideMediaItemConverterProvider = DoubleCheck.provider(MediaItemConverterFactory.create(mediaModuleParam, providePlaceholderManagerProvider));
        }

        /**
         * Builds a new DispatchingAndroidInjector on each call, from the class-keyed factory map
         * and an empty string-keyed map. Injecting an object whose exact class is not a key fails
         * inside dagger.android.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
        }

        /**
         * Six entries pair each activity class, and MediaService, with the provider of its
         * subcomponent factory. ImmutableMap.of throws IllegalArgumentException on a duplicate
         * key, so each class can appear only once.
         */
        private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>of(MainActivity.class, (javax.inject.Provider) mainActivitySubcomponentFactoryProvider, WDWebActivity.class, (javax.inject.Provider) wDWebActivitySubcomponentFactoryProvider, PlayerActivity.class, (javax.inject.Provider) playerActivitySubcomponentFactoryProvider, PlayerBrightcoveActivity.class, (javax.inject.Provider) playerBrightcoveActivitySubcomponentFactoryProvider, MediaService.class, (javax.inject.Provider) mediaServiceSubcomponentFactoryProvider, SplashActivity.class, (javax.inject.Provider) splashActivitySubcomponentFactoryProvider);
        }

        /**
         * From here to branchInitializer(), the helpers build objects directly instead of through
         * providers. Each call constructs new objects, while cached dependencies come from the
         * DoubleCheck providers, so objects built either way share the same singletons.
         */
        private ShowInAppMessagesUseCase showInAppMessagesUseCase() {
            // A new use case for each fragment that asks. The in-app messaging handler and
            // FeatureConfig inside it are the cached ones, and the UserPreferencesRepository is
            // new.
            return new ShowInAppMessagesUseCase(provideInAppMessagingHandlerProvider.get(), userPreferencesRepository(), provideFeatureConfigProvider.get());
        }

        private UserUseCase userUseCase() {
            // Mirrors userUseCaseProvider over the cached user profile repository. The IO
            // dispatcher comes from the module's static method rather than a factory object.
            return new UserUseCase(provideUserProfileRepositoryProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
        }

        private GetEmailVerificationStatusUseCase getEmailVerificationStatusUseCase() {
            return new GetEmailVerificationStatusUseCase(userPreferencesRepository());
        }

        private GoogleAdvertisementIdUseCase googleAdvertisementIdUseCase() {
            // Builds its own CrashlyticsTrackingUseCase, which shares the cached crashlytics
            // repository with every other tracking use case.
            return new GoogleAdvertisementIdUseCase(CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), provideContextProvider.get(), crashlyticsTrackingUseCase());
        }

        private CrashlyticsTrackingUseCase crashlyticsTrackingUseCase() {
            return new CrashlyticsTrackingUseCase(provideCrashlyticsRepositoryImpl$core_releaseProvider.get());
        }

        private CrashlyticsProvider crashlyticsProvider() {
            // Calls the module twice per call, first for FirebaseCrashlytics and then to wrap it,
            // as the two unscoped providers do. MediaService and the audio service each get the
            // result of a separate call.
            return WDAppModule_ProvideCrashlyticsServiceFactory.provideCrashlyticsService(wDAppModule, WDAppModule_ProvideFirebaseCrashlyticsFactory.provideFirebaseCrashlytics(wDAppModule));
        }

        private AndroidAutoConnectionUseCase androidAutoConnectionUseCase() {
            // Each call asks carConnection() and the module's version checker again, so no two
            // AndroidAutoConnectionUseCase objects built here share a CarConnection object they
            // did not get from the module.
            return new AndroidAutoConnectionUseCase(provideContextProvider.get(), carConnection(), WDAppModule_ProvideBuilderVersionCheckerFactory.provideBuilderVersionChecker(wDAppModule));
        }

        private CarConnection carConnection() {
            return WirelessDigitalDataModule_ProvideCarConnectionFactory.provideCarConnection(wirelessDigitalDataModule, provideContextProvider.get());
        }

        private AnalyticsTrackingUseCase analyticsTrackingUseCase() {
            // The direct counterpart of analyticsTrackingUseCaseProvider. One call builds five
            // helpers, for user, advertising id, email status, Android Auto and consent, each with
            // its own dependencies, around the cached analytics repository and Context.
            return new AnalyticsTrackingUseCase(provideAnalyticsRepository$core_releaseProvider.get(), userUseCase(), googleAdvertisementIdUseCase(), getEmailVerificationStatusUseCase(), androidAutoConnectionUseCase(), provideContextProvider.get(), consentInfoProvider(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
        }

        private ObleNoUrlDecorationUseCase obleNoUrlDecorationUseCase() {
            // A new use case for each call. It builds its own ConsentInfoProvider and
            // WelredorRepository but reads the shared NorrilorRepositoryImpl.
            return new ObleNoUrlDecorationUseCase(consentInfoProvider(), welredorRepository(), norrilorRepositoryImplProvider.get());
        }

        private ConsentInfoProvider consentInfoProvider() {
            // Calls WDAppModule on every call with the cached Context, matching the unscoped
            // provideConsentInfoProvider.
            return WDAppModule_ProvideConsentInfoProviderFactory.provideConsentInfoProvider(wDAppModule, provideContextProvider.get());
        }

        private WelredorRepository welredorRepository() {
            // Wraps a new WelredorRepositoryImpl on each call, so ObleNo URL decoration built
            // through this path gets a repository of its own around the shared Welredor.
            return WelredorRepoFactory.provideWelredorRepo(marketingModule, welredorRepositoryImpl());
        }

        private WelredorRepositoryImpl welredorRepositoryImpl() {
            // DoubleCheck.lazy delays creating Welredor until the repository first uses it. The
            // wrapped provider is already cached, so every WelredorRepositoryImpl built here or
            // through provideWelredorRepoProvider ends up with the same Welredor instance.
            return new WelredorRepositoryImpl(DoubleCheck.lazy(provideWelredorProvider), welredorInitMapper());
        }

        private WelredorInitMapper welredorInitMapper() {
            // A new mapper with its own ConsentInfoProvider and the cached FeatureConfig. The
            // repository above builds its initialisation values through it.
            return new WelredorInitMapper(consentInfoProvider(), provideFeatureConfigProvider.get());
        }

        private GetBranchParamsUseCase getBranchParamsUseCase() {
            // Used by both SdkProvider builders, for MainActivity and for PushService. Each
            // receives a new use case over the cached Context and FeatureConfig.
            return new GetBranchParamsUseCase(provideContextProvider.get(), consentInfoProvider(), provideFeatureConfigProvider.get());
        }

        private BranchRepository branchRepository() {
            // Wraps a new BranchRepositoryImpl on each call. MediaService's branch tracking use
            // case is its only caller.
            return WirelessDigitalDataModule_ProvideBranchRepoFactory.provideBranchRepo(wirelessDigitalDataModule, branchRepositoryImpl());
        }

        private BranchRepositoryImpl branchRepositoryImpl() {
            return new BranchRepositoryImpl(provideContextProvider.get());
        }

        private MediaAnalyticsMapper mediaAnalyticsMapper() {
            // A new mapper and a new PlaybackProgressCalculator for every GetMediaAnalyticsUseCase
            // built for MediaService.
            return new MediaAnalyticsMapper(new PlaybackProgressCalculator());
        }

        private UserPreferencesRepository userPreferencesRepository() {
            // Matches provideUserPreferencesRepositoryProvider over the same cached
            // SharedPreferences, but calls the module directly and asks it for Gson again on every
            // call.
            return WDAppModule_ProvideUserPreferencesRepositoryFactory.provideUserPreferencesRepository(wDAppModule, provideSharePreferencesProvider.get(), WDAppModule_ProvideGsonFactory.provideGson(wDAppModule));
        }

        private OneSignalInitializer oneSignalInitializer() {
            // The OneSignal, Serendipity and Ipsos initializers are new objects handed to WDApp
            // once per injection. They share the cached Context and FeatureConfig.
            return new OneSignalInitializer(provideContextProvider.get(), userPreferencesRepository(), provideFeatureConfigProvider.get());
        }

        private SerendipityInitializer serendipityInitializer() {
            return new SerendipityInitializer(provideContextProvider.get());
        }

        private IpsosInitializer ipsosInitializer() {
            return new IpsosInitializer(provideFeatureConfigProvider.get(), provideContextProvider.get());
        }

        private MediaPlayer mediaPlayer() {
            // MediaPlayer and AudioManager come from fresh module calls each time, and
            // pushRepository() is their only caller.
            return WDAppModule_ProvidesMediaPlayerFactory.providesMediaPlayer(wDAppModule, provideContextProvider.get());
        }

        private AudioManager audioManager() {
            return WDAppModule_ProvideAudioManagerFactory.provideAudioManager(wDAppModule, provideContextProvider.get());
        }

        private PushRepository pushRepository() {
            // Each push repository gets its own UserPreferencesRepository, AudioManager and
            // MediaPlayer from new module calls. The push notifications fragment and PushService
            // therefore never hold the same PushRepository object.
            return WDAppModule_ProvidePushRepositoryFactory.providePushRepository(wDAppModule, userPreferencesRepository(), audioManager(), mediaPlayer());
        }

        private Tealium tealium() {
            // Reads the WDApp field rather than applicationProvider. Both hold the app passed to
            // the builder.
            return WDAppModule_ProvideTealiumInstanceFactory.provideTealiumInstance(wDAppModule, application);
        }

        private BranchInitializer branchInitializer() {
            // BranchInitializer takes the cached Context and a Tealium instance from a fresh
            // module call. WDApp is its only recipient.
            return new BranchInitializer(provideContextProvider.get(), tealium());
        }

        @Override
        public void inject(ExternalAppFragment externalAppFragment) {
        }

        /**
         * Only assigns WDApp's fields and calls none of the initializers. The dispatching injector
         * set first is what WDApp later uses to inject its activities and MediaService.
         */
        @CanIgnoreReturnValue
        private WDApp injectWDApp(WDApp instance) {
            WDApp_MembersInjector.injectActivityDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            WDApp_MembersInjector.injectBranchInitializer(instance, branchInitializer());
            WDApp_MembersInjector.injectOneSignalInitializer(instance, oneSignalInitializer());
            WDApp_MembersInjector.injectSerendipityInitializer(instance, serendipityInitializer());
            WDApp_MembersInjector.injectUserPreferencesRepository(instance, userPreferencesRepository());
            // The field named for Optimizely receives the cached FeatureConfig, the same object
            // every other binding reads.
            WDApp_MembersInjector.injectOptimizelyInitializer(instance, provideFeatureConfigProvider.get());
            WDApp_MembersInjector.injectIpsosInitializer(instance, ipsosInitializer());
            // The same cached ConfigRepositoryImpl that ViewModels and LiveStationsRepositoryImpl
            // receive through raw casts.
            WDApp_MembersInjector.injectConfigRepository(instance, configRepositoryImplProvider.get());
            return instance;
        }

        @Override
        public void inject(AnalyticsTrackingActionInjectable injectable) {
            injectable.analyticsTrackingUseCase = analyticsTrackingUseCase();
            injectable.dispatcher = CoroutinesModule.INSTANCE.providesMainDispatcher();
        }

        @Override
        public void inject(SignOutActionInjectable injectable) {
            SignOutActionInjectable_MembersInjector.injectDispatcher(injectable, CoroutinesModule.INSTANCE.providesMainDispatcher());
            SignOutActionInjectable_MembersInjector.injectGetAppMetaDataUseCase(injectable, getAppMetaDataUseCaseProvider.get());
            SignOutActionInjectable_MembersInjector.injectAppMetadataToSettingPageUiModelMapper(injectable, new AppMetadataToSettingPageUiModelMapper());
        }

        @Override
        public void inject(SettingsItemViewHolder holder) {
            SettingsItemViewHolder_MembersInjector.injectViewModelFactory(holder, viewModelFactoryProvider.get());
            SettingsItemViewHolder_MembersInjector.injectSettingFrameParamsMapper(holder, new SettingFrameParamsMapper(new WDGlideImageLoader(new ImageUriTransformer())));
            SettingsItemViewHolder_MembersInjector.injectUserPreferencesRepository(holder, userPreferencesRepository());
            SettingsItemViewHolder_MembersInjector.injectCredentialsRepository(holder, credentialsRepositoryProvider.get());
        }

        @Override
        public void inject(NavigationActionInjectable injectable) {
            injectable.theaterIdToNavigationTypeMapper = new TheaterIdToNavigationTypeMapper();
        }

        @Override
        public void inject(WDScrollingGalleryFrame.ViewHolder holder) {
            WDScrollingGalleryFrame_ViewHolder_MembersInjector.injectEventBus(holder, new EventBus());
            WDScrollingGalleryFrame_ViewHolder_MembersInjector.injectUserPreferencesRepository(holder, provideUserPreferencesRepositoryProvider.get());
            WDScrollingGalleryFrame_ViewHolder_MembersInjector.injectViewModelFactory(holder, viewModelFactoryProvider.get());
        }

        @Override
        public WDAudioPlayerSubcomponent.Builder audioPlayerSubcomponentBuilder() {
            return new WDAudioPlayerSubcomponentBuilder(this);
        }

        @Override
        public void inject(WDApp application) {
            injectWDApp(application);
        }

        @CanIgnoreReturnValue
        private LandingFragment injectLandingFragment(LandingFragment instance) {
            LandingFragment_MembersInjector.injectShowInAppMessagesUseCase(instance, showInAppMessagesUseCase());
            LandingFragment_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
            // The cached NorrilorRepositoryImpl, the same object MediaService and the ViewModels
            // hold.
            LandingFragment_MembersInjector.injectNorrilorRepository(instance, norrilorRepositoryImplProvider.get());
            return instance;
        }

        @Override
        public void inject(LandingFragment fragment) {
            injectLandingFragment(fragment);
        }

        @CanIgnoreReturnValue
        private SleepTimerFragment injectSleepTimerFragment(SleepTimerFragment instance) {
            SleepTimerFragment_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(SleepTimerFragment fragment) {
            injectSleepTimerFragment(fragment);
        }

        @CanIgnoreReturnValue
        private PodcastsDiscoveryFragment injectPodcastsDiscoveryFragment(
                PodcastsDiscoveryFragment instance) {
            PodcastsDiscoveryFragment_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(PodcastsDiscoveryFragment fragment) {
            injectPodcastsDiscoveryFragment(fragment);
        }

        @CanIgnoreReturnValue
        private NativeFullscreenPlayerFragment injectNativeFullscreenPlayerFragment(
                NativeFullscreenPlayerFragment instance) {
            NativeFullscreenPlayerFragment_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(NativeFullscreenPlayerFragment fragment) {
            injectNativeFullscreenPlayerFragment(fragment);
        }

        @CanIgnoreReturnValue
        private PodcastsFragment injectPodcastsFragment(PodcastsFragment instance) {
            PodcastsFragment_MembersInjector.injectShowInAppMessagesUseCase(instance, showInAppMessagesUseCase());
            PodcastsFragment_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(PodcastsFragment fragment) {
            injectPodcastsFragment(fragment);
        }

        @CanIgnoreReturnValue
        private PodcastEpisodesFragment injectPodcastEpisodesFragment(
                PodcastEpisodesFragment instance) {
            PodcastEpisodesFragment_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(PodcastEpisodesFragment fragment) {
            injectPodcastEpisodesFragment(fragment);
        }

        @CanIgnoreReturnValue
        private MinibarFragment injectMinibarFragment(MinibarFragment instance) {
            MinibarFragment_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(MinibarFragment fragment) {
            injectMinibarFragment(fragment);
        }

        @CanIgnoreReturnValue
        private PodcastEpisodeDetailsFragment injectPodcastEpisodeDetailsFragment(
                PodcastEpisodeDetailsFragment instance) {
            PodcastEpisodeDetailsFragment_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(PodcastEpisodeDetailsFragment fragment) {
            injectPodcastEpisodeDetailsFragment(fragment);
        }

        /**
         * A separate overload for the PodcastEpisodesFragment in the podcasts package. The simple
         * name is already bound to the episodes package import, so this one has to be written out
         * in full.
         */
        @Override
        public void inject(com.zensario.tsliveen.ui.podcasts.PodcastEpisodesFragment fragment) {
            // The theater base class field and the subclass field both receive the same cached
            // ViewModelFactory, because both get() calls return one instance.
            WDTheaterFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            com.zensario.tsliveen.ui.podcasts.PodcastEpisodesFragment_MembersInjector.injectFactory(fragment, viewModelFactoryProvider.get());
        }

        @Override
        public void inject(com.zensario.tsliveen.ui.podcasts.PodcastEpisodeDetailsFragment fragment) {
            WDTheaterFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            com.zensario.tsliveen.ui.podcasts.PodcastEpisodeDetailsFragment_MembersInjector.injectFactory(fragment, viewModelFactoryProvider.get());
        }

        @CanIgnoreReturnValue
        private ListenLiveFragment injectListenLiveFragment(ListenLiveFragment instance) {
            ListenLiveFragment_MembersInjector.injectShowInAppMessagesUseCase(instance, showInAppMessagesUseCase());
            ListenLiveFragment_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(ListenLiveFragment fragment) {
            injectListenLiveFragment(fragment);
        }

        @CanIgnoreReturnValue
        private LiveGamesFragment injectLiveGamesFragment(LiveGamesFragment instance) {
            LiveGamesFragment_MembersInjector.injectShowInAppMessagesUseCase(instance, showInAppMessagesUseCase());
            LiveGamesFragment_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(LiveGamesFragment fragment) {
            injectLiveGamesFragment(fragment);
        }

        @CanIgnoreReturnValue
        private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
            SettingsFragment_MembersInjector.injectConsentInfoProvider(instance, consentInfoProvider());
            SettingsFragment_MembersInjector.injectShowInAppMessagesUseCase(instance, showInAppMessagesUseCase());
            SettingsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            SettingsFragment_MembersInjector.injectAuthenticationUrls(instance, WDAbstractModule_ProvideAuthenticationUrlsFactory.provideAuthenticationUrls(wDAbstractModule, provideContextProvider.get()));
            return instance;
        }

        @Override
        public void inject(SettingsFragment fragment) {
            injectSettingsFragment(fragment);
        }

        @CanIgnoreReturnValue
        private PushNotificationsFragment injectPushNotificationsFragment(
                PushNotificationsFragment instance) {
            PushNotificationsFragment_MembersInjector.injectPushRepository(instance, pushRepository());
            PushNotificationsFragment_MembersInjector.injectUserPreferencesRepository(instance, userPreferencesRepository());
            PushNotificationsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(PushNotificationsFragment fragment) {
            injectPushNotificationsFragment(fragment);
        }

        @CanIgnoreReturnValue
        private PushNotificationsPopupFragment injectPushNotificationsPopupFragment(
                PushNotificationsPopupFragment instance) {
            PushNotificationsPopupFragment_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(PushNotificationsPopupFragment fragment) {
            injectPushNotificationsPopupFragment(fragment);
        }

        @CanIgnoreReturnValue
        private AccountDeletionFragment injectAccountDeletionFragment(
                AccountDeletionFragment instance) {
            AccountDeletionFragment_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(AccountDeletionFragment fragment) {
            injectAccountDeletionFragment(fragment);
        }

        @CanIgnoreReturnValue
        private SchedulesFragmentNative injectSchedulesFragmentNative(SchedulesFragmentNative instance) {
            SchedulesFragmentNative_MembersInjector.injectShowInAppMessagesUseCase(instance, showInAppMessagesUseCase());
            SchedulesFragmentNative_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(SchedulesFragmentNative sfn) {
            injectSchedulesFragmentNative(sfn);
        }

        @CanIgnoreReturnValue
        private VideoFragment injectVideoFragment(VideoFragment instance) {
            VideoFragment_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(VideoFragment fragment) {
            injectVideoFragment(fragment);
        }

        @Override
        public void inject(DatePickerTabView view) {
            DatePickerTabView_MembersInjector.injectViewModelFactory(view, viewModelFactoryProvider.get());
            DatePickerTabView_MembersInjector.injectArrowsIndicatorUiModelMapper(view, new ArrowsIndicatorUiModelMapper());
        }

        @Override
        public void inject(NewsFragment fragment) {
            WDTheaterFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            NewsFragment_MembersInjector.injectGetAppMetaDataUseCase(fragment, getAppMetaDataUseCaseProvider.get());
        }

        @Override
        public void inject(RecentlyPlayedFragment fragment) {
            WDTheaterFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        }

        @Override
        public void inject(SchedulesFragment fragment) {
            WDTheaterFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
            SchedulesFragment_MembersInjector.injectDatePickerAdapter(fragment, new DatePickerAdapter(new TypefaceCache()));
            SchedulesFragment_MembersInjector.injectShowInAppMessagesUseCase(fragment, showInAppMessagesUseCase());
            SchedulesFragment_MembersInjector.injectUserPreferencesRepository(fragment, provideUserPreferencesRepositoryProvider.get());
            SchedulesFragment_MembersInjector.injectFactory(fragment, viewModelFactoryProvider.get());
        }

        @Override
        public AutoServiceSubComponent autoServiceSubcomponentBuilder() {
            return new DaggerAppComponent.AutoServiceSubComponentImpl(this);
        }

        @Override
        public PushServiceSubComponent pushServiceSubcomponentBuilder() {
            return new DaggerAppComponent.PushServiceSubComponentImpl(this);
        }

        @CanIgnoreReturnValue
        private NewsSectionFragment injectNewsSectionFragment(NewsSectionFragment instance) {
            NewsSectionFragment_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(NewsSectionFragment fragment) {
            injectNewsSectionFragment(fragment);
        }

        @CanIgnoreReturnValue
        private MessageOverlayFragment injectMessageOverlayFragment(MessageOverlayFragment instance) {
            MessageOverlayFragment_MembersInjector.injectUserPreferencesRepository(instance, userPreferencesRepository());
            MessageOverlayFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(MessageOverlayFragment fragment) {
            injectMessageOverlayFragment(fragment);
        }

        @CanIgnoreReturnValue
        private AlexaLinkingFragment injectAlexaLinkingFragment(AlexaLinkingFragment instance) {
            AlexaLinkingFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(AlexaLinkingFragment fragment) {
            injectAlexaLinkingFragment(fragment);
        }

        @CanIgnoreReturnValue
        private SponsorFragment injectSponsorFragment(SponsorFragment instance) {
            SponsorFragment_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(SponsorFragment fragment) {
            injectSponsorFragment(fragment);
        }

        @CanIgnoreReturnValue
        private StreamQualityFragment injectStreamQualityFragment(StreamQualityFragment instance) {
            StreamQualityFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(StreamQualityFragment fragment) {
            injectStreamQualityFragment(fragment);
        }
    }

    /**
     * Every subcomponent factory follows this shape. create() rejects a null activity with
     * NullPointerException and returns a new subcomponent, so nothing carries over between two
     * activity instances.
     */
    public static final class MainActivitySubcomponentFactory implements ActivityBuilderModule_ContributeMainActivity.MainActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private MainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilderModule_ContributeMainActivity.MainActivitySubcomponent create(MainActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DaggerAppComponent.MainActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    public static final class WDWebActivitySubcomponentFactory implements ActivityBuilderModule_ContributeWebActivity.WDWebActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private WDWebActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilderModule_ContributeWebActivity.WDWebActivitySubcomponent create(WDWebActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DaggerAppComponent.WDWebActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    public static final class PlayerActivitySubcomponentFactory implements ActivityBuilderModule_ContributePlayerActivity.PlayerActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private PlayerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilderModule_ContributePlayerActivity.PlayerActivitySubcomponent create(PlayerActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DaggerAppComponent.PlayerActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    public static final class PlayerBrightcoveActivitySubcomponentFactory implements ActivityBuilderModule_ContributePlayerBrightcoveActivity.PlayerBrightcoveActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private PlayerBrightcoveActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilderModule_ContributePlayerBrightcoveActivity.PlayerBrightcoveActivitySubcomponent create(PlayerBrightcoveActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DaggerAppComponent.PlayerBrightcoveActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    public static final class SplashActivitySubcomponentFactory implements ActivityBuilderModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private SplashActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public ActivityBuilderModule_ContributeSplashActivity.SplashActivitySubcomponent create(SplashActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DaggerAppComponent.SplashActivitySubcomponentImpl(appComponentImpl, activity);
        }
    }

    /**
     * MediaService's factory follows the same rule: a null service throws, and each create() gives
     * a new subcomponent that reads the parent's providers.
     */
    public static final class MediaServiceSubcomponentFactory implements MediaServiceSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        private MediaServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public MediaServiceSubcomponent create(MediaService service) {
            Preconditions.checkNotNull(service);
            return new DaggerAppComponent.MediaServiceSubcomponentImpl(appComponentImpl, service);
        }
    }

    /**
     * Holds no bindings of its own. Every value comes from the parent's providers or helpers, so
     * nothing injected here is scoped to a single activity.
     */
    public static final class MainActivitySubcomponentImpl implements ActivityBuilderModule_ContributeMainActivity.MainActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

        private MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
                MainActivity mainActivityParam) {
            this.appComponentImpl = appComponentImpl;

        }

        @CanIgnoreReturnValue
        private MainActivity injectMainActivity(MainActivity instance) {
            MainActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
            // The same cached SpConfig and ConsentClient that SplashActivity receives.
            MainActivity_MembersInjector.injectSpConfig(instance, appComponentImpl.provideConsentLibProvider.get());
            MainActivity_MembersInjector.injectSdkProvider(instance, sdkProvider());
            MainActivity_MembersInjector.injectConsentClient(instance, appComponentImpl.provideConsentClientProvider.get());
            return instance;
        }

        private SdkProvider sdkProvider() {
            // A new SdkProvider for each MainActivity, built from a new GetBranchParamsUseCase and
            // the Application binding. PushService builds its own in the same way.
            return WDAppModule_ProvidesSdkProviderFactory.providesSdkProvider(appComponentImpl.wDAppModule, appComponentImpl.getBranchParamsUseCase(), appComponentImpl.provideApplicationProvider.get());
        }

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }
    }

    public static final class WDWebActivitySubcomponentImpl implements ActivityBuilderModule_ContributeWebActivity.WDWebActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final WDWebActivitySubcomponentImpl wDWebActivitySubcomponentImpl = this;

        private WDWebActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
                WDWebActivity wDWebActivityParam) {
            this.appComponentImpl = appComponentImpl;

        }

        @CanIgnoreReturnValue
        private WDWebActivity injectWDWebActivity(WDWebActivity instance) {
            // The web activity shares the cached CredentialsRepository and gets a new
            // AnalyticsTrackingUseCase built through the direct helper.
            WDWebActivity_MembersInjector.injectCredentialsRepository(instance, appComponentImpl.credentialsRepositoryProvider.get());
            WDWebActivity_MembersInjector.injectAnalyticsTrackingUseCase(instance, appComponentImpl.analyticsTrackingUseCase());
            return instance;
        }

        @Override
        public void inject(WDWebActivity activity) {
            injectWDWebActivity(activity);
        }
    }

    public static final class PlayerActivitySubcomponentImpl implements ActivityBuilderModule_ContributePlayerActivity.PlayerActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final PlayerActivitySubcomponentImpl playerActivitySubcomponentImpl = this;

        private PlayerActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
                PlayerActivity playerActivityParam) {
            this.appComponentImpl = appComponentImpl;

        }

        @CanIgnoreReturnValue
        private PlayerActivity injectPlayerActivity(PlayerActivity instance) {
            // PlayerActivity and PlayerBrightcoveActivity each need only the shared
            // ViewModelFactory.
            PlayerActivity_MembersInjector.injectFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(PlayerActivity activity) {
            injectPlayerActivity(activity);
        }
    }

    public static final class PlayerBrightcoveActivitySubcomponentImpl implements ActivityBuilderModule_ContributePlayerBrightcoveActivity.PlayerBrightcoveActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final PlayerBrightcoveActivitySubcomponentImpl playerBrightcoveActivitySubcomponentImpl = this;

        private PlayerBrightcoveActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
                PlayerBrightcoveActivity playerBrightcoveActivityParam) {
            this.appComponentImpl = appComponentImpl;

        }

        @CanIgnoreReturnValue
        private PlayerBrightcoveActivity injectPlayerBrightcoveActivity(
                PlayerBrightcoveActivity instance) {
            PlayerBrightcoveActivity_MembersInjector.injectFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
            return instance;
        }

        @Override
        public void inject(PlayerBrightcoveActivity activity) {
            injectPlayerBrightcoveActivity(activity);
        }
    }

    public static final class SplashActivitySubcomponentImpl implements ActivityBuilderModule_ContributeSplashActivity.SplashActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final SplashActivitySubcomponentImpl splashActivitySubcomponentImpl = this;

        private SplashActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
                SplashActivity splashActivityParam) {
            this.appComponentImpl = appComponentImpl;

        }

        @CanIgnoreReturnValue
        private SplashActivity injectSplashActivity(SplashActivity instance) {
            SplashActivity_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactoryProvider.get());
            SplashActivity_MembersInjector.injectAppErrorMessageHandler(instance, appErrorMessageHandler());
            SplashActivity_MembersInjector.injectAppVersionChecker(instance, appComponentImpl.appUpdateCheckerProvider.get());
            // appErrorMessageHandler() is called a second time for the NetworkMonitorHelper.
            // Whether it and the injected handler are one object depends on what the module
            // returns.
            SplashActivity_MembersInjector.injectNetworkMonitorHelper(instance, new NetworkMonitorHelper(appErrorMessageHandler()));
            SplashActivity_MembersInjector.injectWebViewDataDirectoryInitializer(instance, new WebViewDataDirectoryInitializer(appComponentImpl.provideApplicationProvider.get()));
            SplashActivity_MembersInjector.injectEnableNorrilorUseCase(instance, appComponentImpl.enableNorrilorUseCaseProvider.get());
            SplashActivity_MembersInjector.injectCredentialsRepository(instance, appComponentImpl.credentialsRepositoryProvider.get());
            SplashActivity_MembersInjector.injectSpConfig(instance, appComponentImpl.provideConsentLibProvider.get());
            SplashActivity_MembersInjector.injectConsentClient(instance, appComponentImpl.provideConsentClientProvider.get());
            SplashActivity_MembersInjector.injectUserPreferencesRepository(instance, appComponentImpl.userPreferencesRepository());
            SplashActivity_MembersInjector.injectAuthenticationUseCase(instance, appComponentImpl.authenticationUseCaseProvider.get());
            return instance;
        }

        private AppErrorMessageHandler appErrorMessageHandler() {
            // The module's error handler is the app's AppErrorMessageHandler, which the splash
            // also asks for its force-update dialog.
            return (AppErrorMessageHandler) WDAppModule_ProvideErrorHandlerProviderFactory.provideErrorHandlerProvider(appComponentImpl.wDAppModule, appComponentImpl.provideApplicationProvider.get());
        }

        @Override
        public void inject(SplashActivity activity) {
            injectSplashActivity(activity);
        }
    }

    /**
     * Like the activity subcomponents, it keeps no bindings of its own and reads everything from
     * the parent.
     */
    public static final class MediaServiceSubcomponentImpl implements MediaServiceSubcomponent {
        private final AppComponentImpl appComponentImpl;

        private final MediaServiceSubcomponentImpl mediaServiceSubcomponentImpl = this;

        private MediaServiceSubcomponentImpl(AppComponentImpl appComponentImpl, MediaService mediaServiceParam) {
            this.appComponentImpl = appComponentImpl;

        }

        @Override
        public void inject(MediaService service) {
            injectMediaService(service);
        }

        @CanIgnoreReturnValue
        private MediaService injectMediaService(MediaService instance) {
            // Cached and shared: the database, AdStreamManager, podcasts and live station
            // repositories, placeholder manager, credentials, media item converter and Norrilor
            // repository are the same objects the UI holds. New per injection: the ObleNo URL
            // decoration, analytics, branch tracking and media analytics use cases, the bitmap
            // loader, the user preferences repository and the crashlytics provider.
            MediaService_MembersInjector.injectDb(instance, appComponentImpl.provideMediaDatabaseProvider.get());
            MediaService_MembersInjector.injectCydarioAppInfo(instance, appComponentImpl.provideCydarioAppInfoProvider.get());
            MediaService_MembersInjector.injectOblenoInitializer(instance, appComponentImpl.provideObleNoInitializerProvider.get());
            MediaService_MembersInjector.injectAdStreamManager(instance, appComponentImpl.adStreamManagerProvider.get());
            MediaService_MembersInjector.injectObleNoUrlDecorationUseCase(instance, appComponentImpl.obleNoUrlDecorationUseCase());
            MediaService_MembersInjector.injectGetMediaAnalyticsUseCase(instance, getMediaAnalyticsUseCase());
            MediaService_MembersInjector.injectAnalyticsTrackingUseCase(instance, appComponentImpl.analyticsTrackingUseCase());
            MediaService_MembersInjector.injectBranchTrackingUseCase(instance, branchTrackingUseCase());
            MediaService_MembersInjector.injectCustomBitmapLoader(instance, customBitmapLoader());
            MediaService_MembersInjector.injectPodcastsRepository(instance, appComponentImpl.providePodcastsRepositoryProvider.get());
            MediaService_MembersInjector.injectLiveStationRepository(instance, appComponentImpl.liveStationsRepositoryImplProvider.get());
            MediaService_MembersInjector.injectPlaceholderManager(instance, appComponentImpl.providePlaceholderManagerProvider.get());
            MediaService_MembersInjector.injectCredentialsRepository(instance, appComponentImpl.credentialsRepositoryProvider.get());
            MediaService_MembersInjector.injectUserPreferencesRepository(instance, appComponentImpl.userPreferencesRepository());
            MediaService_MembersInjector.injectCrashlyticsService(instance, appComponentImpl.crashlyticsProvider());
            MediaService_MembersInjector.injectCastMediaItemConverter(instance, appComponentImpl.provideMediaItemConverterProvider.get());
            MediaService_MembersInjector.injectNorrilorRepository(instance, appComponentImpl.norrilorRepositoryImplProvider.get());
            return instance;
        }

        private CustomBitmapLoader customBitmapLoader() {
            // A new bitmap loader for each MediaService, over the cached Context and an IO
            // dispatcher from the module's static method.
            return new CustomBitmapLoader(appComponentImpl.provideContextProvider.get(), CoroutinesModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
        }

        private BranchTrackingUseCase branchTrackingUseCase() {
            // Builds a new BranchRepository and BranchTrackingMapper for each injection. Events go
            // through the cached analytics repository.
            return new BranchTrackingUseCase(appComponentImpl.branchRepository(), new BranchTrackingMapper(), appComponentImpl.provideAnalyticsRepository$core_releaseProvider.get());
        }

        private GetMediaAnalyticsUseCase getMediaAnalyticsUseCase() {
            // Pairs the cached analytics repository with a new MediaAnalyticsMapper from the
            // direct helper.
            return new GetMediaAnalyticsUseCase(appComponentImpl.provideAnalyticsRepository$core_releaseProvider.get(), appComponentImpl.mediaAnalyticsMapper());
        }
    }

    /**
     * Holds nothing but the parent reference. The Android Auto tracking service takes its one
     * dependency from the parent's direct helper.
     */
    public static final class AutoServiceSubComponentImpl implements AutoServiceSubComponent {
        private final AppComponentImpl appComponentImpl;

        private AutoServiceSubComponentImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(AndroidAutoTrackingService service) {
            // A new AnalyticsTrackingUseCase for each service, writing through the shared
            // analytics repository.
            service.analyticsTracking = appComponentImpl.analyticsTrackingUseCase();
        }
    }

    /**
     * The push service and its dismiss receiver share the cached PushNotificationRepository and
     * Serendipity; the SdkProvider and PushRepository are new for each injection.
     */
    public static final class PushServiceSubComponentImpl implements PushServiceSubComponent {
        private final AppComponentImpl appComponentImpl;

        private PushServiceSubComponentImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public void inject(NotificationDismissReceiver receiver) {
            // The receiver and PushService read the same cached repository, so a dismissal and a
            // delivery act on one object.
            receiver.push = appComponentImpl.providePushNotificationRepositoryProvider.get();
        }

        @Override
        public void inject(PushService service) {
            service.push = appComponentImpl.providePushNotificationRepositoryProvider.get();
            // Built the same way as MainActivity's sdkProvider(), but inline, so each push service
            // instance gets a separate SdkProvider.
            service.sdkProvider = WDAppModule_ProvidesSdkProviderFactory.providesSdkProvider(appComponentImpl.wDAppModule, appComponentImpl.getBranchParamsUseCase(), appComponentImpl.provideApplicationProvider.get());
            service.pushManager = appComponentImpl.pushRepository();
            // The field receives the cached Serendipity, the same object the cached
            // NorrilorRepositoryImpl was built around.
            service.serendipity = appComponentImpl.provideNorrilorProvider.get();
        }
    }

    /**
     * build() takes no inputs, so every audio subcomponent it returns is configured identically
     * and differs only in its own cached instances.
     */
    private static final class WDAudioPlayerSubcomponentBuilder extends WDAudioPlayerSubcomponent.Builder {
        private final AppComponentImpl appComponentImpl;

        WDAudioPlayerSubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public WDAudioPlayerSubcomponent build() {
            return new WDAudioPlayerSubcomponentImpl(appComponentImpl);
        }
    }

    /**
     * One player, track selector, media session, connector and wake lock for each service that
     * builds this subcomponent; the legacy player repository behind PlayerPlayingUseCase binds to
     * the service through the same AudioPlayerServiceManager and preferences.
     */
    private static final class WDAudioPlayerSubcomponentImpl extends WDAudioPlayerSubcomponent {
        private final AppComponentImpl app;
        /**
         * A field initializer runs before the constructor body, so the module is already set when
         * the provider lambdas below are created and later called.
         */
        private final AudioPlayerModule audioPlayerModule = new AudioPlayerModule();
        /**
         * Cached within this subcomponent. The player lambda reads it, so the service and its
         * player see one track selector.
         */
        private final Provider<MappingTrackSelector> trackSelectorProvider;
        private final Provider<SimpleExoPlayer> playerProvider;
        private final Provider<MediaSessionCompat> mediaSessionProvider;
        /**
         * The connector lambda reads mediaSessionProvider, so the connector always wraps the
         * session that inject() hands to the service.
         */
        private final Provider<MediaSessionConnector> mediaSessionConnectorProvider;
        private final Provider<WakeLocker> wakeLockerProvider;
        /**
         * Cached within this subcomponent and shared by inject() and playerRepository(), so the
         * service and the player repository bind through one manager.
         */
        private final Provider<AudioPlayerServiceManager> audioPlayerServiceManagerProvider;

        /**
         * Each lambda reads its sibling provider field when get() is first called, not now. All
         * fields are assigned before the constructor returns, and no get() runs inside it.
         */
        WDAudioPlayerSubcomponentImpl(AppComponentImpl app) {
            this.app = app;
            this.trackSelectorProvider = DoubleCheck.provider(() -> audioPlayerModule.provideTrackSelector(app.provideApplicationProvider.get()));
            this.playerProvider = DoubleCheck.provider(() -> audioPlayerModule.providePlayer(app.provideApplicationProvider.get(), trackSelectorProvider.get()));
            this.mediaSessionProvider = DoubleCheck.provider(() -> audioPlayerModule.provideMediaSession(app.provideApplicationProvider.get()));
            this.mediaSessionConnectorProvider = DoubleCheck.provider(() -> audioPlayerModule.provideMediaSessionConnector(mediaSessionProvider.get()));
            this.wakeLockerProvider = DoubleCheck.provider(() -> audioPlayerModule.provideWakeLocker(app.provideApplicationProvider.get()));
            // Built from the library's static module method with the Application and the
            // PreferenceModule preferences, the same SharedPreferences that the library service
            // receives.
            this.audioPlayerServiceManagerProvider = DoubleCheck.provider(() -> NewsKitModule_ProvidesAudioPlayerServiceManagerFactory.providesAudioPlayerServiceManager(app.provideApplicationProvider.get(), app.provideSharedPreferencesProvider.get()));
        }

        /**
         * Builds a new repository on each call, with a new AudioPlayer, MediaIntentCreator,
         * mappers, service provider and adapter. Only the Context and the manager come from cached
         * bindings.
         */
        private PlayerRepository playerRepository() {
            Context context = app.provideContextProvider.get();
            AudioPlayerServiceManager manager = audioPlayerServiceManagerProvider.get();
            // The AudioPlayer and the repository receive the same manager, so commands sent
            // through either reach the service the manager is bound to.
            return app.wirelessDigitalDataModule.providePlayerRepository$data_release(context, app.userPreferencesRepository(), new WDAudioPlayerServiceProvider(), manager,
                    new AudioPlayer(context, manager, new MediaIntentCreator()), new MediaEntityToMediaMapper(app.provideGsonProvider.get()), new PlayerStateMapper(),
                    new PlayerAdapterModule().providePlayerAdapterProvider$tsliveen());
        }

        /**
         * Fills the library service's eight members. Player, track selector, session, connector
         * and wake lock are cached per subcomponent, while the image loader and EventBus are new.
         */
        @Override
        public void inject(com.sylavel.newskit.frame.audio.AudioPlayerService service) {
            com.sylavel.newskit.frame.audio.AudioPlayerService_MembersInjector.injectPlayer(service, playerProvider.get());
            com.sylavel.newskit.frame.audio.AudioPlayerService_MembersInjector.injectTrackSelector(service, trackSelectorProvider.get());
            com.sylavel.newskit.frame.audio.AudioPlayerService_MembersInjector.injectMediaSession(service, mediaSessionProvider.get());
            com.sylavel.newskit.frame.audio.AudioPlayerService_MembersInjector.injectMediaSessionConnector(service, mediaSessionConnectorProvider.get());
            // DiskCacheStrategy.RESOURCE makes Glide write only the decoded, transformed image to
            // disk, not the original download.
            com.sylavel.newskit.frame.audio.AudioPlayerService_MembersInjector.injectImageLoader(service, new GlideImageLoader(new ImageUriTransformer(), DiskCacheStrategy.RESOURCE));
            com.sylavel.newskit.frame.audio.AudioPlayerService_MembersInjector.injectSharedPreferences(service, app.provideSharedPreferencesProvider.get());
            com.sylavel.newskit.frame.audio.AudioPlayerService_MembersInjector.injectEventBus(service, new EventBus());
            com.sylavel.newskit.frame.audio.AudioPlayerService_MembersInjector.injectWakeLocker(service, wakeLockerProvider.get());
        }

        @Override
        public void inject(AudioPlayerService service) {
            // The cast selects the library overload above. Without it, overload resolution would
            // pick this same method and it would call itself forever.
            inject((com.sylavel.newskit.frame.audio.AudioPlayerService) service);
            // Gson is fetched once, because its provider is unscoped. The JSON mapper,
            // decorated-media use case, service field and domain mapper then all share one
            // instance.
            Gson gson = app.provideGsonProvider.get();
            // These two use cases each wrap their own new UserPreferencesRepository over the same
            // cached SharedPreferences.
            AudioPlayerService_MembersInjector.injectSetAudioServiceRunningUseCase(service, new SetAudioServiceRunningUseCase(app.userPreferencesRepository()));
            AudioPlayerService_MembersInjector.injectGetLastPlayedMediaUseCase(service, new GetLastPlayedMediaUseCase(app.userPreferencesRepository()));
            AudioPlayerService_MembersInjector.injectJsonStringToMediaMapper(service, new JsonStringToMediaMapper(gson));
            AudioPlayerService_MembersInjector.injectAudioPlayerServiceManager(service, audioPlayerServiceManagerProvider.get());
            AudioPlayerService_MembersInjector.injectOblenoMetadataOutputListener(service, new OblenoMetadataOutputListener());
            // ObleNoRepositoryImpl wraps the cached AdStreamManager, the one MediaService and the
            // ViewModels hold. The app metadata use case is new, from the unscoped provider.
            AudioPlayerService_MembersInjector.injectGetDecoratedMediaUseCase(service, new GetDecoratedMediaUseCase(new ObleNoRepositoryImpl(new ObleNoDataHelper(), app.adStreamManagerProvider.get()), app.getAppMetaDataUseCaseProvider.get(), gson));
            // PlayerPlayingUseCase gets a new player repository from playerRepository(), bound
            // through this subcomponent's cached AudioPlayerServiceManager.
            AudioPlayerService_MembersInjector.injectPlayerPlayingUseCase(service, new PlayerPlayingUseCase(playerRepository(), app.userPreferencesRepository()));
            AudioPlayerService_MembersInjector.injectGson(service, gson);
            AudioPlayerService_MembersInjector.injectMediaToDomainMapper(service, new MediaToDomainMapper(gson));
            // A CrashlyticsProvider from two fresh module calls, the same shape MediaService
            // receives. The Comscore control provider is created with no arguments.
            AudioPlayerService_MembersInjector.injectCrashlyticsProvider(service, app.crashlyticsProvider());
            AudioPlayerService_MembersInjector.injectComscoreControlProvider(service, new ComscoreControlProvider());
        }
    }
}
