/*
 * Supplies a ConfigProvider by delegating to the module's provideConfigProvider method. It holds
 * just the module reference, passed in through the constructor or create.
 */
package com.news.screens.di.app;

import com.news.screens.util.config.ConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata mark an unscoped binding. The factory caches nothing, so the
 * module is consulted on each get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScreenKitDynamicProviderModule_ProvideConfigProviderFactory implements Factory<ConfigProvider> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvideConfigProviderFactory(
      ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public ConfigProvider get() {
    return provideConfigProvider(module);
  }

  public static ScreenKitDynamicProviderModule_ProvideConfigProviderFactory create(
      ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvideConfigProviderFactory(module);
  }

  public static ConfigProvider provideConfigProvider(ScreenKitDynamicProviderModule module) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException, which
    // stops a null ConfigProvider from entering the graph.
    return Preconditions.checkNotNullFromProvides(module.provideConfigProvider());
  }
}
