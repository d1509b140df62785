/*
 * Fills the injectable fields of a WDLandingActivity from 27 javax.inject providers in one call.
 * The providers arrive once, through the constructor or the static create factory, and are kept in
 * final fields. They are read only when injectMembers runs. Each run calls get() on every provider
 * exactly once and hands the value to a static setter: most setters belong to
 * TheaterActivity_MembersInjector, CollectionTheaterActivity_MembersInjector,
 * WDBaseTheaterActivity_MembersInjector and BaseAuthActivity_MembersInjector, and
 * injectDeepLinkHandler here sets the last field. Until injectMembers has run on an instance, this
 * class sets none of those fields.
 */
package com.zensario.tsliveen.ui.landingscreen;

import androidx.lifecycle.ViewModelProvider;

import com.wd.mobile.media.domain.usecase.GetLastPlayedMediaUseCase;
import com.wd.mobile.media.domain.usecase.GetNowPlayingUseCase;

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
import com.zensario.tsliveen.ui.usecase.AppStartupUseCase;
import com.zensario.tsliveen.ui.usecase.SuccessfulRegistrationAnalyticsUseCase;
import com.zensario.tsliveen.ui.utils.NetworkMonitorHelper;
import com.zensario.tsliveen.utils.AppUpdateChecker;
import com.wd.mobile.core.data.crashlytics.CrashlyticsProvider;
import com.wd.mobile.core.domain.pushnotifications.PushNotificationRepository;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;
import com.wd.mobile.frames.common.tools.DeepLinkHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds nothing but the providers, so one injector can serve any number of activity instances.
 * Whether two injections receive the same object or new ones depends entirely on the providers
 * passed in.
 */
@DaggerGenerated
public final class WDLandingActivity_MembersInjector implements MembersInjector<WDLandingActivity> {
  /**
   * Each of the 27 provider fields feeds exactly one setter call in injectMembers. No value is
   * requested until injection time, so building this injector builds none of the dependencies.
   */
  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<TheaterRepository> theaterRepositoryProvider;

  private final Provider<RequestParamsBuilder> requestParamsBuilderProvider;

  private final Provider<SKAppConfig> appConfigProvider;

  private final Provider<Router> routerProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<TextScaleCycler> textScaleCyclerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<TheaterScreensLoadConfig> theaterScreensLoadConfigProvider;

  private final Provider<ColorStyleHelper> colorStyleHelperProvider;

  private final Provider<BarStyleApplier> barStyleApplierProvider;

  private final Provider<TheaterActivityViewModelFactory> theaterActivityViewModelFactoryProvider;

  /**
   * Has the same type as appConfigurationProvider but is kept apart from it. This one feeds
   * CollectionTheaterActivity_MembersInjector.injectNkAppConfig, while the other feeds
   * WDBaseTheaterActivity_MembersInjector.injectAppConfiguration. Whether both yield one object
   * depends on what the caller supplies.
   */
  private final Provider<NKAppConfig> nkAppConfigProvider;

  /**
   * The androidx lifecycle ViewModelProvider.Factory passed to injectViewModelFactory. It is
   * distinct from theaterActivityViewModelFactoryProvider, which feeds a different setter.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<NKAppConfig> appConfigurationProvider;

  private final Provider<NetworkMonitorHelper> networkMonitorHelperProvider;

  private final Provider<AppUpdateChecker> appUpdateCheckerProvider;

  private final Provider<BottomNavigationHelper> bottomNavigationHelperProvider;

  private final Provider<PushNotificationRepository> pushNotificationRepositoryProvider;

  private final Provider<GetLastPlayedMediaUseCase> getLastPlayedMediaUseCaseProvider;

  private final Provider<GetNowPlayingUseCase> nowPlayedMediaUseCaseProvider;

  private final Provider<AppStartupUseCase> appStartupUseCaseProvider;

  private final Provider<CrashlyticsProvider> crashlyticsProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<SuccessfulRegistrationAnalyticsUseCase> successfulRegistrationAnalyticsUseCaseProvider;

  /**
   * The only provider whose value this class writes into the activity itself, through
   * injectDeepLinkHandler.
   */
  private final Provider<DeepLinkHandler> deepLinkHandlerProvider;

  /**
   * Arguments are positional, and this list, the list of create and the call inside create must
   * stay in the same order. Two parameters share the type Provider<NKAppConfig>, so swapping them
   * still compiles but sends each config to the other setter. No argument is checked for null: a
   * null provider is stored and fails with NullPointerException only when injectMembers calls
   * get() on it.
   */
  public WDLandingActivity_MembersInjector(Provider<AppRepository> appRepositoryProvider,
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
      Provider<AppStartupUseCase> appStartupUseCaseProvider,
      Provider<CrashlyticsProvider> crashlyticsProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<SuccessfulRegistrationAnalyticsUseCase> successfulRegistrationAnalyticsUseCaseProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider) {
    // Only stores references; no provider is called during construction.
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
    this.appStartupUseCaseProvider = appStartupUseCaseProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.successfulRegistrationAnalyticsUseCaseProvider = successfulRegistrationAnalyticsUseCaseProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
  }

