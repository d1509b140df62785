/*
 * Populates the injectable fields of a SleepTimerActivity by pulling one value from each of 25
 * javax.inject Providers and writing it into the activity. The providers are fixed at
 * construction, and nothing else is kept between calls. injectMembers fills the fields in a fixed
 * order. It starts with the fields declared for TheaterActivity, then CollectionTheaterActivity
 * and WDBaseTheaterActivity, whose injectors it delegates to. It finishes with the three fields
 * SleepTimerActivity declares itself, which the static inject methods at the bottom write
 * directly.
 */
package com.zensario.tsliveen.ui.sleepTimer;

import androidx.lifecycle.ViewModelProvider;

import com.wd.mobile.media.domain.usecase.GetLastPlayedMediaUseCase;
import com.wd.mobile.media.domain.usecase.GetNowPlayingUseCase;
import com.wd.mobile.media.domain.usecase.StopSleepTimerStateUseCase;
import com.wd.mobile.media.domain.usecase.StartSleepTimerStateUseCase;

import com.news.screens.SKAppConfig;
import com.news.screens.di.viewmodel.TheaterActivityViewModelFactory;
import com.news.screens.events.EventBus;
import com.news.screens.repository.config.SchedulersProvider;
import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.repository.repositories.AppRepository;
import com.news.screens.repository.repositories.TheaterRepository;
import com.news.screens.ui.Router;
import com.news.screens.ui.misc.TextScaleCycler;
import com.news.screens.ui.screen.fragment.BarStyleApplier;
import com.news.screens.ui.theater.TheaterActivity_MembersInjector;
import com.news.screens.ui.theater.TheaterScreensLoadConfig;
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.util.styles.ColorStyleHelper;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.ui.collection.theater.CollectionTheaterActivity_MembersInjector;
import com.zensario.tsliveen.ui.baseactivity.WDBaseTheaterActivity_MembersInjector;
import com.zensario.tsliveen.ui.navigation.BottomNavigationHelper;
import com.zensario.tsliveen.ui.utils.NetworkMonitorHelper;
import com.zensario.tsliveen.utils.AppUpdateChecker;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.pushnotifications.PushNotificationRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract: an instance is built once with all providers and
 * can then inject any number of SleepTimerActivity objects. Each injection asks every provider
 * again, so whether two activities share a dependency depends on the binding behind that provider,
 * not on this class.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SleepTimerActivity_MembersInjector implements MembersInjector<SleepTimerActivity> {
  // The providers from here through theaterActivityViewModelFactoryProvider feed the thirteen
  // TheaterActivity fields. They are listed in the same order that injectMembers uses them.
  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<TheaterRepository> theaterRepositoryProvider;

  private final Provider<RequestParamsBuilder> requestParamsBuilderProvider;

  private final Provider<SKAppConfig> appConfigProvider;

  private final Provider<Router> routerProvider;

  // The field name drops the usual Provider suffix because the injected type is already called
  // SchedulersProvider; it still holds a Provider of that type.
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<TextScaleCycler> textScaleCyclerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<TheaterScreensLoadConfig> theaterScreensLoadConfigProvider;

  private final Provider<ColorStyleHelper> colorStyleHelperProvider;

  private final Provider<BarStyleApplier> barStyleApplierProvider;

  private final Provider<TheaterActivityViewModelFactory> theaterActivityViewModelFactoryProvider;

  // Feeds the single CollectionTheaterActivity field; it is a separate provider from
  // appConfigurationProvider, even though both produce NKAppConfig.
  private final Provider<NKAppConfig> nkAppConfigProvider;

  // The providers from here through nowPlayedMediaUseCaseProvider feed the eight
  // WDBaseTheaterActivity fields.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // Second NKAppConfig provider, routed to WDBaseTheaterActivity's appConfiguration field rather
  // than CollectionTheaterActivity's nkAppConfig.
  private final Provider<NKAppConfig> appConfigurationProvider;

  private final Provider<NetworkMonitorHelper> networkMonitorHelperProvider;

  private final Provider<AppUpdateChecker> appUpdateCheckerProvider;

  private final Provider<BottomNavigationHelper> bottomNavigationHelperProvider;

  private final Provider<PushNotificationRepository> pushNotificationRepositoryProvider;

  private final Provider<GetLastPlayedMediaUseCase> getLastPlayedMediaUseCaseProvider;

  private final Provider<GetNowPlayingUseCase> nowPlayedMediaUseCaseProvider;

  // The last three providers feed the fields SleepTimerActivity declares itself, written by the
  // static methods below.
  private final Provider<StartSleepTimerStateUseCase> startSleepTimerStateUseCaseProvider;

  private final Provider<StopSleepTimerStateUseCase> stopSleepTimerStateUseCaseProvider;

  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  // Arguments are positional and several share a type, most notably the two NKAppConfig providers
  // in positions 14 and 16. Swapping them still compiles but sends each config to the other field,
  // so callers must keep this exact order.
  public SleepTimerActivity_MembersInjector(Provider<AppRepository> appRepositoryProvider,
      Provider<TheaterRepository> theaterRepositoryProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider,
      Provider<SKAppConfig> appConfigProvider, Provider<Router> routerProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<TextScaleCycler> textScaleCyclerProvider, Provider<EventBus> eventBusProvider,
      Provider<TheaterScreensLoadConfig> theaterScreensLoadConfigProvider,
      Provider<ColorStyleHelper> colorStyleHelperProvider,
      Provider<BarStyleApplier> barStyleApplierProvider,
      Provider<TheaterActivityViewModelFactory> theaterActivityViewModelFactoryProvider,
      Provider<NKAppConfig> nkAppConfigProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NKAppConfig> appConfigurationProvider,
      Provider<NetworkMonitorHelper> networkMonitorHelperProvider,
      Provider<AppUpdateChecker> appUpdateCheckerProvider,
      Provider<BottomNavigationHelper> bottomNavigationHelperProvider,
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider,
      Provider<GetLastPlayedMediaUseCase> getLastPlayedMediaUseCaseProvider,
      Provider<GetNowPlayingUseCase> nowPlayedMediaUseCaseProvider,
      Provider<StartSleepTimerStateUseCase> startSleepTimerStateUseCaseProvider,
      Provider<StopSleepTimerStateUseCase> stopSleepTimerStateUseCaseProvider,
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider) {
    // Stores references only; no provider is asked for a value until injectMembers runs. A null
    // provider is not rejected here and would only fail later, at get().
    this.appRepositoryProvider = appRepositoryProvider;
    this.theaterRepositoryProvider = theaterRepositoryProvider;
    this.requestParamsBuilderProvider = requestParamsBuilderProvider;
    this.appConfigProvider = appConfigProvider;
    this.routerProvider = routerProvider;
    this.schedulersProvider = schedulersProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.textScaleCyclerProvider = textScaleCyclerProvider;
    this.eventBusProvider = eventBusProvider;
    this.theaterScreensLoadConfigProvider = theaterScreensLoadConfigProvider;
    this.colorStyleHelperProvider = colorStyleHelperProvider;
    this.barStyleApplierProvider = barStyleApplierProvider;
    this.theaterActivityViewModelFactoryProvider = theaterActivityViewModelFactoryProvider;
    this.nkAppConfigProvider = nkAppConfigProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.networkMonitorHelperProvider = networkMonitorHelperProvider;
    this.appUpdateCheckerProvider = appUpdateCheckerProvider;
    this.bottomNavigationHelperProvider = bottomNavigationHelperProvider;
    this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
    this.getLastPlayedMediaUseCaseProvider = getLastPlayedMediaUseCaseProvider;
    this.nowPlayedMediaUseCaseProvider = nowPlayedMediaUseCaseProvider;
    this.startSleepTimerStateUseCaseProvider = startSleepTimerStateUseCaseProvider;
    this.stopSleepTimerStateUseCaseProvider = stopSleepTimerStateUseCaseProvider;
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
  }

  // Static factory with the same parameter list and order as the constructor; it adds no checks or
  // caching and returns a new injector on every call.
  public static MembersInjector<SleepTimerActivity> create(
      Provider<AppRepository> appRepositoryProvider,
      Provider<TheaterRepository> theaterRepositoryProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider,
      Provider<SKAppConfig> appConfigProvider, Provider<Router> routerProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<TextScaleCycler> textScaleCyclerProvider, Provider<EventBus> eventBusProvider,
      Provider<TheaterScreensLoadConfig> theaterScreensLoadConfigProvider,
      Provider<ColorStyleHelper> colorStyleHelperProvider,
      Provider<BarStyleApplier> barStyleApplierProvider,
      Provider<TheaterActivityViewModelFactory> theaterActivityViewModelFactoryProvider,
      Provider<NKAppConfig> nkAppConfigProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NKAppConfig> appConfigurationProvider,
      Provider<NetworkMonitorHelper> networkMonitorHelperProvider,
      Provider<AppUpdateChecker> appUpdateCheckerProvider,
      Provider<BottomNavigationHelper> bottomNavigationHelperProvider,
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider,
      Provider<GetLastPlayedMediaUseCase> getLastPlayedMediaUseCaseProvider,
      Provider<GetNowPlayingUseCase> nowPlayedMediaUseCaseProvider,
      Provider<StartSleepTimerStateUseCase> startSleepTimerStateUseCaseProvider,
      Provider<StopSleepTimerStateUseCase> stopSleepTimerStateUseCaseProvider,
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider) {
    // Passes every argument straight through in declaration order, so any change to the parameter
    // list must be mirrored here and in the constructor.
    return new SleepTimerActivity_MembersInjector(appRepositoryProvider, theaterRepositoryProvider, requestParamsBuilderProvider, appConfigProvider, routerProvider, schedulersProvider, imageLoaderProvider, textScaleCyclerProvider, eventBusProvider, theaterScreensLoadConfigProvider, colorStyleHelperProvider, barStyleApplierProvider, theaterActivityViewModelFactoryProvider, nkAppConfigProvider, viewModelFactoryProvider, appConfigurationProvider, networkMonitorHelperProvider, appUpdateCheckerProvider, bottomNavigationHelperProvider, pushNotificationRepositoryProvider, getLastPlayedMediaUseCaseProvider, nowPlayedMediaUseCaseProvider, startSleepTimerStateUseCaseProvider, stopSleepTimerStateUseCaseProvider, analyticsTrackingUseCaseProvider);
  }

  // Assigns fields ancestor-first: the thirteen TheaterActivity fields, then one
  // CollectionTheaterActivity field, then eight WDBaseTheaterActivity fields, then the three
  // SleepTimerActivity fields, for 25 writes in total. Each provider's get() is called exactly
  // once per call. If one throws, every field after it in this order is left unset.
  @Override
  public void injectMembers(SleepTimerActivity instance) {
    // Delegates to TheaterActivity's injector so that class keeps control of how its own fields
    // are written; this class only supplies the values.
    TheaterActivity_MembersInjector.injectAppRepository(instance, appRepositoryProvider.get());
    TheaterActivity_MembersInjector.injectTheaterRepository(instance, theaterRepositoryProvider.get());
    TheaterActivity_MembersInjector.injectRequestParamsBuilder(instance, requestParamsBuilderProvider.get());
    TheaterActivity_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    TheaterActivity_MembersInjector.injectRouter(instance, routerProvider.get());
    TheaterActivity_MembersInjector.injectSchedulersProvider(instance, schedulersProvider.get());
    TheaterActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    TheaterActivity_MembersInjector.injectTextScaleCycler(instance, textScaleCyclerProvider.get());
    TheaterActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    TheaterActivity_MembersInjector.injectTheaterScreensLoadConfig(instance, theaterScreensLoadConfigProvider.get());
    TheaterActivity_MembersInjector.injectColorStyleHelper(instance, colorStyleHelperProvider.get());
    TheaterActivity_MembersInjector.injectBarStyleApplier(instance, barStyleApplierProvider.get());
    TheaterActivity_MembersInjector.injectTheaterActivityViewModelFactory(instance, theaterActivityViewModelFactoryProvider.get());
    // Only one field comes from CollectionTheaterActivity, and it takes its value from
    // nkAppConfigProvider, not from appConfigurationProvider.
    CollectionTheaterActivity_MembersInjector.injectNkAppConfig(instance, nkAppConfigProvider.get());
    // WDBaseTheaterActivity fields start here. Its appConfiguration field, two lines down, gets
    // its NKAppConfig from a different provider than the one just above.
    WDBaseTheaterActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectNetworkMonitorHelper(instance, networkMonitorHelperProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectAppUpdateChecker(instance, appUpdateCheckerProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectBottomNavigationHelper(instance, bottomNavigationHelperProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectPushNotificationRepository(instance, pushNotificationRepositoryProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectGetLastPlayedMediaUseCase(instance, getLastPlayedMediaUseCaseProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectNowPlayedMediaUseCase(instance, nowPlayedMediaUseCaseProvider.get());
    // The own-class fields go last, after every inherited field is already set.
    injectStartSleepTimerStateUseCase(instance, startSleepTimerStateUseCaseProvider.get());
    injectStopSleepTimerStateUseCase(instance, stopSleepTimerStateUseCaseProvider.get());
    injectAnalyticsTrackingUseCase(instance, analyticsTrackingUseCaseProvider.get());
  }

  // The annotation records the target field's fully qualified name as a string, so renaming the
  // field in SleepTimerActivity requires updating this string as well. The static method is public
  // so other injectors or tests can set this single field without running the full injectMembers
  // sequence.
  @InjectedFieldSignature("com.zensario.tsliveen.ui.sleepTimer.SleepTimerActivity.analyticsTrackingUseCase")
  public static void injectAnalyticsTrackingUseCase(SleepTimerActivity instance,
      AnalyticsTrackingUseCase analyticsTrackingUseCase) {
    // Direct field write with no null check, so the field must be visible from this package; a
    // null argument is stored as is.
    instance.analyticsTrackingUseCase = analyticsTrackingUseCase;
  }

  // Same pattern as injectAnalyticsTrackingUseCase: the annotation string must match the field's
  // declared name in SleepTimerActivity.
  @InjectedFieldSignature("com.zensario.tsliveen.ui.sleepTimer.SleepTimerActivity.startSleepTimerStateUseCase")
  public static void injectStartSleepTimerStateUseCase(SleepTimerActivity instance,
      StartSleepTimerStateUseCase startSleepTimerStateUseCase) {
    // Overwrites any value already in the field, so calling this after injectMembers replaces the
    // use case injectMembers supplied.
    instance.startSleepTimerStateUseCase = startSleepTimerStateUseCase;
  }

  // Paired with the start-state setter; injectMembers calls them in start-then-stop order, but
  // each writes only its own field and neither depends on the other.
  @InjectedFieldSignature("com.zensario.tsliveen.ui.sleepTimer.SleepTimerActivity.stopSleepTimerStateUseCase")
  public static void injectStopSleepTimerStateUseCase(SleepTimerActivity instance,
      StopSleepTimerStateUseCase stopSleepTimerStateUseCase) {
    // Like the other own-class setters, this assigns the value as passed, with no validation or
    // copying.
    instance.stopSleepTimerStateUseCase = stopSleepTimerStateUseCase;
  }
}
