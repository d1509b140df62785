/*
 * Dagger factory that supplies the GoogleRemoteMedia-qualified YouTubeCastManager from the
 * defaults module's provideYouTubeCastManager, fed with the Application each time get runs.
 */
package com.sylavel.newskit.remotemedia.di;

import android.app.Application;

import com.sylavel.newskit.remotemedia.api.YouTubeCastManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata("com.sylavel.newskit.remotemedia.di.GoogleRemoteMedia")
@ScopeMetadata
@DaggerGenerated
public final class GoogleRemoteMediaDynamicProviderDefaultsModule_ProvideYouTubeCastManagerFactory implements Factory<YouTubeCastManager> {
  /**
   * The module object is stored directly because provideYouTubeCastManager is an instance method
   * on it.
   */
  private final GoogleRemoteMediaDynamicProviderDefaultsModule module;

  private final Provider<Application> applicationProvider;

  public GoogleRemoteMediaDynamicProviderDefaultsModule_ProvideYouTubeCastManagerFactory(
      GoogleRemoteMediaDynamicProviderDefaultsModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public YouTubeCastManager get() {
    // The Application provider is resolved anew on every call. Whether one manager is reused
    // across calls depends on the module, not on this factory.
    return provideYouTubeCastManager(module, applicationProvider.get());
  }

  /**
   * create only stores its arguments.
   */
  public static GoogleRemoteMediaDynamicProviderDefaultsModule_ProvideYouTubeCastManagerFactory create(
      GoogleRemoteMediaDynamicProviderDefaultsModule module,
      Provider<Application> applicationProvider) {
    return new GoogleRemoteMediaDynamicProviderDefaultsModule_ProvideYouTubeCastManagerFactory(module, applicationProvider);
  }

  public static YouTubeCastManager provideYouTubeCastManager(
      GoogleRemoteMediaDynamicProviderDefaultsModule instance, Application application) {
    // A null from the module method becomes a NullPointerException here, so get never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideYouTubeCastManager(application));
  }
}
