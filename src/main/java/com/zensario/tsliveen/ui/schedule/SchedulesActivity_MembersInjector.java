/*
 * Fills the dependency fields of a SchedulesActivity from 27 javax.inject providers, using
 * Dagger's MembersInjector contract. The providers are captured once, through the constructor or
 * the static create method, and stay fixed for the life of this object. Each injectMembers call
 * then calls get on every provider and passes the result to a static setter. Those setters belong
 * to four ancestor injectors and to this class's own injectDatePickerAdapter. The ancestor fields
 * are set first, in a fixed order, and the activity's own date picker adapter comes last.
 */
package com.zensario.tsliveen.ui.schedule;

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
import com.zensario.tsliveen.ui.datepicker.scrollbar.DatePickerAdapter;
import com.zensario.tsliveen.ui.landingscreen.BaseAuthActivity_MembersInjector;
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
 * Implements MembersInjector for SchedulesActivity, so code holding only this interface can fill
 * the activity without knowing its field list. The class is final and keeps no state besides its
 * providers, so one injector can fill many activity instances in turn.
 */
@DaggerGenerated
public final class SchedulesActivity_MembersInjector implements MembersInjector<SchedulesActivity> {
  /**
   * Each field holds a provider rather than a value, so nothing is resolved until injectMembers
   * runs. Whether get hands back a shared or a fresh object depends on how the component binds the
   * type, not on this class.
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
   * This is one of two providers of NKAppConfig. It feeds the CollectionTheaterActivity injector,
   * while appConfigurationProvider feeds the WDBaseTheaterActivity injector. The two are kept
   * apart even though their types match.
   */
  private final Provider<NKAppConfig> nkAppConfigProvider;

  /**
   * This is a second view model factory, separate from theaterActivityViewModelFactoryProvider. It
   * is typed as the AndroidX ViewModelProvider.Factory and is only handed to the
   * WDBaseTheaterActivity injector.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * This shares its type with nkAppConfigProvider, so the compiler cannot catch a swap of the two
   * arguments in the constructor or in create. Only their positions tell them apart.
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
   * The field name drops the usual Provider suffix of the wrapped type, so the field and the type
   * are both called crashlyticsProvider. Calling get yields the CrashlyticsProvider object itself.
   */
  private final Provider<CrashlyticsProvider> crashlyticsProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<SuccessfulRegistrationAnalyticsUseCase> successfulRegistrationAnalyticsUseCaseProvider;

  /**
   * This is the only provider whose value goes to a field declared on SchedulesActivity itself.
   * Every other provider feeds a field set through an ancestor's injector.
   */
  private final Provider<DatePickerAdapter> datePickerAdapterProvider;

  /**
   * The constructor only stores its 27 arguments and does no checks. A null provider here goes
   * unnoticed until injectMembers calls get on it and throws.
   */
  public SchedulesActivity_MembersInjector(Provider<AppRepository> appRepositoryProvider,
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
      Provider<DatePickerAdapter> datePickerAdapterProvider) {
    // The assignments follow the parameter order, which in turn matches the order of the inject
    // calls below. This keeps the provider list easy to line up when one is added.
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
    this.datePickerAdapterProvider = datePickerAdapterProvider;
  }

  /**
   * This static factory has the same parameter list and order as the constructor and forwards to
   * it unchanged. It gives callers a MembersInjector-typed result instead of the concrete class.
   */
  public static MembersInjector<SchedulesActivity> create(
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
      Provider<DatePickerAdapter> datePickerAdapterProvider) {
    // The arguments go through in the exact order they arrive. Reordering any two of the same
    // type, such as the two NKAppConfig providers, would wire the wrong object with no compile
    // error.
    return new SchedulesActivity_MembersInjector(appRepositoryProvider, theaterRepositoryProvider, requestParamsBuilderProvider, appConfigProvider, routerProvider, schedulersProvider, imageLoaderProvider, textScaleCyclerProvider, eventBusProvider, theaterScreensLoadConfigProvider, colorStyleHelperProvider, barStyleApplierProvider, theaterActivityViewModelFactoryProvider, nkAppConfigProvider, viewModelFactoryProvider, appConfigurationProvider, networkMonitorHelperProvider, appUpdateCheckerProvider, bottomNavigationHelperProvider, pushNotificationRepositoryProvider, getLastPlayedMediaUseCaseProvider, nowPlayedMediaUseCaseProvider, appStartupUseCaseProvider, crashlyticsProvider, userPreferencesRepositoryProvider, successfulRegistrationAnalyticsUseCaseProvider, datePickerAdapterProvider);
  }

  /**
   * Each call resolves all 27 providers again. Repeated injection of the same activity may
   * therefore receive new objects for unscoped bindings. If any get throws, the fields set before
   * it stay set and the later ones keep their prior values.
   */
  @Override
  public void injectMembers(SchedulesActivity instance) {
    // The first 13 calls fill fields through the TheaterActivity injector's static methods. This
    // works because the activity is passed where those methods expect their own activity type,
    // which the language only allows for a subtype.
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
    // A single field is filled through the CollectionTheaterActivity injector. It gets the first
    // of the two NKAppConfig values.
    CollectionTheaterActivity_MembersInjector.injectNkAppConfig(instance, nkAppConfigProvider.get());
    // The next eight calls go to the WDBaseTheaterActivity injector. Among them, the AndroidX view
    // model factory and the second NKAppConfig value are routed here.
    WDBaseTheaterActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectNetworkMonitorHelper(instance, networkMonitorHelperProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectAppUpdateChecker(instance, appUpdateCheckerProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectBottomNavigationHelper(instance, bottomNavigationHelperProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectPushNotificationRepository(instance, pushNotificationRepositoryProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectGetLastPlayedMediaUseCase(instance, getLastPlayedMediaUseCaseProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectNowPlayedMediaUseCase(instance, nowPlayedMediaUseCaseProvider.get());
    // The next four calls fill the fields reached through the BaseAuthActivity injector: startup,
    // crash reporting, user preferences and registration analytics. They run after the theater
    // setters and before the date picker adapter.
    BaseAuthActivity_MembersInjector.injectAppStartupUseCase(instance, appStartupUseCaseProvider.get());
    BaseAuthActivity_MembersInjector.injectCrashlyticsProvider(instance, crashlyticsProvider.get());
    BaseAuthActivity_MembersInjector.injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    BaseAuthActivity_MembersInjector.injectSuccessfulRegistrationAnalyticsUseCase(instance, successfulRegistrationAnalyticsUseCaseProvider.get());
    // The adapter is set last, after every ancestor field. Any logic hooked to this field can
    // therefore rely on the inherited dependencies already being present when it sets the field.
    injectDatePickerAdapter(instance, datePickerAdapterProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the target field, so tooling can link this
   * setter to SchedulesActivity.datePickerAdapter.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.schedule.SchedulesActivity.datePickerAdapter")
  public static void injectDatePickerAdapter(SchedulesActivity instance,
      DatePickerAdapter datePickerAdapter) {
    // A plain field write with no null check. The static method is public so other injectors can
    // reuse it. The direct access requires datePickerAdapter to be visible from this package, so
    // making that field private would break this line.
    instance.datePickerAdapter = datePickerAdapter;
  }
}
