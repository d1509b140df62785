package com.zensario.tsliveen.di.modules;

import android.content.Context;
import com.wd.mobile.core.domain.api.OptimizelyService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WDAbstractModule_ProvideOptimizelyServiceFactory implements Factory<OptimizelyService> {
  private final WDAbstractModule module;

  private final Provider<Context> contextProvider;

  public WDAbstractModule_ProvideOptimizelyServiceFactory(WDAbstractModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OptimizelyService get() {
    return provideOptimizelyService(module, contextProvider.get());
  }

  public static WDAbstractModule_ProvideOptimizelyServiceFactory create(WDAbstractModule module, Provider<Context> contextProvider) {
    return new WDAbstractModule_ProvideOptimizelyServiceFactory(module, contextProvider);
  }

  public static OptimizelyService provideOptimizelyService(WDAbstractModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideOptimizelyService(context));
  }
}
