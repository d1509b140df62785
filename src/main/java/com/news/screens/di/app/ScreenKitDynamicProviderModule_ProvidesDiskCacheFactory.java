/*
 * Resolves DiskCache for injection by delegating to the module on each get call. The factory
 * caches nothing, so repeated get calls each invoke the module method, and whether they yield the
 * same DiskCache depends on that method.
 */
package com.news.screens.di.app;

import com.news.screens.repository.persistence.DiskCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ScreenKitDynamicProviderModule_ProvidesDiskCacheFactory implements Factory<DiskCache> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesDiskCacheFactory(
      ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public DiskCache get() {
    return providesDiskCache(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesDiskCacheFactory create(
      ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesDiskCacheFactory(module);
  }

  public static DiskCache providesDiskCache(ScreenKitDynamicProviderModule module) {
    // If the module method returns null, this line throws NullPointerException instead of
    // injecting null.
    return Preconditions.checkNotNullFromProvides(module.providesDiskCache());
  }
}
