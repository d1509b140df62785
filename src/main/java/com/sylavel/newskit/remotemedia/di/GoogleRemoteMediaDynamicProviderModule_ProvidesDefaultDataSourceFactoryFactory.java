/*
 * Supplies a DefaultDataSourceFactory from GoogleRemoteMediaDynamicProviderModule without any
 * Application argument, unlike the defaults-module factory for the same type. get() delegates to
 * the static providesDefaultDataSourceFactory, which rejects a null result with a
 * NullPointerException.
 */
package com.sylavel.newskit.remotemedia.di;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This binding is recorded under AudioScope with no qualifier. The defaults-module binding of the
 * same type carries the GoogleRemoteMedia qualifier, and that difference keeps the two bindings
 * apart in the graph.
 */
@ScopeMetadata("com.sylavel.newskit.audio.di.AudioScope")
@QualifierMetadata
@DaggerGenerated
public final class GoogleRemoteMediaDynamicProviderModule_ProvidesDefaultDataSourceFactoryFactory implements Factory<DefaultDataSourceFactory> {
  private final GoogleRemoteMediaDynamicProviderModule module;

  public GoogleRemoteMediaDynamicProviderModule_ProvidesDefaultDataSourceFactoryFactory(
      GoogleRemoteMediaDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public DefaultDataSourceFactory get() {
    return providesDefaultDataSourceFactory(module);
  }

  public static GoogleRemoteMediaDynamicProviderModule_ProvidesDefaultDataSourceFactoryFactory create(
      GoogleRemoteMediaDynamicProviderModule module) {
    return new GoogleRemoteMediaDynamicProviderModule_ProvidesDefaultDataSourceFactoryFactory(module);
  }

  public static DefaultDataSourceFactory providesDefaultDataSourceFactory(
      GoogleRemoteMediaDynamicProviderModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesDefaultDataSourceFactory());
  }
}
