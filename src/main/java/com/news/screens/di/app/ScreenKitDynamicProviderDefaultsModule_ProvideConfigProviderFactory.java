/*
 * Supplies the ScreenKit-qualified ConfigProvider, which the module creates with no injected
 * arguments. The factory keeps just the module and delegates to it on each get(). The instance
 * path and the static provideConfigProvider both end in the same null check.
 */
package com.news.screens.di.app;

import com.news.screens.util.config.ConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideConfigProviderFactory
    implements Factory<ConfigProvider> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  public ScreenKitDynamicProviderDefaultsModule_ProvideConfigProviderFactory(
      ScreenKitDynamicProviderDefaultsModule module) {
    this.module = module;
  }

  @Override
  public ConfigProvider get() {
    // Each call reaches the module again; the singleton scope on the class does not change that
    // here.
    return provideConfigProvider(module);
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideConfigProviderFactory create(
      ScreenKitDynamicProviderDefaultsModule module) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideConfigProviderFactory(module);
  }

  public static ConfigProvider provideConfigProvider(
      ScreenKitDynamicProviderDefaultsModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigProvider());
  }
}
