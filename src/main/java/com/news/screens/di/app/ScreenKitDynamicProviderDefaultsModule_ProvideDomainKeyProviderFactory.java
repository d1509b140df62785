/*
 * Supplies a DomainKeyProvider straight from the module's no-argument provideDomainKeyProvider and
 * needs no other dependencies. Each get call invokes the module again and throws through
 * checkNotNullFromProvides if it yields null.
 */
package com.news.screens.di.app;

import com.news.screens.repository.persistence.domain.DomainKeyProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideDomainKeyProviderFactory implements Factory<DomainKeyProvider> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  /**
   * The module reference is the only state and must be non-null, because get dereferences it
   * without a check.
   */
  public ScreenKitDynamicProviderDefaultsModule_ProvideDomainKeyProviderFactory(ScreenKitDynamicProviderDefaultsModule module) {
    this.module = module;
  }

  @Override
  public DomainKeyProvider get() {
    return provideDomainKeyProvider(module);
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideDomainKeyProviderFactory create(
      ScreenKitDynamicProviderDefaultsModule module) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideDomainKeyProviderFactory(module);
  }

  /**
   * Static form that lets a caller holding the module get an instance without building a factory.
   */
  public static DomainKeyProvider provideDomainKeyProvider(
      ScreenKitDynamicProviderDefaultsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDomainKeyProvider());
  }
}
