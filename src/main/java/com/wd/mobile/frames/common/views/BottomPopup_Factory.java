/*
 * Supplies BottomPopup objects to the dependency container from six providers. They are a
 * CoroutineDispatcher with the MainDispatcher qualifier, a TheaterRepository, a
 * RequestParamsBuilder, a TextStyleHelper, an ImageLoader and an AnalyticsTrackingUseCase. create
 * wraps the providers in a factory, get resolves them, and newInstance calls the BottomPopup
 * constructor. get, create and newInstance all pass arguments in the constructor's parameter
 * order, so a change to that constructor means updating all three together.
 */
package com.wd.mobile.frames.common.views;

import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.repository.repositories.TheaterRepository;
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.util.styles.TextStyleHelper;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.wd.mobile.core.di.MainDispatcher")
@DaggerGenerated
public final class BottomPopup_Factory implements Factory<BottomPopup> {
  /**
   * Bound under the MainDispatcher qualifier named in the class metadata, not the unqualified
   * dispatcher binding.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<TheaterRepository> theaterRepositoryProvider;

  private final Provider<RequestParamsBuilder> requestParamsBuilderProvider;

  private final Provider<TextStyleHelper> textStyleHelperProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  /**
   * Only stores the providers. Nothing is resolved here, so creating the factory does not
   * construct any of the dependencies.
   */
  public BottomPopup_Factory(Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<TheaterRepository> theaterRepositoryProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider,
      Provider<TextStyleHelper> textStyleHelperProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.theaterRepositoryProvider = theaterRepositoryProvider;
    this.requestParamsBuilderProvider = requestParamsBuilderProvider;
    this.textStyleHelperProvider = textStyleHelperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
  }

  @Override
  public BottomPopup get() {
    // Resolves the six providers left to right in constructor order. This factory caches nothing,
    // so every call yields a new BottomPopup unless the container wraps the factory in a scope.
    return newInstance(coroutineDispatcherProvider.get(), theaterRepositoryProvider.get(), requestParamsBuilderProvider.get(), textStyleHelperProvider.get(), imageLoaderProvider.get(), analyticsTrackingUseCaseProvider.get());
  }

  public static BottomPopup_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<TheaterRepository> theaterRepositoryProvider,
      Provider<RequestParamsBuilder> requestParamsBuilderProvider,
      Provider<TextStyleHelper> textStyleHelperProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider) {
    return new BottomPopup_Factory(coroutineDispatcherProvider, theaterRepositoryProvider, requestParamsBuilderProvider, textStyleHelperProvider, imageLoaderProvider, analyticsTrackingUseCaseProvider);
  }

  /**
   * Lets callers that already hold all six dependencies build a BottomPopup directly, without
   * going through providers.
   */
  public static BottomPopup newInstance(CoroutineDispatcher coroutineDispatcher,
      TheaterRepository theaterRepository, RequestParamsBuilder requestParamsBuilder,
      TextStyleHelper textStyleHelper, ImageLoader imageLoader,
      AnalyticsTrackingUseCase analyticsTrackingUseCase) {
    return new BottomPopup(coroutineDispatcher, theaterRepository, requestParamsBuilder, textStyleHelper, imageLoader, analyticsTrackingUseCase);
  }
}
