/*
 * Fills the dependency fields of a SettingsActivity instance from thirty javax.inject providers.
 * The providers are handed in once, through the constructor or the static create factory, and kept
 * in final fields. Nothing is fetched from them until injectMembers runs. injectMembers then pulls
 * one value from each provider and writes it through the static inject helpers of the
 * TheaterActivity, CollectionTheaterActivity, WDBaseTheaterActivity and BaseAuthActivity
 * injectors, and finally sets the four fields that belong to SettingsActivity. Those four fields
 * can also be set directly with ready-made values through this class's own static inject methods,
 * which bypass the providers.
 */
package com.zensario.tsliveen.ui.settings;

import androidx.lifecycle.ViewModelProvider;

import com.zensario.login.data.CredentialsRepository;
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
import com.zensario.tsliveen.service.consentlibraryprovider.ConsentServiceImpl;
import com.zensario.tsliveen.service.sdkprovider.SdkProvider;
import com.zensario.tsliveen.ui.baseactivity.WDBaseTheaterActivity_MembersInjector;
import com.zensario.tsliveen.ui.landingscreen.BaseAuthActivity_MembersInjector;
import com.zensario.tsliveen.ui.navigation.BottomNavigationHelper;
import com.zensario.tsliveen.ui.usecase.AppStartupUseCase;
import com.zensario.tsliveen.ui.usecase.SuccessfulRegistrationAnalyticsUseCase;
import com.zensario.tsliveen.ui.utils.AppErrorMessageHandler;
import com.zensario.tsliveen.ui.utils.NetworkMonitorHelper;
import com.zensario.tsliveen.utils.AppUpdateChecker;
import com.wd.mobile.core.data.crashlytics.CrashlyticsProvider;
import com.wd.mobile.core.domain.pushnotifications.PushNotificationRepository;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds no per-activity state. One injector can fill any number of SettingsActivity instances, and
 * each call reads its providers afresh.
 */
