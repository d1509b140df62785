/*
 * Dagger members injector that fills eleven fields of a FrameInjected instance, ranging from app
 * config and routing to image loading, state and device managers. It holds one Provider per field.
 * On each call, injectMembers() asks every provider for a value once and writes the fields in a
 * fixed order through the static inject methods. Those methods assign the fields directly, so a
 * single field can also be set without the injector.
 */
package com.news.screens.frames;

import com.news.screens.SKAppConfig;
import com.news.screens.events.EventBus;
import com.news.screens.frames.states.RuntimeFrameStateManager;
import com.news.screens.repository.config.SchedulersProvider;
import com.news.screens.repository.repositories.AppRepository;
import com.news.screens.transformer.ImageUriTransformer;
import com.news.screens.ui.Router;
import com.news.screens.ui.misc.intent.IntentHelper;
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.util.DeviceManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FrameInjected_MembersInjector implements MembersInjector<FrameInjected> {
  // Providers are stored rather than values, so each injectMembers() call fetches again; whether
  // that yields a new or a shared object depends on each provider's binding.
  private final Provider<SKAppConfig> appConfigProvider;

  private final Provider<Router> routerProvider;

  private final Provider<IntentHelper> intentHelperProvider;

  // Meant for the OkHttpClient qualified as FrameHttpClient, as the Named annotation on
  // injectHttpClient() records.
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ImageUriTransformer> imageUriTransformerProvider;

  // This field holds a Provider of SchedulersProvider, and injectSchedulersProvider() writes the
  // resolved SchedulersProvider to the instance field of the same name.
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<RuntimeFrameStateManager> stateManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  // Parameter order matches create() and the field list; every type is distinct, so a swapped
  // argument fails to compile.
  public FrameInjected_MembersInjector(Provider<SKAppConfig> appConfigProvider,
      Provider<Router> routerProvider, Provider<IntentHelper> intentHelperProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<EventBus> eventBusProvider,
      Provider<ImageUriTransformer> imageUriTransformerProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<RuntimeFrameStateManager> stateManagerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    this.appConfigProvider = appConfigProvider;
    this.routerProvider = routerProvider;
    this.intentHelperProvider = intentHelperProvider;
    this.httpClientProvider = httpClientProvider;
    this.eventBusProvider = eventBusProvider;
    this.imageUriTransformerProvider = imageUriTransformerProvider;
    this.schedulersProvider = schedulersProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  // This only forwards the eleven providers to the constructor, in the same order.
  public static MembersInjector<FrameInjected> create(Provider<SKAppConfig> appConfigProvider,
      Provider<Router> routerProvider, Provider<IntentHelper> intentHelperProvider,
      Provider<OkHttpClient> httpClientProvider, Provider<EventBus> eventBusProvider,
      Provider<ImageUriTransformer> imageUriTransformerProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<RuntimeFrameStateManager> stateManagerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new FrameInjected_MembersInjector(appConfigProvider, routerProvider, intentHelperProvider, httpClientProvider, eventBusProvider, imageUriTransformerProvider, schedulersProvider, imageLoaderProvider, appRepositoryProvider, stateManagerProvider, deviceManagerProvider);
  }

  @Override
  public void injectMembers(FrameInjected instance) {
    // Each get() runs at injection time. A provider that throws stops the method and leaves the
    // earlier fields already set. Example: if imageLoaderProvider throws, appConfig through
    // schedulersProvider are set and the last four fields are not.
    injectAppConfig(instance, appConfigProvider.get());
    injectRouter(instance, routerProvider.get());
    injectIntentHelper(instance, intentHelperProvider.get());
    injectHttpClient(instance, httpClientProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectImageUriTransformer(instance, imageUriTransformerProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppRepository(instance, appRepositoryProvider.get());
    injectStateManager(instance, stateManagerProvider.get());
    injectDeviceManager(instance, deviceManagerProvider.get());
  }

  // The signature annotation names the target field, and the plain assignment needs that field to
  // be visible to this package rather than private.
  @InjectedFieldSignature("com.news.screens.frames.FrameInjected.appConfig")
  public static void injectAppConfig(FrameInjected instance, SKAppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  @InjectedFieldSignature("com.news.screens.frames.FrameInjected.router")
  public static void injectRouter(FrameInjected instance, Router router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.news.screens.frames.FrameInjected.intentHelper")
  public static void injectIntentHelper(FrameInjected instance, IntentHelper intentHelper) {
    instance.intentHelper = intentHelper;
  }

  // The Named annotation carries the FrameHttpClient qualifier of the injected client into this
  // method's metadata.
  @InjectedFieldSignature("com.news.screens.frames.FrameInjected.httpClient")
  @Named("FrameHttpClient")
  public static void injectHttpClient(FrameInjected instance, OkHttpClient httpClient) {
    instance.httpClient = httpClient;
  }

  @InjectedFieldSignature("com.news.screens.frames.FrameInjected.eventBus")
  public static void injectEventBus(FrameInjected instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  @InjectedFieldSignature("com.news.screens.frames.FrameInjected.imageUriTransformer")
  public static void injectImageUriTransformer(FrameInjected instance,
      ImageUriTransformer imageUriTransformer) {
    instance.imageUriTransformer = imageUriTransformer;
  }

  @InjectedFieldSignature("com.news.screens.frames.FrameInjected.schedulersProvider")
  public static void injectSchedulersProvider(FrameInjected instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  @InjectedFieldSignature("com.news.screens.frames.FrameInjected.imageLoader")
  public static void injectImageLoader(FrameInjected instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.news.screens.frames.FrameInjected.appRepository")
  public static void injectAppRepository(FrameInjected instance, AppRepository appRepository) {
    instance.appRepository = appRepository;
  }

  @InjectedFieldSignature("com.news.screens.frames.FrameInjected.stateManager")
  public static void injectStateManager(FrameInjected instance,
      RuntimeFrameStateManager stateManager) {
    // Like every setter here, this overwrites any value the field held, so injecting one instance
    // twice replaces all eleven fields.
    instance.stateManager = stateManager;
  }

  @InjectedFieldSignature("com.news.screens.frames.FrameInjected.deviceManager")
  public static void injectDeviceManager(FrameInjected instance, DeviceManager deviceManager) {
    // This is the last write in injectMembers(), so deviceManager is set only after every other
    // field.
    instance.deviceManager = deviceManager;
  }
}
