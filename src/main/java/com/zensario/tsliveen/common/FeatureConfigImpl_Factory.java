/*
 * Creates FeatureConfigImpl objects from an OptimizelyService, a Context, a BrandMapper and a
 * CoroutineDispatcher. Each is taken from its provider when get() runs and passed to the
 * constructor in that order.
 */
package com.zensario.tsliveen.common;

import android.content.Context;

import com.wd.mobile.core.domain.api.OptimizelyService;
import com.wd.mobile.core.domain.common.BrandMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The empty scope marks the binding as unscoped, so each get() call yields a new
 * FeatureConfigImpl. The qualifier metadata names IoDispatcher, which is the binding the
 * dispatcher provider is expected to supply rather than an unqualified dispatcher.
 */
@ScopeMetadata
@QualifierMetadata("com.wd.mobile.core.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeatureConfigImpl_Factory implements Factory<FeatureConfigImpl> {
  private final Provider<OptimizelyService> optimizelyServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BrandMapper> brandMapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FeatureConfigImpl_Factory(Provider<OptimizelyService> optimizelyServiceProvider,
      Provider<Context> contextProvider, Provider<BrandMapper> brandMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.optimizelyServiceProvider = optimizelyServiceProvider;
    this.contextProvider = contextProvider;
    this.brandMapperProvider = brandMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FeatureConfigImpl get() {
    // The factory's constructor only stores providers, but this call resolves all four each time
    // it runs.
    return newInstance(optimizelyServiceProvider.get(), contextProvider.get(), brandMapperProvider.get(), dispatcherProvider.get());
  }

  public static FeatureConfigImpl_Factory create(
      Provider<OptimizelyService> optimizelyServiceProvider, Provider<Context> contextProvider,
      Provider<BrandMapper> brandMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FeatureConfigImpl_Factory(optimizelyServiceProvider, contextProvider, brandMapperProvider, dispatcherProvider);
  }

  // Takes already resolved values, so callers that hold them can skip the providers; no argument
  // is checked here before the constructor runs.
  public static FeatureConfigImpl newInstance(OptimizelyService optimizelyService, Context context,
      BrandMapper brandMapper, CoroutineDispatcher dispatcher) {
    return new FeatureConfigImpl(optimizelyService, context, brandMapper, dispatcher);
  }
}