@DaggerGenerated
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  /**
   * The providers from here through theaterActivityViewModelFactoryProvider, thirteen in all, feed
   * the TheaterActivity_MembersInjector helpers in injectMembers. Each is read once per
   * injectMembers call.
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
   * Has the same type as appConfigurationProvider but is kept as a separate provider and feeds a
   * different field. The nkAppConfig and appConfiguration fields therefore need not receive the
   * same object.
   */
  private final Provider<NKAppConfig> nkAppConfigProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Feeds the appConfiguration field through the WDBaseTheaterActivity helper, not the nkAppConfig
   * field through the CollectionTheaterActivity helper.
   */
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
   * Supplies a ConsentServiceImpl.ConsentServiceFactory, so the activity receives the factory
   * itself and not a consent service.
   */
  private final Provider<ConsentServiceImpl.ConsentServiceFactory> consentServiceFactoryProvider;

  private final Provider<AppErrorMessageHandler> appErrorMessageHandlerProvider;

  /**
   * A Provider of SdkProvider; its get result is what ends up in the activity's sdkProvider field.
   */
  private final Provider<SdkProvider> sdkProvider;

  private final Provider<CredentialsRepository> credentialsRepositoryProvider;

  /**
   * Stores the thirty providers exactly as given, with no null checks. A null provider only shows
   * up as a NullPointerException when injectMembers calls get on it. Parameters must stay in step
   * with the fields and with create: two of them share the type Provider<NKAppConfig>, so swapping
   * them would still compile but would fill the wrong fields.
   */
  public SettingsActivity_MembersInjector(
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
      Provider<NKAppConfig> nkAppConfigProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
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
      Provider<ConsentServiceImpl.ConsentServiceFactory> consentServiceFactoryProvider,
      Provider<AppErrorMessageHandler> appErrorMessageHandlerProvider,
      Provider<SdkProvider> sdkProvider,
      Provider<CredentialsRepository> credentialsRepositoryProvider) {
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
    // This and appConfigurationProvider two lines below are the two Provider<NKAppConfig> values.
    // They are matched to fields only by position.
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
    this.consentServiceFactoryProvider = consentServiceFactoryProvider;
    this.appErrorMessageHandlerProvider = appErrorMessageHandlerProvider;
    this.sdkProvider = sdkProvider;
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
  }

  /**
   * Static factory that forwards every argument, in the same order, to the constructor and returns
   * the result typed as MembersInjector<SettingsActivity>.
   */
  public static MembersInjector<SettingsActivity> create(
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
      Provider<NKAppConfig> nkAppConfigProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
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
      Provider<ConsentServiceImpl.ConsentServiceFactory> consentServiceFactoryProvider,
      Provider<AppErrorMessageHandler> appErrorMessageHandlerProvider,
      Provider<SdkProvider> sdkProvider,
      Provider<CredentialsRepository> credentialsRepositoryProvider) {
    // The thirty arguments are passed in declaration order. The two Provider<NKAppConfig>
    // arguments sit at positions 14 and 16 and cannot be swapped.
    return new SettingsActivity_MembersInjector(appRepositoryProvider, theaterRepositoryProvider, requestParamsBuilderProvider, appConfigProvider, routerProvider, schedulersProvider, imageLoaderProvider, textScaleCyclerProvider, eventBusProvider, theaterScreensLoadConfigProvider, colorStyleHelperProvider, barStyleApplierProvider, theaterActivityViewModelFactoryProvider, nkAppConfigProvider, viewModelFactoryProvider, appConfigurationProvider, networkMonitorHelperProvider, appUpdateCheckerProvider, bottomNavigationHelperProvider, pushNotificationRepositoryProvider, getLastPlayedMediaUseCaseProvider, nowPlayedMediaUseCaseProvider, appStartupUseCaseProvider, crashlyticsProvider, userPreferencesRepositoryProvider, successfulRegistrationAnalyticsUseCaseProvider, consentServiceFactoryProvider, appErrorMessageHandlerProvider, sdkProvider, credentialsRepositoryProvider);
  }

  /**
   * Writes the handler straight into the activity's appErrorMessageHandler field, which the
   * annotation names by its fully qualified name. A null instance throws NullPointerException; a
   * null handler is simply stored.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.settings.SettingsActivity.appErrorMessageHandler")
  public static void injectAppErrorMessageHandler(SettingsActivity instance,
      AppErrorMessageHandler appErrorMessageHandler) {
    instance.appErrorMessageHandler = appErrorMessageHandler;
  }

  /**
   * Assigns the consentServiceFactory field directly. Like the other static inject methods, it
   * reads no provider, so any value can be passed in.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.settings.SettingsActivity.consentServiceFactory")
  public static void injectConsentServiceFactory(SettingsActivity instance,
      ConsentServiceImpl.ConsentServiceFactory consentServiceFactory) {
    instance.consentServiceFactory = consentServiceFactory;
  }

  /**
   * Direct assignment of the credentialsRepository field. It does not check for null and does not
   * copy the value.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.settings.SettingsActivity.credentialsRepository")
  public static void injectCredentialsRepository(SettingsActivity instance,
      CredentialsRepository credentialsRepository) {
    instance.credentialsRepository = credentialsRepository;
  }

  /**
   * Direct assignment of the activity's sdkProvider field. The parameter is the SdkProvider value,
   * not a javax.inject Provider.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.settings.SettingsActivity.sdkProvider")
  public static void injectSdkProvider(SettingsActivity instance, SdkProvider sdkProvider) {
    instance.sdkProvider = sdkProvider;
  }

  /**
   * Calls get on each of the thirty providers exactly once, in a fixed order, and writes each
   * result before fetching the next. If a get throws, the fields earlier in the order are already
   * set and the later ones keep their previous values, so the activity is left partly injected.
   * Calling this twice on one instance fetches every value again and overwrites every field.
   * Whether those values are new objects depends on how each provider is bound.
   */
  @Override
  public void injectMembers(SettingsActivity instance) {
    // The first thirteen writes go through TheaterActivity_MembersInjector, one helper per field.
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
    // This is the only write through CollectionTheaterActivity_MembersInjector. It uses
    // nkAppConfigProvider, while appConfigurationProvider is read two lines below.
    CollectionTheaterActivity_MembersInjector.injectNkAppConfig(instance, nkAppConfigProvider.get());
    // Eight writes go through WDBaseTheaterActivity_MembersInjector, from the view-model factory
    // through the now-playing use case.
    WDBaseTheaterActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectNetworkMonitorHelper(instance, networkMonitorHelperProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectAppUpdateChecker(instance, appUpdateCheckerProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectBottomNavigationHelper(instance, bottomNavigationHelperProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectPushNotificationRepository(instance, pushNotificationRepositoryProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectGetLastPlayedMediaUseCase(instance, getLastPlayedMediaUseCaseProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectNowPlayedMediaUseCase(instance, nowPlayedMediaUseCaseProvider.get());
    // Four writes go through BaseAuthActivity_MembersInjector, from the startup use case through
    // the registration analytics use case.
    BaseAuthActivity_MembersInjector.injectAppStartupUseCase(instance, appStartupUseCaseProvider.get());
    BaseAuthActivity_MembersInjector.injectCrashlyticsProvider(instance, crashlyticsProvider.get());
    BaseAuthActivity_MembersInjector.injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    BaseAuthActivity_MembersInjector.injectSuccessfulRegistrationAnalyticsUseCase(instance, successfulRegistrationAnalyticsUseCaseProvider.get());
    // The activity's own four fields come last. Their order here differs from both the static
    // method order and the constructor's parameter order, and this order alone decides which of
    // these providers is read first.
    injectConsentServiceFactory(instance, consentServiceFactoryProvider.get());
    injectAppErrorMessageHandler(instance, appErrorMessageHandlerProvider.get());
    injectSdkProvider(instance, sdkProvider.get());
    injectCredentialsRepository(instance, credentialsRepositoryProvider.get());
  }
}
