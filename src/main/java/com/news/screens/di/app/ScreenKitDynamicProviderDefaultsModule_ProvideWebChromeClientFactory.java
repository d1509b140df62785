/*
 * Supplies an SKWebChromeClient from the module's no-argument provideWebChromeClient. get()
 * forwards to the static method of the same name, and create mirrors the constructor. A null from
 * the module ends in a NullPointerException from checkNotNullFromProvides.
 */
package com.news.screens.di.app;

import com.news.screens.ui.web.SKWebChromeClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata carries no value, unlike the singleton-scoped factories beside it, so nothing
 * marks this client for sharing and each get() returns whatever the module hands back.
 */
@ScopeMetadata
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideWebChromeClientFactory
    implements Factory<SKWebChromeClient> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  public ScreenKitDynamicProviderDefaultsModule_ProvideWebChromeClientFactory(
      ScreenKitDynamicProviderDefaultsModule module) {
    this.module = module;
  }

  @Override
  public SKWebChromeClient get() {
    return provideWebChromeClient(module);
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideWebChromeClientFactory create(
      ScreenKitDynamicProviderDefaultsModule module) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideWebChromeClientFactory(module);
  }

  public static SKWebChromeClient provideWebChromeClient(
      ScreenKitDynamicProviderDefaultsModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideWebChromeClient());
  }
}
