/*
 * Returns the SchedulersProvider produced by the module's no-argument provideSchedulersProvider,
 * with the factory holding nothing beyond the module instance.
 */
package com.news.screens.di.app;

import com.news.screens.repository.config.SchedulersProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SKUtilsModule_ProvideSchedulersProviderFactory implements Factory<SchedulersProvider> {
  private final SKUtilsModule module;

  public SKUtilsModule_ProvideSchedulersProviderFactory(SKUtilsModule module) {
    this.module = module;
  }

  @Override
  public SchedulersProvider get() {
    // Each call reaches the module again, so whether callers share one SchedulersProvider depends
    // on how this factory is held, not on the factory.
    return provideSchedulersProvider(module);
  }

  public static SKUtilsModule_ProvideSchedulersProviderFactory create(SKUtilsModule module) {
    return new SKUtilsModule_ProvideSchedulersProviderFactory(module);
  }

  public static SchedulersProvider provideSchedulersProvider(SKUtilsModule instance) {
    // checkNotNullFromProvides turns a null from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulersProvider());
  }
}
