/*
 * Supplies a VersionChecker from the module's provideVersionChecker, which takes no arguments, so
 * the stored module is the only state. create mirrors the constructor, and get() forwards to the
 * static provideVersionChecker. That static method throws a NullPointerException if the module
 * returns null. The singleton scope is metadata only; each get() call invokes the module again,
 * and nothing is cached here.
 */
package com.news.screens.di.app;

import com.news.screens.util.versions.VersionChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideVersionCheckerFactory
    implements Factory<VersionChecker> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  public ScreenKitDynamicProviderDefaultsModule_ProvideVersionCheckerFactory(
      ScreenKitDynamicProviderDefaultsModule module) {
    this.module = module;
  }

  @Override
  public VersionChecker get() {
    return provideVersionChecker(module);
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideVersionCheckerFactory create(
      ScreenKitDynamicProviderDefaultsModule module) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideVersionCheckerFactory(module);
  }

  public static VersionChecker provideVersionChecker(
      ScreenKitDynamicProviderDefaultsModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideVersionChecker());
  }
}
