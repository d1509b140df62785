/*
 * Supplies a TypefaceCache by calling the module's provideTypefaceCache, which takes no inputs, so
 * get() depends only on the stored module. create wraps the constructor, and the static
 * provideTypefaceCache throws a NullPointerException if the module yields null. The singleton
 * scope appears only as metadata and this class does not hold the cache, so each get() returns
 * whatever the module returns at that call.
 */
package com.news.screens.di.app;

import com.news.screens.util.TypefaceCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideTypefaceCacheFactory
    implements Factory<TypefaceCache> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  public ScreenKitDynamicProviderDefaultsModule_ProvideTypefaceCacheFactory(
      ScreenKitDynamicProviderDefaultsModule module) {
    this.module = module;
  }

  @Override
  public TypefaceCache get() {
    return provideTypefaceCache(module);
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideTypefaceCacheFactory create(
      ScreenKitDynamicProviderDefaultsModule module) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideTypefaceCacheFactory(module);
  }

  public static TypefaceCache provideTypefaceCache(
      ScreenKitDynamicProviderDefaultsModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideTypefaceCache());
  }
}
