/*
 * Supplies a TheaterScreensLoadConfig by calling the module's no-argument
 * provideTheaterScreensLoadConfig method. get() forwards to the static helper, which guards
 * against null.
 */
package com.news.screens.di.app;

import com.news.screens.ui.theater.TheaterScreensLoadConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideTheaterScreensLoadConfigFactory implements Factory<TheaterScreensLoadConfig> {
  /**
   * Fixed at construction and used on each get() to obtain the config.
   */
  private final ScreenKitDynamicProviderDefaultsModule module;

  public ScreenKitDynamicProviderDefaultsModule_ProvideTheaterScreensLoadConfigFactory(
      ScreenKitDynamicProviderDefaultsModule module) {
    this.module = module;
  }

  @Override
  public TheaterScreensLoadConfig get() {
    // No config is cached, so each call invokes the module method again.
    return provideTheaterScreensLoadConfig(module);
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideTheaterScreensLoadConfigFactory create(
      ScreenKitDynamicProviderDefaultsModule module) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideTheaterScreensLoadConfigFactory(module);
  }

  public static TheaterScreensLoadConfig provideTheaterScreensLoadConfig(
      ScreenKitDynamicProviderDefaultsModule instance) {
    // A null from the module method raises an exception here rather than reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideTheaterScreensLoadConfig());
  }
}
