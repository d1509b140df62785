/*
 * Sets the injectable fields of a BaseAuthActivity from 26 Providers. create or the constructor
 * stores the providers and does nothing else. injectMembers later takes one value from each
 * provider and passes it to a static setter. It uses thirteen setters from TheaterActivity's
 * injector, one from CollectionTheaterActivity's and eight from WDBaseTheaterActivity's, then the
 * four setters defined here, which assign fields declared on BaseAuthActivity. The injector holds
 * only final references, so one instance can fill any number of activities.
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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * A Dagger MembersInjector for BaseAuthActivity. Every field is final and is set once in the
 * constructor, so the object never changes after create returns. Each injectMembers call reads the
 * providers again, so calling it twice on one activity assigns every field a second time.
 */
@DaggerGenerated
public final class BaseAuthActivity_MembersInjector implements MembersInjector<BaseAuthActivity> {
  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<TheaterRepository> theaterRepositoryProvider;

  private final Provider<RequestParamsBuilder> requestParamsBuilderProvider;

  /**
   * Provides the SKAppConfig, which is a different type from the two NKAppConfig providers below;
   * it goes only to the TheaterActivity appConfig setter.
   */
  private final Provider<SKAppConfig> appConfigProvider;

  private final Provider<Router> routerProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix. Its value still comes from get() in
   * injectMembers and goes to the schedulersProvider setter.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<TextScaleCycler> textScaleCyclerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<TheaterScreensLoadConfig> theaterScreensLoadConfigProvider;

  private final Provider<ColorStyleHelper> colorStyleHelperProvider;

  private final Provider<BarStyleApplier> barStyleApplierProvider;

  private final Provider<TheaterActivityViewModelFactory> theaterActivityViewModelFactoryProvider;

  /**
   * Feeds only CollectionTheaterActivity's nkAppConfig setter. It has the same type as
   * appConfigurationProvider, but the two are kept apart, so the caller decides whether both
   * fields receive the same NKAppConfig.
   */
  private final Provider<NKAppConfig> nkAppConfigProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Second NKAppConfig provider, used only for the WDBaseTheaterActivity appConfiguration field.
   * Passing it in place of nkAppConfigProvider still compiles, because the types are equal.
   */
  private final Provider<NKAppConfig> appConfigurationProvider;

  private final Provider<NetworkMonitorHelper> networkMonitorHelperProvider;

  private final Provider<AppUpdateChecker> appUpdateCheckerProvider;

  private final Provider<BottomNavigationHelper> bottomNavigationHelperProvider;

  private final Provider<PushNotificationRepository> pushNotificationRepositoryProvider;

  private final Provider<GetLastPlayedMediaUseCase> getLastPlayedMediaUseCaseProvider;

  private final Provider<GetNowPlayingUseCase> nowPlayedMediaUseCaseProvider;

  private final Provider<AppStartupUseCase> appStartupUseCaseProvider;

  /**
   * Holds a Provider whose get() returns a CrashlyticsProvider object. The field name drops the
   * extra word, so it reads like the provided type itself.
   */
  private final Provider<CrashlyticsProvider> crashlyticsProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<SuccessfulRegistrationAnalyticsUseCase> successfulRegistrationAnalyticsUseCaseProvider;

  /**
   * Only stores the arguments and calls get() on none of them, so no dependency is created until
   * injectMembers runs. The parameter order must match create's, and both NKAppConfig parameters
   * (14th and 16th) have the same type, so swapping them goes unnoticed by the compiler.
   */
  public BaseAuthActivity_MembersInjector(Provider<AppRepository> appRepositoryProvider,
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
      Provider<SuccessfulRegistrationAnalyticsUseCase> successfulRegistrationAnalyticsUseCaseProvider) {
    // The assignments carry no null checks, so a null provider is accepted here and only fails
    // when injectMembers calls get() on it.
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
  }

