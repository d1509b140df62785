/*
 * Turns the module's providesIntentHelper into a Factory that the graph can call. create is a
 * static shorthand for the constructor, and get resolves the value through the static method
 * below.
 */
package com.news.screens.di.app;

import com.news.screens.ui.misc.intent.IntentHelper;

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
public final class ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory implements Factory<IntentHelper> {
  // Captured once; a null module fails only on the first get call, not at construction.
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory(
      ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public IntentHelper get() {
    return providesIntentHelper(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory create(
      ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesIntentHelperFactory(module);
  }

  public static IntentHelper providesIntentHelper(ScreenKitDynamicProviderModule module) {
    // Requires a non-null IntentHelper and throws NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(module.providesIntentHelper());
  }
}
