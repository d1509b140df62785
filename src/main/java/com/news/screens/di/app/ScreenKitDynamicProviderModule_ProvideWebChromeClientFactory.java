/*
 * Supplies an SKWebChromeClient by delegating to the module's provideWebChromeClient method. Only
 * the module reference is stored, set once through the constructor or create.
 */
package com.news.screens.di.app;

import com.news.screens.ui.web.SKWebChromeClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope or qualifier is recorded, and the factory holds no client. Every get() call goes back
 * to the module.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScreenKitDynamicProviderModule_ProvideWebChromeClientFactory implements Factory<SKWebChromeClient> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvideWebChromeClientFactory(
      ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public SKWebChromeClient get() {
    return provideWebChromeClient(module);
  }

  public static ScreenKitDynamicProviderModule_ProvideWebChromeClientFactory create(
      ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvideWebChromeClientFactory(module);
  }

  public static SKWebChromeClient provideWebChromeClient(ScreenKitDynamicProviderModule module) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so a
    // null chrome client is never handed out.
    return Preconditions.checkNotNullFromProvides(module.provideWebChromeClient());
  }
}
