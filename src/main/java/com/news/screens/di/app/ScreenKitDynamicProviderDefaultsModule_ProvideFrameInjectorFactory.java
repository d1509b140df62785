/*
 * Supplies a FrameInjector from the module's no-argument provideFrameInjector, wrapped in a null
 * check that throws if the module returns null. The factory holds only the module, and every get
 * call asks the module for an instance again.
 */
package com.news.screens.di.app;

import com.news.screens.frames.FrameInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideFrameInjectorFactory implements Factory<FrameInjector> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  public ScreenKitDynamicProviderDefaultsModule_ProvideFrameInjectorFactory(
      ScreenKitDynamicProviderDefaultsModule module) {
    this.module = module;
  }

  @Override
  public FrameInjector get() {
    return provideFrameInjector(module);
  }

  /**
   * Interchangeable with the constructor; both only capture the module.
   */
  public static ScreenKitDynamicProviderDefaultsModule_ProvideFrameInjectorFactory create(
      ScreenKitDynamicProviderDefaultsModule module) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideFrameInjectorFactory(module);
  }

  /**
   * Static path for callers that hold the module but no factory instance.
   */
  public static FrameInjector provideFrameInjector(ScreenKitDynamicProviderDefaultsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFrameInjector());
  }
}
