/*
 * Provides FrameInjector objects through the Factory interface: get calls the static
 * providesFrameInjector, which calls the module and null-checks what it returns. The static method
 * takes the module as a parameter, so it can be used without building this factory.
 */
package com.news.screens.di.app;

import com.news.screens.frames.FrameInjector;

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
public final class ScreenKitDynamicProviderModule_ProvidesFrameInjectorFactory implements Factory<FrameInjector> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesFrameInjectorFactory(
      ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public FrameInjector get() {
    return providesFrameInjector(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesFrameInjectorFactory create(
      ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesFrameInjectorFactory(module);
  }

  public static FrameInjector providesFrameInjector(ScreenKitDynamicProviderModule module) {
    // If the module's providesFrameInjector returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesFrameInjector());
  }
}
