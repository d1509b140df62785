/*
 * Binds DomainKeyProvider by forwarding to the module's providesDomainKeyProvider. The empty
 * ScopeMetadata marks the binding as unscoped, so the graph calls get each time the type is needed
 * and gets whatever the module returns then.
 */
package com.news.screens.di.app;

import com.news.screens.repository.persistence.domain.DomainKeyProvider;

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
public final class ScreenKitDynamicProviderModule_ProvidesDomainKeyProviderFactory implements Factory<DomainKeyProvider> {
  // The only state; it is set at construction and shared by every get call.
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesDomainKeyProviderFactory(
      ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public DomainKeyProvider get() {
    return providesDomainKeyProvider(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesDomainKeyProviderFactory create(
      ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesDomainKeyProviderFactory(module);
  }

  public static DomainKeyProvider providesDomainKeyProvider(ScreenKitDynamicProviderModule module) {
    // A null result from the module becomes a NullPointerException here, so no null
    // DomainKeyProvider is injected.
    return Preconditions.checkNotNullFromProvides(module.providesDomainKeyProvider());
  }
}
