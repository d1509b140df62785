/*
 * Supplies an IntentHelper from the module's no-argument provideIntentHelper and rejects a null
 * result through checkNotNullFromProvides. The only state is the module reference captured at
 * construction, and each get call asks the module for a helper again.
 */
package com.news.screens.di.app;

import com.news.screens.ui.misc.intent.IntentHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope and qualifier annotations are metadata only; the factory itself does no caching and no
 * qualifier matching.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideIntentHelperFactory implements Factory<IntentHelper> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  public ScreenKitDynamicProviderDefaultsModule_ProvideIntentHelperFactory(
      ScreenKitDynamicProviderDefaultsModule module) {
    this.module = module;
  }

  @Override
  public IntentHelper get() {
    return provideIntentHelper(module);
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideIntentHelperFactory create(
      ScreenKitDynamicProviderDefaultsModule module) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideIntentHelperFactory(module);
  }

  public static IntentHelper provideIntentHelper(ScreenKitDynamicProviderDefaultsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentHelper());
  }
}
