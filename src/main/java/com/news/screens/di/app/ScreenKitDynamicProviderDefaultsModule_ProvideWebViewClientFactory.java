/*
 * Supplies an SKWebViewClient by calling the module's no-argument provideWebViewClient from get()
 * through the static provideWebViewClient. That static method throws a NullPointerException if the
 * module returns null. create and the constructor both only store the module.
 */
package com.news.screens.di.app;

import com.news.screens.ui.web.SKWebViewClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope value is recorded, so the binding carries no singleton marker and every get() passes
 * straight through to the module.
 */
@ScopeMetadata
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideWebViewClientFactory
    implements Factory<SKWebViewClient> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  public ScreenKitDynamicProviderDefaultsModule_ProvideWebViewClientFactory(
      ScreenKitDynamicProviderDefaultsModule module) {
    this.module = module;
  }

  @Override
  public SKWebViewClient get() {
    return provideWebViewClient(module);
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideWebViewClientFactory create(
      ScreenKitDynamicProviderDefaultsModule module) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideWebViewClientFactory(module);
  }

  public static SKWebViewClient provideWebViewClient(
      ScreenKitDynamicProviderDefaultsModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideWebViewClient());
  }
}
