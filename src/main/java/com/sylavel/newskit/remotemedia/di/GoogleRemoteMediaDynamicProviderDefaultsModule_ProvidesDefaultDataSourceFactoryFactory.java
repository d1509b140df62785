/*
 * Supplies a DefaultDataSourceFactory to Dagger's dependency graph by delegating to
 * GoogleRemoteMediaDynamicProviderDefaultsModule. Each get() call first takes the Application from
 * its provider. It then passes the Application and the module to the static
 * providesDefaultDataSourceFactory, which refuses a null result.
 */
package com.sylavel.newskit.remotemedia.di;

import android.app.Application;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata ties this binding to the GoogleRemoteMedia qualifier. The empty scope
 * metadata marks it unscoped, so this class keeps no shared instance between calls.
 */
@ScopeMetadata
@QualifierMetadata("com.sylavel.newskit.remotemedia.di.GoogleRemoteMedia")
@DaggerGenerated
public final class GoogleRemoteMediaDynamicProviderDefaultsModule_ProvidesDefaultDataSourceFactoryFactory implements Factory<DefaultDataSourceFactory> {
  private final GoogleRemoteMediaDynamicProviderDefaultsModule module;

  private final Provider<Application> applicationProvider;

  public GoogleRemoteMediaDynamicProviderDefaultsModule_ProvidesDefaultDataSourceFactoryFactory(
      GoogleRemoteMediaDynamicProviderDefaultsModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DefaultDataSourceFactory get() {
    // The Application is resolved when get() runs, not at construction, so its provider is asked
    // again on every call.
    return providesDefaultDataSourceFactory(module, applicationProvider.get());
  }

  public static GoogleRemoteMediaDynamicProviderDefaultsModule_ProvidesDefaultDataSourceFactoryFactory create(
      GoogleRemoteMediaDynamicProviderDefaultsModule module,
      Provider<Application> applicationProvider) {
    return new GoogleRemoteMediaDynamicProviderDefaultsModule_ProvidesDefaultDataSourceFactoryFactory(module, applicationProvider);
  }

  public static DefaultDataSourceFactory providesDefaultDataSourceFactory(
      GoogleRemoteMediaDynamicProviderDefaultsModule module, Application application) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // caller ever receives a null factory.
    return Preconditions.checkNotNullFromProvides(module.providesDefaultDataSourceFactory(application));
  }
}
