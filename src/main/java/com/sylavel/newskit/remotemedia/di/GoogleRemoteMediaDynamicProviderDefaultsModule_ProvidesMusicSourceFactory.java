/*
 * Supplies a MusicSource that GoogleRemoteMediaDynamicProviderDefaultsModule builds from a
 * GoogleRemoteMediaRepository and a GoogleRemoteMediaModelTransform. get() resolves both
 * dependencies from their providers and hands them, with the module, to the static
 * providesMusicSource, which refuses a null result. create and the constructor only store the
 * module and the providers, so no dependency is resolved until get() runs.
 */
package com.sylavel.newskit.remotemedia.di;

import com.sylavel.newskit.data.repository.repositories.GoogleRemoteMediaRepository;
import com.sylavel.newskit.remotemedia.api.GoogleRemoteMediaModelTransform;
import com.sylavel.newskit.remotemedia.library.MusicSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Bound under the GoogleRemoteMedia qualifier with no scope, so this factory holds no cached
 * MusicSource and each get() asks the module again.
 */
@ScopeMetadata
@QualifierMetadata("com.sylavel.newskit.remotemedia.di.GoogleRemoteMedia")
@DaggerGenerated
public final class GoogleRemoteMediaDynamicProviderDefaultsModule_ProvidesMusicSourceFactory implements Factory<MusicSource> {
  private final GoogleRemoteMediaDynamicProviderDefaultsModule module;

  private final Provider<GoogleRemoteMediaRepository> googleRemoteMediaRepositoryProvider;

  private final Provider<GoogleRemoteMediaModelTransform> transformProvider;

  public GoogleRemoteMediaDynamicProviderDefaultsModule_ProvidesMusicSourceFactory(
      GoogleRemoteMediaDynamicProviderDefaultsModule module,
      Provider<GoogleRemoteMediaRepository> googleRemoteMediaRepositoryProvider,
      Provider<GoogleRemoteMediaModelTransform> transformProvider) {
    this.module = module;
    this.googleRemoteMediaRepositoryProvider = googleRemoteMediaRepositoryProvider;
    this.transformProvider = transformProvider;
  }

  @Override
  public MusicSource get() {
    // Java evaluates the arguments left to right, so the repository provider is called before the
    // transform provider, and an exception from the first stops the second from running.
    return providesMusicSource(module, googleRemoteMediaRepositoryProvider.get(), transformProvider.get());
  }

  public static GoogleRemoteMediaDynamicProviderDefaultsModule_ProvidesMusicSourceFactory create(
      GoogleRemoteMediaDynamicProviderDefaultsModule module,
      Provider<GoogleRemoteMediaRepository> googleRemoteMediaRepositoryProvider,
      Provider<GoogleRemoteMediaModelTransform> transformProvider) {
    return new GoogleRemoteMediaDynamicProviderDefaultsModule_ProvidesMusicSourceFactory(module, googleRemoteMediaRepositoryProvider, transformProvider);
  }

  public static MusicSource providesMusicSource(
      GoogleRemoteMediaDynamicProviderDefaultsModule module,
      GoogleRemoteMediaRepository googleRemoteMediaRepository,
      GoogleRemoteMediaModelTransform transform) {
    // A null from the module's method ends in a NullPointerException here, not in a null
    // MusicSource.
    return Preconditions.checkNotNullFromProvides(module.providesMusicSource(googleRemoteMediaRepository, transform));
  }
}
