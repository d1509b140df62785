/*
 * Supplies a FollowManager of unspecified type argument by calling the module's
 * provideFollowManager method. The wildcard type is passed through unchanged.
 */
package com.news.screens.di.app;

import com.news.screens.repository.local.storage.FollowManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope or qualifier metadata is recorded, and the factory stores nothing. Repeated get() calls
 * each go to the module.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScreenKitDynamicProviderModule_ProvideFollowManagerFactory implements Factory<FollowManager<?>> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvideFollowManagerFactory(
      ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public FollowManager<?> get() {
    return provideFollowManager(module);
  }

  public static ScreenKitDynamicProviderModule_ProvideFollowManagerFactory create(
      ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvideFollowManagerFactory(module);
  }

  public static FollowManager<?> provideFollowManager(ScreenKitDynamicProviderModule module) {
    // checkNotNullFromProvides throws a NullPointerException on a null return, so the
    // wildcard-typed FollowManager handed out is never null.
    return Preconditions.checkNotNullFromProvides(module.provideFollowManager());
  }
}
