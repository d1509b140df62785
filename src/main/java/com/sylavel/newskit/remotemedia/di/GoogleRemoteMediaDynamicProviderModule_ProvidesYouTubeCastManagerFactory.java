/*
 * Supplies a YouTubeCastManager by calling providesYouTubeCastManager on
 * GoogleRemoteMediaDynamicProviderModule with no arguments. The module passed to create or to the
 * constructor is its only state. get() forwards to the static helper, so callers using either path
 * get the same null check.
 */
package com.sylavel.newskit.remotemedia.di;

import com.sylavel.newskit.remotemedia.api.YouTubeCastManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * AudioScope is recorded as the scope, with no qualifier. This class stores no instance, so each
 * get() reaches the module method again.
 */
@ScopeMetadata("com.sylavel.newskit.audio.di.AudioScope")
@QualifierMetadata
@DaggerGenerated
public final class GoogleRemoteMediaDynamicProviderModule_ProvidesYouTubeCastManagerFactory implements Factory<YouTubeCastManager> {
  private final GoogleRemoteMediaDynamicProviderModule module;

  public GoogleRemoteMediaDynamicProviderModule_ProvidesYouTubeCastManagerFactory(
      GoogleRemoteMediaDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public YouTubeCastManager get() {
    return providesYouTubeCastManager(module);
  }

  public static GoogleRemoteMediaDynamicProviderModule_ProvidesYouTubeCastManagerFactory create(
      GoogleRemoteMediaDynamicProviderModule module) {
    return new GoogleRemoteMediaDynamicProviderModule_ProvidesYouTubeCastManagerFactory(module);
  }

  public static YouTubeCastManager providesYouTubeCastManager(
      GoogleRemoteMediaDynamicProviderModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesYouTubeCastManager());
  }
}
