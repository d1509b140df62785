/*
 * Supplies a GsonBuilder from the module's no-argument provideGsonBuilder, null-checked through
 * checkNotNullFromProvides. The factory holds only the module and caches nothing, so each get call
 * reaches the module again.
 */
package com.news.screens.di.app;

import com.google.gson.GsonBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideGsonBuilderFactory implements Factory<GsonBuilder> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  public ScreenKitDynamicProviderDefaultsModule_ProvideGsonBuilderFactory(
      ScreenKitDynamicProviderDefaultsModule module) {
    this.module = module;
  }

  @Override
  public GsonBuilder get() {
    // No providers are involved; the module alone decides which builder is returned.
    return provideGsonBuilder(module);
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideGsonBuilderFactory create(
      ScreenKitDynamicProviderDefaultsModule module) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideGsonBuilderFactory(module);
  }

  /**
   * Static form for callers holding the module directly; a null return throws rather than being
   * passed on.
   */
  public static GsonBuilder provideGsonBuilder(ScreenKitDynamicProviderDefaultsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGsonBuilder());
  }
}
