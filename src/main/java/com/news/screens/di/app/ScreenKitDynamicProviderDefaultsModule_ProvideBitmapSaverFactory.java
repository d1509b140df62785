/*
 * Supplies a BitmapSaver built by the defaults module from a VersionChecker, under the ScreenKit
 * qualifier and with no scope. Each get() asks the module for a new saver, using a VersionChecker
 * fetched at that moment.
 */
package com.news.screens.di.app;

import com.news.screens.util.bitmaps.BitmapSaver;
import com.news.screens.util.versions.VersionChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideBitmapSaverFactory
    implements Factory<BitmapSaver> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  /**
   * Looked up on every get(), so whether the same checker is reused depends on how its own binding
   * is scoped.
   */
  private final Provider<VersionChecker> versionCheckerProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideBitmapSaverFactory(
      ScreenKitDynamicProviderDefaultsModule module,
      Provider<VersionChecker> versionCheckerProvider) {
    this.module = module;
    this.versionCheckerProvider = versionCheckerProvider;
  }

  @Override
  public BitmapSaver get() {
    return provideBitmapSaver(module, versionCheckerProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideBitmapSaverFactory create(
      ScreenKitDynamicProviderDefaultsModule module,
      Provider<VersionChecker> versionCheckerProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideBitmapSaverFactory(
        module, versionCheckerProvider);
  }

  public static BitmapSaver provideBitmapSaver(
      ScreenKitDynamicProviderDefaultsModule instance, VersionChecker versionChecker) {
    // The module's result must be non-null; otherwise NullPointerException is thrown before the
    // saver reaches any consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideBitmapSaver(versionChecker));
  }
}
