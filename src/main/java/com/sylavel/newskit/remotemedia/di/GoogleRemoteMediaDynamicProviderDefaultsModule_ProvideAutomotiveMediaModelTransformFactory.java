/*
 * Dagger factory that obtains the GoogleRemoteMedia-qualified GoogleRemoteMediaModelTransform by
 * calling provideAutomotiveMediaModelTransform on the defaults module with a Gson and the
 * Application. Each get resolves both providers afresh and delegates to the static helper. That
 * helper rejects a null result from the module method.
 */
package com.sylavel.newskit.remotemedia.di;

import android.app.Application;

import com.google.gson.Gson;
import com.sylavel.newskit.remotemedia.api.GoogleRemoteMediaModelTransform;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata ties this binding to the GoogleRemoteMedia qualifier, so it serves only
 * injection points annotated with it.
 */
@QualifierMetadata("com.sylavel.newskit.remotemedia.di.GoogleRemoteMedia")
@ScopeMetadata
@DaggerGenerated
public final class GoogleRemoteMediaDynamicProviderDefaultsModule_ProvideAutomotiveMediaModelTransformFactory implements Factory<GoogleRemoteMediaModelTransform> {
  private final GoogleRemoteMediaDynamicProviderDefaultsModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GoogleRemoteMediaDynamicProviderDefaultsModule_ProvideAutomotiveMediaModelTransformFactory(
      GoogleRemoteMediaDynamicProviderDefaultsModule module, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GoogleRemoteMediaModelTransform get() {
    return provideAutomotiveMediaModelTransform(module, gsonProvider.get(), applicationProvider.get());
  }

  public static GoogleRemoteMediaDynamicProviderDefaultsModule_ProvideAutomotiveMediaModelTransformFactory create(
      GoogleRemoteMediaDynamicProviderDefaultsModule module, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new GoogleRemoteMediaDynamicProviderDefaultsModule_ProvideAutomotiveMediaModelTransformFactory(module, gsonProvider, applicationProvider);
  }

  public static GoogleRemoteMediaModelTransform provideAutomotiveMediaModelTransform(
      GoogleRemoteMediaDynamicProviderDefaultsModule instance, Gson gson, Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
    // failure appears here rather than at the point of use.
    return Preconditions.checkNotNullFromProvides(instance.provideAutomotiveMediaModelTransform(gson, application));
  }
}
