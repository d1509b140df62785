/*
 * Supplies a BitmapSaver through the module's provideBitmapSaver method. The static helper lets
 * the same call be made without creating a factory.
 */
package com.news.screens.di.app;

import com.news.screens.util.bitmaps.BitmapSaver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is unscoped and unqualified, and no instance is kept here. Whether get() returns a
 * shared saver depends on what the module returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScreenKitDynamicProviderModule_ProvideBitmapSaverFactory implements Factory<BitmapSaver> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvideBitmapSaverFactory(
      ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public BitmapSaver get() {
    return provideBitmapSaver(module);
  }

  public static ScreenKitDynamicProviderModule_ProvideBitmapSaverFactory create(
      ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvideBitmapSaverFactory(module);
  }

  public static BitmapSaver provideBitmapSaver(ScreenKitDynamicProviderModule module) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // saver is never returned.
    return Preconditions.checkNotNullFromProvides(module.provideBitmapSaver());
  }
}
