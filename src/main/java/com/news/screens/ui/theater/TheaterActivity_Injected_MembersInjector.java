/*
 * Fills the dependency fields of an already-built TheaterActivity.Injected instance. The
 * constructor, or the static create factory, stores one javax.inject Provider for each of the
 * fourteen fields without calling any of them. Later, injectMembers calls get() on every provider
 * in a fixed order and passes each value to a matching static inject helper, which assigns it
 * straight onto the instance. The static helpers can also be called on their own to set a single
 * field, for example in a test, with no providers involved.
 */
package com.news.screens.ui.theater;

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
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.util.appreviewprompt.AppReviewPromptManager;
import com.news.screens.util.styles.ColorStyleHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, so the holder calls injectMembers on an object someone else
 * constructed; dependencies arrive by field assignment, not through a constructor.
 */
@QualifierMetadata
@DaggerGenerated
public final class TheaterActivity_Injected_MembersInjector implements MembersInjector<TheaterActivity.Injected> {
  /**
   * Only the Provider handle is kept here; no dependency is obtained until injectMembers runs, so
   * building this injector creates none of the fourteen objects.
   */
  private final Provider<Router> routerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SKAppConfig> appConfigProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<TextScaleCycler> textScaleCyclerProvider;

  private final Provider<BarStyleApplier> barStyleApplierProvider;

  private final Provider<ColorStyleHelper> colorStyleHelperProvider;

  private final Provider<TheaterRepository> theaterRepositoryProvider;

  /**
   * Holds a Provider of a SchedulersProvider; the name matches the target field on the instance,
   * not the wrapper type, so don't confuse it with the other Provider fields.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<RequestParamsBuilder> requestParamsBuilderProvider;

  private final Provider<TheaterScreensLoadConfig> theaterScreensLoadConfigProvider;

  private final Provider<TheaterActivityViewModelFactory> theaterActivityViewModelFactoryProvider;

  private final Provider<AppReviewPromptManager> appReviewPromptManagerProvider;

  /**
   * Stores the handles exactly as given, with no null checks; a null handle only fails later, when
   * injectMembers calls get() on it.
   */
  public TheaterActivity_Injected_MembersInjector(Provider<Router> routerProvider,
      Provider<EventBus> eventBusProvider, Provider<SKAppConfig> appConfigProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppRepository> appRepositoryProvider,
      Provider<TextScaleCycler> textScaleCyclerProvider,
      Provider<BarStyleApplier> barStyleApplierProvider,
      Provider<ColorStyleHelper> colorStyleHelperProvider,
      Provider<TheaterRepository> theaterRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider,
      Provider<TheaterScreensLoadConfig> theaterScreensLoadConfigProvider,
      Provider<TheaterActivityViewModelFactory> theaterActivityViewModelFactoryProvider,
      Provider<AppReviewPromptManager> appReviewPromptManagerProvider) {
    this.routerProvider = routerProvider;
    this.eventBusProvider = eventBusProvider;
    this.appConfigProvider = appConfigProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.textScaleCyclerProvider = textScaleCyclerProvider;
    this.barStyleApplierProvider = barStyleApplierProvider;
    this.colorStyleHelperProvider = colorStyleHelperProvider;
    this.theaterRepositoryProvider = theaterRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.requestParamsBuilderProvider = requestParamsBuilderProvider;
    this.theaterScreensLoadConfigProvider = theaterScreensLoadConfigProvider;
    this.theaterActivityViewModelFactoryProvider = theaterActivityViewModelFactoryProvider;
    this.appReviewPromptManagerProvider = appReviewPromptManagerProvider;
  }

  /**
   * Static factory returning the interface type; its parameter order must stay identical to the
   * constructor's, and since every parameter has a distinct Provider<X> type, a misordered
   * argument is a compile error rather than a silent swap.
   */
  public static MembersInjector<TheaterActivity.Injected> create(
      Provider<Router> routerProvider, Provider<EventBus> eventBusProvider,
      Provider<SKAppConfig> appConfigProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<TextScaleCycler> textScaleCyclerProvider,
      Provider<BarStyleApplier> barStyleApplierProvider,
      Provider<ColorStyleHelper> colorStyleHelperProvider,
      Provider<TheaterRepository> theaterRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider,
      Provider<TheaterScreensLoadConfig> theaterScreensLoadConfigProvider,
      Provider<TheaterActivityViewModelFactory> theaterActivityViewModelFactoryProvider,
      Provider<AppReviewPromptManager> appReviewPromptManagerProvider) {
    return new TheaterActivity_Injected_MembersInjector(routerProvider, eventBusProvider, appConfigProvider, imageLoaderProvider, appRepositoryProvider, textScaleCyclerProvider, barStyleApplierProvider, colorStyleHelperProvider, theaterRepositoryProvider, schedulersProvider, requestParamsBuilderProvider, theaterScreensLoadConfigProvider, theaterActivityViewModelFactoryProvider, appReviewPromptManagerProvider);
  }

