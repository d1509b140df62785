/*
 * Supplies a DiskCache by passing a base directory File and the SKAppConfig, each drawn from its
 * provider, to the module's provideDiskCache and rejecting null. The factory stores only the
 * module and the two providers. Every get call resolves both and invokes the module anew, so
 * keeping a single instance is left to whatever wraps this factory.
 */
package com.news.screens.di.app;

import com.news.screens.SKAppConfig;
import com.news.screens.repository.persistence.DiskCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;

import javax.inject.Provider;

/**
 * The qualifier metadata lists javax.inject.Named next to ScreenKit, so a named binding takes part
 * in this provision; the singleton scope is also metadata only.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.news.screens.di.app.ScreenKit",
    "javax.inject.Named"
})
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideDiskCacheFactory implements Factory<DiskCache> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  private final Provider<File> baseDirProvider;

  private final Provider<SKAppConfig> appConfigProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideDiskCacheFactory(
      ScreenKitDynamicProviderDefaultsModule module, Provider<File> baseDirProvider,
      Provider<SKAppConfig> appConfigProvider) {
    this.module = module;
    this.baseDirProvider = baseDirProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public DiskCache get() {
    // The base directory is resolved before the config, matching the parameter order of
    // provideDiskCache.
    return provideDiskCache(module, baseDirProvider.get(), appConfigProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideDiskCacheFactory create(
      ScreenKitDynamicProviderDefaultsModule module, Provider<File> baseDirProvider,
      Provider<SKAppConfig> appConfigProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideDiskCacheFactory(module, baseDirProvider, appConfigProvider);
  }

  public static DiskCache provideDiskCache(ScreenKitDynamicProviderDefaultsModule instance,
      File baseDir, SKAppConfig appConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideDiskCache(baseDir, appConfig));
  }
}
