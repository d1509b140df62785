package com.zensario.tsliveen.di.modules;

import android.content.Context;
import com.wd.mobile.core.domain.api.OptimizelyService;
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig;
import com.wd.mobile.core.domain.common.BrandMapper;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.wd.mobile.core.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WDAbstractModule_ProvideFeatureConfigFactory implements Factory<FeatureConfig> {
  private final WDAbstractModule module;

  private final Provider<OptimizelyService> optimizelyServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BrandMapper> brandMapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public WDAbstractModule_ProvideFeatureConfigFactory(WDAbstractModule module, Provider<OptimizelyService> optimizelyServiceProvider, Provider<Context> contextProvider, Provider<BrandMapper> brandMapperProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.optimizelyServiceProvider = optimizelyServiceProvider;
    this.contextProvider = contextProvider;
    this.brandMapperProvider = brandMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FeatureConfig get() {
    return provideFeatureConfig(module, optimizelyServiceProvider.get(), contextProvider.get(), brandMapperProvider.get(), dispatcherProvider.get());
  }

  public static WDAbstractModule_ProvideFeatureConfigFactory create(WDAbstractModule module, Provider<OptimizelyService> optimizelyServiceProvider, Provider<Context> contextProvider, Provider<BrandMapper> brandMapperProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new WDAbstractModule_ProvideFeatureConfigFactory(module, optimizelyServiceProvider, contextProvider, brandMapperProvider, dispatcherProvider);
  }

  public static FeatureConfig provideFeatureConfig(WDAbstractModule instance, OptimizelyService optimizelyService, Context context, BrandMapper brandMapper, CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureConfig(optimizelyService, context, brandMapper, dispatcher));
  }
}