  /**
   * Each static helper writes one field directly on the instance, so the target field must be
   * accessible from this package; the annotation records the fully qualified field that the helper
   * fills.
   */
  @InjectedFieldSignature("com.news.screens.ui.theater.TheaterActivity.Injected.appConfig")
  public static void injectAppConfig(TheaterActivity.Injected instance, SKAppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  @InjectedFieldSignature("com.news.screens.ui.theater.TheaterActivity.Injected.appRepository")
  public static void injectAppRepository(TheaterActivity.Injected instance,
      AppRepository appRepository) {
    instance.appRepository = appRepository;
  }

  @InjectedFieldSignature("com.news.screens.ui.theater.TheaterActivity.Injected.appReviewPromptManager")
  public static void injectAppReviewPromptManager(TheaterActivity.Injected instance,
      AppReviewPromptManager appReviewPromptManager) {
    instance.appReviewPromptManager = appReviewPromptManager;
  }

  @InjectedFieldSignature("com.news.screens.ui.theater.TheaterActivity.Injected.barStyleApplier")
  public static void injectBarStyleApplier(TheaterActivity.Injected instance,
      BarStyleApplier barStyleApplier) {
    instance.barStyleApplier = barStyleApplier;
  }

  @InjectedFieldSignature("com.news.screens.ui.theater.TheaterActivity.Injected.colorStyleHelper")
  public static void injectColorStyleHelper(TheaterActivity.Injected instance,
      ColorStyleHelper colorStyleHelper) {
    instance.colorStyleHelper = colorStyleHelper;
  }

  @InjectedFieldSignature("com.news.screens.ui.theater.TheaterActivity.Injected.eventBus")
  public static void injectEventBus(TheaterActivity.Injected instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  @InjectedFieldSignature("com.news.screens.ui.theater.TheaterActivity.Injected.imageLoader")
  public static void injectImageLoader(TheaterActivity.Injected instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.news.screens.ui.theater.TheaterActivity.Injected.requestParamsBuilder")
  public static void injectRequestParamsBuilder(TheaterActivity.Injected instance,
      RequestParamsBuilder requestParamsBuilder) {
    instance.requestParamsBuilder = requestParamsBuilder;
  }

  @InjectedFieldSignature("com.news.screens.ui.theater.TheaterActivity.Injected.router")
  public static void injectRouter(TheaterActivity.Injected instance, Router router) {
    instance.router = router;
  }

  /**
   * Receives the resolved SchedulersProvider object, not a javax.inject Provider, and stores it in
   * the instance's field of the same name.
   */
  @InjectedFieldSignature("com.news.screens.ui.theater.TheaterActivity.Injected.schedulersProvider")
  public static void injectSchedulersProvider(TheaterActivity.Injected instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  @InjectedFieldSignature("com.news.screens.ui.theater.TheaterActivity.Injected.textScaleCycler")
  public static void injectTextScaleCycler(TheaterActivity.Injected instance,
      TextScaleCycler textScaleCycler) {
    instance.textScaleCycler = textScaleCycler;
  }

  /**
   * Sets the factory the activity uses to build its view model; it is assigned near the end of
   * injectMembers, after the repositories and schedulers.
   */
  @InjectedFieldSignature("com.news.screens.ui.theater.TheaterActivity.Injected.theaterActivityViewModelFactory")
  public static void injectTheaterActivityViewModelFactory(TheaterActivity.Injected instance,
      TheaterActivityViewModelFactory theaterActivityViewModelFactory) {
    instance.theaterActivityViewModelFactory = theaterActivityViewModelFactory;
  }

  @InjectedFieldSignature("com.news.screens.ui.theater.TheaterActivity.Injected.theaterRepository")
  public static void injectTheaterRepository(TheaterActivity.Injected instance,
      TheaterRepository theaterRepository) {
    instance.theaterRepository = theaterRepository;
  }

  @InjectedFieldSignature("com.news.screens.ui.theater.TheaterActivity.Injected.theaterScreensLoadConfig")
  public static void injectTheaterScreensLoadConfig(TheaterActivity.Injected instance,
      TheaterScreensLoadConfig theaterScreensLoadConfig) {
    instance.theaterScreensLoadConfig = theaterScreensLoadConfig;
  }

  /**
   * Calls get() on each provider and assigns the result at once, in this order: router first,
   * appReviewPromptManager last. If one get() throws, the fields before it are already set and
   * those after it stay unset. Calling this again asks every provider afresh, so fields may be
   * replaced by new objects, depending on how each provider is scoped.
   */
  @Override
  public void injectMembers(TheaterActivity.Injected instance) {
    injectRouter(instance, routerProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppRepository(instance, appRepositoryProvider.get());
    injectTextScaleCycler(instance, textScaleCyclerProvider.get());
    injectBarStyleApplier(instance, barStyleApplierProvider.get());
    injectColorStyleHelper(instance, colorStyleHelperProvider.get());
    injectTheaterRepository(instance, theaterRepositoryProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectRequestParamsBuilder(instance, requestParamsBuilderProvider.get());
    injectTheaterScreensLoadConfig(instance, theaterScreensLoadConfigProvider.get());
    injectTheaterActivityViewModelFactory(instance, theaterActivityViewModelFactoryProvider.get());
    injectAppReviewPromptManager(instance, appReviewPromptManagerProvider.get());
  }
}