  /**
   * Static factory that forwards all 26 providers, in the same order, to the constructor. It
   * returns the MembersInjector interface type rather than this class.
   */
  public static MembersInjector<BaseAuthActivity> create(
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
      Provider<SuccessfulRegistrationAnalyticsUseCase> successfulRegistrationAnalyticsUseCaseProvider) {
    // The argument list is positional, so any provider added or removed must change here, in the
    // constructor, and in injectMembers, in the same place.
    return new BaseAuthActivity_MembersInjector(appRepositoryProvider, theaterRepositoryProvider, requestParamsBuilderProvider, appConfigProvider, routerProvider, schedulersProvider, imageLoaderProvider, textScaleCyclerProvider, eventBusProvider, theaterScreensLoadConfigProvider, colorStyleHelperProvider, barStyleApplierProvider, theaterActivityViewModelFactoryProvider, nkAppConfigProvider, viewModelFactoryProvider, appConfigurationProvider, networkMonitorHelperProvider, appUpdateCheckerProvider, bottomNavigationHelperProvider, pushNotificationRepositoryProvider, getLastPlayedMediaUseCaseProvider, nowPlayedMediaUseCaseProvider, appStartupUseCaseProvider, crashlyticsProvider, userPreferencesRepositoryProvider, successfulRegistrationAnalyticsUseCaseProvider);
  }

  /**
   * Fills the activity by calling get() once per field, in declaration order. The provider decides
   * whether get() returns a shared object or a new one each time. If any get() throws, the fields
   * set before it keep their values and the ones after it stay unset.
   */
  @Override
  public void injectMembers(BaseAuthActivity instance) {
    // These thirteen calls use TheaterActivity's static setters, so BaseAuthActivity must be a
    // type those setters accept. The order here follows the TheaterActivity setters first, not the
    // order the fields are used.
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
    // The only setter taken from CollectionTheaterActivity's injector. It receives the value from
    // nkAppConfigProvider, not from appConfigurationProvider.
    CollectionTheaterActivity_MembersInjector.injectNkAppConfig(instance, nkAppConfigProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectNetworkMonitorHelper(instance, networkMonitorHelperProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectAppUpdateChecker(instance, appUpdateCheckerProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectBottomNavigationHelper(instance, bottomNavigationHelperProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectPushNotificationRepository(instance, pushNotificationRepositoryProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectGetLastPlayedMediaUseCase(instance, getLastPlayedMediaUseCaseProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectNowPlayedMediaUseCase(instance, nowPlayedMediaUseCaseProvider.get());
    // The last four fields belong to BaseAuthActivity itself and are set by the static methods
    // below. They run only after all the inherited fields above are filled.
    injectAppStartupUseCase(instance, appStartupUseCaseProvider.get());
    injectCrashlyticsProvider(instance, crashlyticsProvider.get());
    injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    injectSuccessfulRegistrationAnalyticsUseCase(instance, successfulRegistrationAnalyticsUseCaseProvider.get());
  }

  /**
   * Public and static, so other code can set this field without an instance of this injector. The
   * annotation names the target field in full. A direct assignment like this compiles only while
   * the field is not private and is visible from this package.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.landingscreen.BaseAuthActivity.appStartupUseCase")
  public static void injectAppStartupUseCase(BaseAuthActivity instance,
      AppStartupUseCase appStartupUseCase) {
    // A plain assignment with no null check; passing null clears the field.
    instance.appStartupUseCase = appStartupUseCase;
  }

  /**
   * Same pattern for the CrashlyticsProvider field. The method and parameter names match the
   * field, and the type is CrashlyticsProvider, not a javax Provider.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.landingscreen.BaseAuthActivity.crashlyticsProvider")
  public static void injectCrashlyticsProvider(BaseAuthActivity instance,
      CrashlyticsProvider crashlyticsProvider) {
    instance.crashlyticsProvider = crashlyticsProvider;
  }

  /**
   * Assigns the registration analytics use case. injectMembers calls this setter after
   * injectUserPreferencesRepository, even though it is declared before it. The call order in
   * injectMembers, not the order in this file, decides when each field is set.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.landingscreen.BaseAuthActivity.successfulRegistrationAnalyticsUseCase")
  public static void injectSuccessfulRegistrationAnalyticsUseCase(BaseAuthActivity instance,
      SuccessfulRegistrationAnalyticsUseCase successfulRegistrationAnalyticsUseCase) {
    instance.successfulRegistrationAnalyticsUseCase = successfulRegistrationAnalyticsUseCase;
  }

  /**
   * Last setter called by injectMembers. Like the others, it stores the value without copying or
   * checking it.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.landingscreen.BaseAuthActivity.userPreferencesRepository")
  public static void injectUserPreferencesRepository(BaseAuthActivity instance,
      UserPreferencesRepository userPreferencesRepository) {
    instance.userPreferencesRepository = userPreferencesRepository;
  }
}
