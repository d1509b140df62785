/*
 * Supplies a PackageValidator that GoogleRemoteMediaDynamicProviderDefaultsModule builds from the
 * Application. get() takes the Application from its provider and passes it, with the module, to
 * the static providesPackageValidator, which throws on a null result.
 */
package com.sylavel.newskit.remotemedia.di;

import android.app.Application;

import com.sylavel.newskit.remotemedia.PackageValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Uses the GoogleRemoteMedia qualifier and no scope, like the other defaults-module factories, and
 * caches nothing between get() calls.
 */
@ScopeMetadata
@QualifierMetadata("com.sylavel.newskit.remotemedia.di.GoogleRemoteMedia")
@DaggerGenerated
public final class GoogleRemoteMediaDynamicProviderDefaultsModule_ProvidesPackageValidatorFactory implements Factory<PackageValidator> {
  private final GoogleRemoteMediaDynamicProviderDefaultsModule module;

  private final Provider<Application> applicationProvider;

  public GoogleRemoteMediaDynamicProviderDefaultsModule_ProvidesPackageValidatorFactory(
      GoogleRemoteMediaDynamicProviderDefaultsModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PackageValidator get() {
    // The Application provider is consulted on every call, not once at construction.
    return providesPackageValidator(module, applicationProvider.get());
  }

  public static GoogleRemoteMediaDynamicProviderDefaultsModule_ProvidesPackageValidatorFactory create(
      GoogleRemoteMediaDynamicProviderDefaultsModule module,
      Provider<Application> applicationProvider) {
    return new GoogleRemoteMediaDynamicProviderDefaultsModule_ProvidesPackageValidatorFactory(module, applicationProvider);
  }

  public static PackageValidator providesPackageValidator(
      GoogleRemoteMediaDynamicProviderDefaultsModule module, Application application) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesPackageValidator(application));
  }
}
