/*
 * Supplies GradientStyleHelper to injection sites by delegating each get call to the module. The
 * qualifier metadata is empty, so this binding applies to the unqualified GradientStyleHelper
 * type.
 */
package com.news.screens.di.app;

import com.news.screens.util.styles.GradientStyleHelper;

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
public final class ScreenKitDynamicProviderModule_ProvidesGradientStyleHelperFactory implements Factory<GradientStyleHelper> {
  // Final, so one factory forwards to the same module instance for its whole life.
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesGradientStyleHelperFactory(
      ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public GradientStyleHelper get() {
    return providesGradientStyleHelper(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesGradientStyleHelperFactory create(
      ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesGradientStyleHelperFactory(module);
  }

  public static GradientStyleHelper providesGradientStyleHelper(
      ScreenKitDynamicProviderModule module) {
    // Throws NullPointerException if the module yields null, which keeps nulls out of injected
    // fields.
    return Preconditions.checkNotNullFromProvides(module.providesGradientStyleHelper());
  }
}
