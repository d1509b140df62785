/*
 * Injects twenty-two dependencies into the fields of a WDBaseTheaterActivity, following Dagger's
 * MembersInjector contract. The constructor and create only store Provider references, so no
 * dependency is built at that point. Each injectMembers call pulls one value from every provider.
 * It fills the fields that TheaterActivity declares first, then the one that
 * CollectionTheaterActivity declares, then the eight that WDBaseTheaterActivity declares. The
 * static inject methods are single field assignments that injectMembers calls, and other code can
 * also call them one at a time.
 */
package com.zensario.tsliveen.ui.baseactivity;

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
import com.zensario.tsliveen.ui.navigation.BottomNavigationHelper;
import com.zensario.tsliveen.ui.utils.NetworkMonitorHelper;
import com.zensario.tsliveen.utils.AppUpdateChecker;
import com.wd.mobile.core.domain.pushnotifications.PushNotificationRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds no state besides its final providers, so one instance can inject any number of activities.
 * Each injection asks the providers again rather than reusing values from an earlier call.
 */
@DaggerGenerated
public final class WDBaseTheaterActivity_MembersInjector implements MembersInjector<WDBaseTheaterActivity> {
  /**
   * Fields from here through theaterActivityViewModelFactoryProvider, thirteen in all, supply the
   * fields that TheaterActivity_MembersInjector sets on the TheaterActivity part of the instance.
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
   * Supplies the single field set through CollectionTheaterActivity_MembersInjector.
   */
  private final Provider<NKAppConfig> nkAppConfigProvider;

  /**
   * Providers from here to the end of the list feed this class's own static inject methods, one
   * field each.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * A second provider of the same NKAppConfig type as nkAppConfigProvider but for a different
   * field. Each field gets its own get() call, so whether both fields hold one object depends on
   * how the providers are bound.
   */
  private final Provider<NKAppConfig> appConfigurationProvider;

  private final Provider<NetworkMonitorHelper> networkMonitorHelperProvider;

  private final Provider<AppUpdateChecker> appUpdateCheckerProvider;

  private final Provider<BottomNavigationHelper> bottomNavigationHelperProvider;

  private final Provider<PushNotificationRepository> pushNotificationRepositoryProvider;

  private final Provider<GetLastPlayedMediaUseCase> getLastPlayedMediaUseCaseProvider;

  private final Provider<GetNowPlayingUseCase> nowPlayedMediaUseCaseProvider;

  /**
   * Takes the providers in a fixed positional order that create and injectMembers rely on. Two
   * parameters share the type Provider<NKAppConfig>, so swapping them would still compile but
   * would fill the wrong fields.
   */
  public WDBaseTheaterActivity_MembersInjector(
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
      Provider<GetNowPlayingUseCase> nowPlayedMediaUseCaseProvider) {
    // Only stores references and never calls get(). A provider whose value cannot be built fails
    // at injection time, not here.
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
  }

  /**
   * Static factory taking exactly the constructor's parameters in the same order. It returns the
   * instance typed as MembersInjector, so callers do not depend on this concrete class.
   */
  public static MembersInjector<WDBaseTheaterActivity> create(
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
      Provider<GetNowPlayingUseCase> nowPlayedMediaUseCaseProvider) {
    // Forwards the arguments positionally. Any reordering here must match the constructor's order,
    // or providers of the same type end up on the wrong fields.
    return new WDBaseTheaterActivity_MembersInjector(appRepositoryProvider, theaterRepositoryProvider, requestParamsBuilderProvider, appConfigProvider, routerProvider, schedulersProvider, imageLoaderProvider, textScaleCyclerProvider, eventBusProvider, theaterScreensLoadConfigProvider, colorStyleHelperProvider, barStyleApplierProvider, theaterActivityViewModelFactoryProvider, nkAppConfigProvider, viewModelFactoryProvider, appConfigurationProvider, networkMonitorHelperProvider, appUpdateCheckerProvider, bottomNavigationHelperProvider, pushNotificationRepositoryProvider, getLastPlayedMediaUseCaseProvider, nowPlayedMediaUseCaseProvider);
  }

