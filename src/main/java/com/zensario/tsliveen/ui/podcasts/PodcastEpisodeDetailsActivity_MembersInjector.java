/*
 * Fills the injectable fields of a PodcastEpisodeDetailsActivity from twenty-three javax.inject
 * providers. create or the constructor captures the providers once. Each later injectMembers call
 * asks every provider for a value and writes it into the activity. It does this through the static
 * inject methods of TheaterActivity_MembersInjector, CollectionTheaterActivity_MembersInjector and
 * WDBaseTheaterActivity_MembersInjector, then sets the activity's own analyticsTrackingUseCase
 * field. The providers are the only state and never change after construction, so one injector can
 * serve many activity instances. injectMembers has to run before the activity uses any of these
 * fields.
 */
package com.zensario.tsliveen.ui.podcasts;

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
import com.zensario.tsliveen.ui.utils.NetworkMonitorHelper;
import com.zensario.tsliveen.utils.AppUpdateChecker;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.pushnotifications.PushNotificationRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PodcastEpisodeDetailsActivity_MembersInjector implements MembersInjector<PodcastEpisodeDetailsActivity> {
  /**
   * Each field holds a Provider, not a value, so nothing is resolved until injectMembers calls
   * get; the first thirteen feed fields set through TheaterActivity_MembersInjector.
   */
  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<TheaterRepository> theaterRepositoryProvider;

  private final Provider<RequestParamsBuilder> requestParamsBuilderProvider;

  /**
   * Yields an SKAppConfig, a different type from the two NKAppConfig providers below, and goes to
   * TheaterActivity_MembersInjector.injectAppConfig.
   */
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
   * nkAppConfigProvider and appConfigurationProvider share the type Provider<NKAppConfig> but fill
   * different fields: the first goes through
   * CollectionTheaterActivity_MembersInjector.injectNkAppConfig, the second through
   * WDBaseTheaterActivity_MembersInjector.injectAppConfiguration. Because the types match,
   * swapping them in the constructor or in create would still compile, so keep their positions
   * aligned.
   */
  private final Provider<NKAppConfig> nkAppConfigProvider;

  /**
   * The androidx ViewModelProvider.Factory, handed to
   * WDBaseTheaterActivity_MembersInjector.injectViewModelFactory and kept separate from the
   * TheaterActivityViewModelFactory above.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<NKAppConfig> appConfigurationProvider;

  private final Provider<NetworkMonitorHelper> networkMonitorHelperProvider;

  private final Provider<AppUpdateChecker> appUpdateCheckerProvider;

  private final Provider<BottomNavigationHelper> bottomNavigationHelperProvider;

  private final Provider<PushNotificationRepository> pushNotificationRepositoryProvider;

  private final Provider<GetLastPlayedMediaUseCase> getLastPlayedMediaUseCaseProvider;

  private final Provider<GetNowPlayingUseCase> nowPlayedMediaUseCaseProvider;

  /**
   * The only provider whose value this class writes itself, through
   * injectAnalyticsTrackingUseCase; the other twenty-two are delegated to the three imported
   * injectors.
   */
  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  /**
   * Stores each provider as given, with no null check. A null provider surfaces as a
   * NullPointerException only when injectMembers calls get on it, after the earlier fields have
   * already been written.
   */
  public PodcastEpisodeDetailsActivity_MembersInjector(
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
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider) {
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
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
  }

  /**
   * Static entry point that returns the injector typed as the MembersInjector interface. It
   * forwards its arguments to the constructor in the same order, and that order is what keeps the
   * two NKAppConfig providers attached to the right fields.
   */
  public static MembersInjector<PodcastEpisodeDetailsActivity> create(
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
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider) {
    return new PodcastEpisodeDetailsActivity_MembersInjector(appRepositoryProvider, theaterRepositoryProvider, requestParamsBuilderProvider, appConfigProvider, routerProvider, schedulersProvider, imageLoaderProvider, textScaleCyclerProvider, eventBusProvider, theaterScreensLoadConfigProvider, colorStyleHelperProvider, barStyleApplierProvider, theaterActivityViewModelFactoryProvider, nkAppConfigProvider, viewModelFactoryProvider, appConfigurationProvider, networkMonitorHelperProvider, appUpdateCheckerProvider, bottomNavigationHelperProvider, pushNotificationRepositoryProvider, getLastPlayedMediaUseCaseProvider, nowPlayedMediaUseCaseProvider, analyticsTrackingUseCaseProvider);
  }

  /**
   * Calling this again on the same instance overwrites every field with new provider results; it
   * does not skip fields that already hold a value.
   */
  @Override
  public void injectMembers(PodcastEpisodeDetailsActivity instance) {
    // Fields are written grouped by the injector that owns them: thirteen through
    // TheaterActivity_MembersInjector, one through CollectionTheaterActivity_MembersInjector,
    // eight through WDBaseTheaterActivity_MembersInjector, and finally this activity's own field.
    // Each provider is asked exactly once per call. Whether it returns a fresh object or a shared
    // one depends on how its binding is scoped. If a get throws, the fields already written keep
    // their new values and the rest stay as they were.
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
    // The single field owned by CollectionTheaterActivity_MembersInjector. The compiler accepts
    // passing the activity to each of these setters only because PodcastEpisodeDetailsActivity is
    // assignable to the type each one takes.
    CollectionTheaterActivity_MembersInjector.injectNkAppConfig(instance, nkAppConfigProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectNetworkMonitorHelper(instance, networkMonitorHelperProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectAppUpdateChecker(instance, appUpdateCheckerProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectBottomNavigationHelper(instance, bottomNavigationHelperProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectPushNotificationRepository(instance, pushNotificationRepositoryProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectGetLastPlayedMediaUseCase(instance, getLastPlayedMediaUseCaseProvider.get());
    WDBaseTheaterActivity_MembersInjector.injectNowPlayedMediaUseCase(instance, nowPlayedMediaUseCaseProvider.get());
    // Uses this class's own static setter, the same one that outside code can call to set the
    // field without going through a provider.
    injectAnalyticsTrackingUseCase(instance, analyticsTrackingUseCaseProvider.get());
  }

  /**
   * Public and static, so it works without an injector instance. It assigns the field directly, so
   * analyticsTrackingUseCase must stay visible to this package. The InjectedFieldSignature string
   * names that field by its full path and has to follow any rename.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.podcasts.PodcastEpisodeDetailsActivity.analyticsTrackingUseCase")
  public static void injectAnalyticsTrackingUseCase(PodcastEpisodeDetailsActivity instance,
      AnalyticsTrackingUseCase analyticsTrackingUseCase) {
    // There is no null check, so passing null clears the field.
    instance.analyticsTrackingUseCase = analyticsTrackingUseCase;
  }
}
