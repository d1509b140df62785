/*
 * Fills the injectable fields of a BaseCollectionTheaterActivity from fourteen providers held
 * since construction. When injectMembers runs, the first nine values go through the static setters
 * of TheaterActivity_MembersInjector, and the last five go through this class's own static
 * setters, which assign the activity's fields directly. Each provider is asked for its value once
 * per injectMembers call. Whether two activities share the same object therefore depends on how
 * each provider is scoped, not on anything here. Nothing is created before injectMembers, because
 * the constructor and create only store the providers.
 */
package com.zensario.tsliveen.ui.baseactivity;

import androidx.lifecycle.ViewModelProvider;

import com.news.screens.AppConfig;
import com.news.screens.SKAppConfig;
import com.news.screens.events.EventBus;
import com.news.screens.repository.config.SchedulersProvider;
import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.repository.repositories.AppRepository;
import com.news.screens.repository.repositories.TheaterRepository;
import com.news.screens.ui.misc.TextScaleCycler;
import com.news.screens.ui.theater.TheaterActivity_MembersInjector;
import com.news.screens.ui.theater.TheaterScreensLoadConfig;
import com.news.screens.ui.tools.ImageLoader;
import com.zensario.tsliveen.ui.navigation.BottomNavigationHelper;
import com.zensario.tsliveen.ui.utils.NetworkMonitorHelper;
import com.zensario.tsliveen.utils.AppUpdateChecker;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Silences unchecked and raw-type warnings for the whole class; it has no effect at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseCollectionTheaterActivity_MembersInjector implements MembersInjector<BaseCollectionTheaterActivity> {
  // Each provider field is final and set once in the constructor, so one injector always hands out
  // values from the same fourteen sources.
  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<TheaterRepository> theaterRepositoryProvider;

  private final Provider<RequestParamsBuilder> requestParamsBuilderProvider;

  // Supplies an SKAppConfig for the appConfig field handled by TheaterActivity_MembersInjector;
  // don't confuse it with appConfigurationProvider, which supplies a different type, AppConfig.
  private final Provider<SKAppConfig> appConfigProvider;

  // Unlike the other fields, this name has no Provider suffix, yet it is still a Provider whose
  // value is itself a SchedulersProvider.
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<TextScaleCycler> textScaleCyclerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<TheaterScreensLoadConfig> theaterScreensLoadConfigProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // Supplies an AppConfig for this activity's own appConfiguration field, separate from the
  // SKAppConfig that appConfigProvider supplies.
  private final Provider<AppConfig> appConfigurationProvider;

  private final Provider<NetworkMonitorHelper> networkMonitorHelperProvider;

  private final Provider<AppUpdateChecker> appUpdateCheckerProvider;

  private final Provider<BottomNavigationHelper> bottomNavigationHelperProvider;

  // Only stores the providers and calls get() on none of them, so building the injector triggers
  // no object creation. Each parameter has a distinct Provider type, so passing arguments in the
  // wrong order fails to compile rather than injecting the wrong value.
  public BaseCollectionTheaterActivity_MembersInjector(
      Provider<AppRepository> appRepositoryProvider,
      Provider<TheaterRepository> theaterRepositoryProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider,
      Provider<SKAppConfig> appConfigProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<TextScaleCycler> textScaleCyclerProvider, Provider<EventBus> eventBusProvider,
      Provider<TheaterScreensLoadConfig> theaterScreensLoadConfigProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppConfig> appConfigurationProvider,
      Provider<NetworkMonitorHelper> networkMonitorHelperProvider,
      Provider<AppUpdateChecker> appUpdateCheckerProvider,
      Provider<BottomNavigationHelper> bottomNavigationHelperProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.theaterRepositoryProvider = theaterRepositoryProvider;
    this.requestParamsBuilderProvider = requestParamsBuilderProvider;
    this.appConfigProvider = appConfigProvider;
    this.schedulersProvider = schedulersProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.textScaleCyclerProvider = textScaleCyclerProvider;
    this.eventBusProvider = eventBusProvider;
    this.theaterScreensLoadConfigProvider = theaterScreensLoadConfigProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.networkMonitorHelperProvider = networkMonitorHelperProvider;
    this.appUpdateCheckerProvider = appUpdateCheckerProvider;
    this.bottomNavigationHelperProvider = bottomNavigationHelperProvider;
  }

  // Static entry point that takes the same fourteen providers in the same order and exposes the
  // result only through the MembersInjector interface.
  public static MembersInjector<BaseCollectionTheaterActivity> create(
      Provider<AppRepository> appRepositoryProvider,
      Provider<TheaterRepository> theaterRepositoryProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider,
      Provider<SKAppConfig> appConfigProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<TextScaleCycler> textScaleCyclerProvider, Provider<EventBus> eventBusProvider,
      Provider<TheaterScreensLoadConfig> theaterScreensLoadConfigProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppConfig> appConfigurationProvider,
      Provider<NetworkMonitorHelper> networkMonitorHelperProvider,
      Provider<AppUpdateChecker> appUpdateCheckerProvider,
      Provider<BottomNavigationHelper> bottomNavigationHelperProvider) {
    return new BaseCollectionTheaterActivity_MembersInjector(appRepositoryProvider, theaterRepositoryProvider, requestParamsBuilderProvider, appConfigProvider, schedulersProvider, imageLoaderProvider, textScaleCyclerProvider, eventBusProvider, theaterScreensLoadConfigProvider, viewModelFactoryProvider, appConfigurationProvider, networkMonitorHelperProvider, appUpdateCheckerProvider, bottomNavigationHelperProvider);
  }

  // The annotation records the fully qualified field this method writes. The direct assignment
  // means that field must be reachable from this package.
  @InjectedFieldSignature("com.zensario.tsliveen.ui.baseactivity.BaseCollectionTheaterActivity.appConfiguration")
  public static void injectAppConfiguration(BaseCollectionTheaterActivity instance,
      AppConfig appConfiguration) {
    // The value is stored as given, so a null argument leaves appConfiguration null. A null
    // instance throws NullPointerException here.
    instance.appConfiguration = appConfiguration;
  }

  // Can be called on its own, for example to set just this field on an activity without building
  // every provider.
  @InjectedFieldSignature("com.zensario.tsliveen.ui.baseactivity.BaseCollectionTheaterActivity.appUpdateChecker")
  public static void injectAppUpdateChecker(BaseCollectionTheaterActivity instance,
      AppUpdateChecker appUpdateChecker) {
    instance.appUpdateChecker = appUpdateChecker;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.baseactivity.BaseCollectionTheaterActivity.bottomNavigationHelper")
  public static void injectBottomNavigationHelper(BaseCollectionTheaterActivity instance,
      BottomNavigationHelper bottomNavigationHelper) {
    instance.bottomNavigationHelper = bottomNavigationHelper;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.baseactivity.BaseCollectionTheaterActivity.networkMonitorHelper")
  public static void injectNetworkMonitorHelper(BaseCollectionTheaterActivity instance,
      NetworkMonitorHelper networkMonitorHelper) {
    instance.networkMonitorHelper = networkMonitorHelper;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.baseactivity.BaseCollectionTheaterActivity.viewModelFactory")
  public static void injectViewModelFactory(BaseCollectionTheaterActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The factory is stored as given; nothing here checks it or creates a view model from it.
    instance.viewModelFactory = viewModelFactory;
  }

  // The order is fixed: the nine TheaterActivity_MembersInjector fields come first, then
  // viewModelFactory, appConfiguration, networkMonitorHelper, appUpdateChecker and
  // bottomNavigationHelper.
  @Override
  public void injectMembers(BaseCollectionTheaterActivity instance) {
    // If any get() in this sequence throws, every field assigned above it stays set and every
    // field below it stays unassigned. For example, a failure in the third get() leaves the
    // activity with only two repository fields filled.
    TheaterActivity_MembersInjector.injectAppRepository(instance, appRepositoryProvider.get());
    TheaterActivity_MembersInjector.injectTheaterRepository(instance, theaterRepositoryProvider.get());
    TheaterActivity_MembersInjector.injectRequestParamsBuilder(instance, requestParamsBuilderProvider.get());
    TheaterActivity_MembersInjector.injectAppConfig(instance, appConfigProvider.get());
    TheaterActivity_MembersInjector.injectSchedulersProvider(instance, schedulersProvider.get());
    TheaterActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    TheaterActivity_MembersInjector.injectTextScaleCycler(instance, textScaleCyclerProvider.get());
    TheaterActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    TheaterActivity_MembersInjector.injectTheaterScreensLoadConfig(instance, theaterScreensLoadConfigProvider.get());
    // From here on, the injector uses its own static setters, so each provider value lands in the
    // activity's field unchanged, including null.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectNetworkMonitorHelper(instance, networkMonitorHelperProvider.get());
    injectAppUpdateChecker(instance, appUpdateCheckerProvider.get());
    injectBottomNavigationHelper(instance, bottomNavigationHelperProvider.get());
  }
}
