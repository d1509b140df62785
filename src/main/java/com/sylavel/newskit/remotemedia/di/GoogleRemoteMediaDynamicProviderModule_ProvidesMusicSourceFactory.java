/*
 * Supplies a MusicSource by calling the no-argument providesMusicSource on
 * GoogleRemoteMediaDynamicProviderModule. Unlike the defaults-module factory, it resolves no
 * repository or transform itself. get() and the static helper share the null check, which throws
 * rather than return null.
 */
package com.sylavel.newskit.remotemedia.di;

import com.sylavel.newskit.remotemedia.library.MusicSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * AudioScope with no qualifier. Any reuse of one MusicSource has to come from outside this class,
 * because get() asks the module on every call.
 */
@ScopeMetadata("com.sylavel.newskit.audio.di.AudioScope")
@QualifierMetadata
@DaggerGenerated
public final class GoogleRemoteMediaDynamicProviderModule_ProvidesMusicSourceFactory implements Factory<MusicSource> {
  private final GoogleRemoteMediaDynamicProviderModule module;

  public GoogleRemoteMediaDynamicProviderModule_ProvidesMusicSourceFactory(
      GoogleRemoteMediaDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public MusicSource get() {
    return providesMusicSource(module);
  }

  public static GoogleRemoteMediaDynamicProviderModule_ProvidesMusicSourceFactory create(
      GoogleRemoteMediaDynamicProviderModule module) {
    return new GoogleRemoteMediaDynamicProviderModule_ProvidesMusicSourceFactory(module);
  }

  public static MusicSource providesMusicSource(GoogleRemoteMediaDynamicProviderModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesMusicSource());
  }
}
