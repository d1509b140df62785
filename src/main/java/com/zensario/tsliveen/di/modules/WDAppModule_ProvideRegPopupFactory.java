/*
 * Supplies a BottomPopup by calling WDAppModule.provideRegPopup with six dependencies: a
 * dispatcher, a theater repository, a request params builder, a text style helper, an image loader
 * and an analytics use case. create stores the module and the six providers. get resolves every
 * provider at call time and forwards the values through the static provideRegPopup, which rejects
 * a null result. The binding carries no scope, so each get() asks the module for a new popup.
 */
package com.zensario.tsliveen.di.modules;

import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.repository.repositories.TheaterRepository;
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.util.styles.TextStyleHelper;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.frames.common.views.BottomPopup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The dispatcher is the one qualified as MainDispatcher. The component must bind a
 * CoroutineDispatcher under that qualifier for this factory to be wired.
 */
@ScopeMetadata
@QualifierMetadata("com.wd.mobile.core.di.MainDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WDAppModule_ProvideRegPopupFactory implements Factory<BottomPopup> {
  private final WDAppModule module;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<TheaterRepository> theaterRepositoryProvider;

  private final Provider<RequestParamsBuilder> requestParamsBuilderProvider;

  private final Provider<TextStyleHelper> textStyleHelperProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  // The constructor only stores references. No provider is queried until get() runs, so
  // dependencies are resolved separately for each popup.
  public WDAppModule_ProvideRegPopupFactory(WDAppModule module,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<TheaterRepository> theaterRepositoryProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider,
      Provider<TextStyleHelper> textStyleHelperProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.theaterRepositoryProvider = theaterRepositoryProvider;
    this.requestParamsBuilderProvider = requestParamsBuilderProvider;
    this.textStyleHelperProvider = textStyleHelperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
  }

  @Override
  public BottomPopup get() {
    // Values are passed in the order the module method declares its parameters. Each call reads
    // every provider again, so unscoped dependencies may differ between popups.
    return provideRegPopup(module, dispatcherProvider.get(), theaterRepositoryProvider.get(), requestParamsBuilderProvider.get(), textStyleHelperProvider.get(), imageLoaderProvider.get(), analyticsTrackingUseCaseProvider.get());
  }

  public static WDAppModule_ProvideRegPopupFactory create(WDAppModule module,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<TheaterRepository> theaterRepositoryProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider,
      Provider<TextStyleHelper> textStyleHelperProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider) {
    return new WDAppModule_ProvideRegPopupFactory(module, dispatcherProvider, theaterRepositoryProvider, requestParamsBuilderProvider, textStyleHelperProvider, imageLoaderProvider, analyticsTrackingUseCaseProvider);
  }

  // Static entry point that lets a component call the module method with resolved values directly,
  // without a factory instance.
  public static BottomPopup provideRegPopup(WDAppModule instance,
      CoroutineDispatcher dispatcher, TheaterRepository theaterRepository,
      RequestParamsBuilder requestParamsBuilder, TextStyleHelper textStyleHelper,
      ImageLoader imageLoader, AnalyticsTrackingUseCase analyticsTrackingUseCase) {
    // checkNotNullFromProvides throws NullPointerException when provideRegPopup returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRegPopup(dispatcher, theaterRepository, requestParamsBuilder, textStyleHelper, imageLoader, analyticsTrackingUseCase));
  }
}