  /**
   * Static factory that returns the injector typed as MembersInjector<WDLandingActivity>. Callers
   * get the interface, not this concrete class, and the behaviour is the same as calling the
   * constructor directly.
   */
  public static MembersInjector<WDLandingActivity> create(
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
      Provider<AppStartupUseCase> appStartupUseCaseProvider,
      Provider<CrashlyticsProvider> crashlyticsProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<SuccessfulRegistrationAnalyticsUseCase> successfulRegistrationAnalyticsUseCaseProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider) {
    // Passes every argument straight through in declaration order. A reordering here would
    // silently misroute the two NKAppConfig providers.
    return new WDLandingActivity_MembersInjector(appRepositoryProvider, theaterRepositoryProvider, requestParamsBuilderProvider, appConfigProvider, routerProvider, schedulersProvider, imageLoaderProvider, textScaleCyclerProvider, eventBusProvider, theaterScreensLoadConfigProvider, colorStyleHelperProvider, barStyleApplierProvider, theaterActivityViewModelFactoryProvider, nkAppConfigProvider, viewModelFactoryProvider, appConfigurationProvider, networkMonitorHelperProvider, appUpdateCheckerProvider, bottomNavigationHelperProvider, pushNotificationRepositoryProvider, getLastPlayedMediaUseCaseProvider, nowPlayedMediaUseCaseProvider, appStartupUseCaseProvider, crashlyticsProvider, userPreferencesRepositoryProvider, successfulRegistrationAnalyticsUseCaseProvider, deepLinkHandlerProvider);
  }

  /**
   * Runs 27 setter calls, one per provider: 13 through TheaterActivity_MembersInjector, 1 through
   * CollectionTheaterActivity_MembersInjector, 8 through WDBaseTheaterActivity_MembersInjector, 4
   * through BaseAuthActivity_MembersInjector and 1 local. A throwing get() stops the sequence. For
   * example, if crashlyticsProvider.get() throws, the 23 fields before it are already set, and
   * userPreferencesRepository, successfulRegistrationAnalyticsUseCase and deepLinkHandler keep
   * their previous values.
   */
  @Override
  public void injectMembers(WDLandingActivity instance) {
    // Each setter receives whatever get() returns at that moment. Nothing is cached in this
    // injector, so injecting the same instance twice asks every provider again and overwrites each
    // field.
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
    // The single setter taken from CollectionTheaterActivity_MembersInjector, fed by
    // nkAppConfigProvider.
    CollectionTheaterActivity_MembersInjector.injectNkAppConfig(instance, nkAppConfigProvider.get());
    // Eight setters from WDBaseTheaterActivity_MembersInjector follow. Among them,
    // injectAppConfiguration reads appConfigurationProvider, not nkAppConfigProvider.
    WDBaseTheaterActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectNetworkMonitorHelper(instance, networkMonitorHelperProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectAppUpdateChecker(instance, appUpdateCheckerProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectBottomNavigationHelper(instance, bottomNavigationHelperProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectPushNotificationRepository(instance, pushNotificationRepositoryProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectGetLastPlayedMediaUseCase(instance, getLastPlayedMediaUseCaseProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectNowPlayedMediaUseCase(instance, nowPlayedMediaUseCaseProvider.get());
    // BaseAuthActivity_MembersInjector has no import, so it resolves from this same package. Its
    // four setters cover startup, crash reporting, user preferences and registration analytics.
    BaseAuthActivity_MembersInjector.injectAppStartupUseCase(instance, appStartupUseCaseProvider.get());
    BaseAuthActivity_MembersInjector.injectCrashlyticsProvider(instance, crashlyticsProvider.get());
    BaseAuthActivity_MembersInjector.injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    BaseAuthActivity_MembersInjector.injectSuccessfulRegistrationAnalyticsUseCase(instance, successfulRegistrationAnalyticsUseCaseProvider.get());
    // Set last, after every setter handled by the other injectors has run.
    injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this method writes. Being static,
   * the method can set that field without any injector instance or providers.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.landingscreen.WDLandingActivity.deepLinkHandler")
  public static void injectDeepLinkHandler(WDLandingActivity instance,
      DeepLinkHandler deepLinkHandler) {
    // A plain field assignment, so deepLinkHandler must be reachable from this package. A null
    // argument is stored as given, with no check.
    instance.deepLinkHandler = deepLinkHandler;
  }
}