  @Override
  public void injectMembers(WDBaseTheaterActivity instance) {
    // Superclass fields come first. They are written through TheaterActivity_MembersInjector's
    // static helpers because those fields belong to TheaterActivity, not to this class.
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
    // The one field declared by CollectionTheaterActivity, written through that class's own
    // injector helper.
    CollectionTheaterActivity_MembersInjector.injectNkAppConfig(instance, nkAppConfigProvider.get());
    // From here on the fields belong to WDBaseTheaterActivity itself. Each one is set through the
    // matching static method below, in the same order as the provider fields above.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Reads appConfigurationProvider, not nkAppConfigProvider, even though both return
    // NKAppConfig.
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectNetworkMonitorHelper(instance, networkMonitorHelperProvider.get());
    injectAppUpdateChecker(instance, appUpdateCheckerProvider.get());
    injectBottomNavigationHelper(instance, bottomNavigationHelperProvider.get());
    injectPushNotificationRepository(instance, pushNotificationRepositoryProvider.get());
    injectGetLastPlayedMediaUseCase(instance, getLastPlayedMediaUseCaseProvider.get());
    injectNowPlayedMediaUseCase(instance, nowPlayedMediaUseCaseProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null argument is stored as is. The
   * annotation records the fully qualified name of the field this method writes.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.baseactivity.WDBaseTheaterActivity.appConfiguration")
  public static void injectAppConfiguration(WDBaseTheaterActivity instance,
      NKAppConfig appConfiguration) {
    // Direct field access from this class requires the activity's field to be visible within this
    // package, which is why these fields are not private.
    instance.appConfiguration = appConfiguration;
  }

  /**
   * Writes the NetworkMonitorHelper field directly. It can be called on its own to swap in a
   * different helper without running a full injectMembers pass.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.baseactivity.WDBaseTheaterActivity.networkMonitorHelper")
  public static void injectNetworkMonitorHelper(WDBaseTheaterActivity instance,
      NetworkMonitorHelper networkMonitorHelper) {
    instance.networkMonitorHelper = networkMonitorHelper;
  }

  /**
   * Plain assignment of the AppUpdateChecker field, with no check on the value passed in.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.baseactivity.WDBaseTheaterActivity.appUpdateChecker")
  public static void injectAppUpdateChecker(WDBaseTheaterActivity instance,
      AppUpdateChecker appUpdateChecker) {
    instance.appUpdateChecker = appUpdateChecker;
  }

  /**
   * Plain assignment of the BottomNavigationHelper field. Like the others it replaces whatever
   * value the field held before.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.baseactivity.WDBaseTheaterActivity.bottomNavigationHelper")
  public static void injectBottomNavigationHelper(WDBaseTheaterActivity instance,
      BottomNavigationHelper bottomNavigationHelper) {
    instance.bottomNavigationHelper = bottomNavigationHelper;
  }

  /**
   * Plain assignment of the PushNotificationRepository field, named by the annotation for lookup
   * by field signature.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.baseactivity.WDBaseTheaterActivity.pushNotificationRepository")
  public static void injectPushNotificationRepository(WDBaseTheaterActivity instance,
      PushNotificationRepository pushNotificationRepository) {
    instance.pushNotificationRepository = pushNotificationRepository;
  }

  /**
   * Sets the use case that injectMembers takes from getLastPlayedMediaUseCaseProvider, right
   * before the now-playing one.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.baseactivity.WDBaseTheaterActivity.getLastPlayedMediaUseCase")
  public static void injectGetLastPlayedMediaUseCase(WDBaseTheaterActivity instance,
      GetLastPlayedMediaUseCase getLastPlayedMediaUseCase) {
    instance.getLastPlayedMediaUseCase = getLastPlayedMediaUseCase;
  }

  /**
   * The parameter type is GetNowPlayingUseCase while the field is named nowPlayedMediaUseCase. The
   * annotation ties this method to that field name.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.baseactivity.WDBaseTheaterActivity.nowPlayedMediaUseCase")
  public static void injectNowPlayedMediaUseCase(WDBaseTheaterActivity instance,
      GetNowPlayingUseCase nowPlayedMediaUseCase) {
    instance.nowPlayedMediaUseCase = nowPlayedMediaUseCase;
  }

  /**
   * The last method in the file but the first of the activity's own fields that injectMembers
   * sets. Position in the file does not reflect the injection order.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.baseactivity.WDBaseTheaterActivity.viewModelFactory")
  public static void injectViewModelFactory(WDBaseTheaterActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Replaces any factory already in the field. Calling injectMembers again on the same activity
    // assigns values from new get() calls.
    instance.viewModelFactory = viewModelFactory;
  }
}
