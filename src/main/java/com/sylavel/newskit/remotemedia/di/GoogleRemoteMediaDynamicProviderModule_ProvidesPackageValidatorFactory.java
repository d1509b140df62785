/*
 * Supplies a PackageValidator from the no-argument providesPackageValidator of
 * GoogleRemoteMediaDynamicProviderModule, holding only that module. get() forwards to the static
 * helper, which throws a NullPointerException if the module returns null.
 */
package com.sylavel.newskit.remotemedia.di;

import com.sylavel.newskit.remotemedia.PackageValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Recorded under AudioScope with no qualifier. The defaults-module PackageValidator binding, by
 * contrast, is GoogleRemoteMedia-qualified and built from the Application.
 */
@ScopeMetadata("com.sylavel.newskit.audio.di.AudioScope")
@QualifierMetadata
@DaggerGenerated
public final class GoogleRemoteMediaDynamicProviderModule_ProvidesPackageValidatorFactory implements Factory<PackageValidator> {
  private final GoogleRemoteMediaDynamicProviderModule module;

  public GoogleRemoteMediaDynamicProviderModule_ProvidesPackageValidatorFactory(
      GoogleRemoteMediaDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public PackageValidator get() {
    return providesPackageValidator(module);
  }

  public static GoogleRemoteMediaDynamicProviderModule_ProvidesPackageValidatorFactory create(
      GoogleRemoteMediaDynamicProviderModule module) {
    return new GoogleRemoteMediaDynamicProviderModule_ProvidesPackageValidatorFactory(module);
  }

  public static PackageValidator providesPackageValidator(
      GoogleRemoteMediaDynamicProviderModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesPackageValidator());
  }
}
