/*
 * Supplies the GoogleRemoteMediaModelTransform by calling providesAutomotiveMediaModelTransform on
 * GoogleRemoteMediaDynamicProviderModule, which takes no arguments. get() goes through the static
 * helper, so both entry points share the same null check.
 */
package com.sylavel.newskit.remotemedia.di;

import com.sylavel.newskit.remotemedia.api.GoogleRemoteMediaModelTransform;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata names AudioScope and records no qualifier. get() calls the module every time,
 * so keeping one instance per scope is left to whatever wraps this factory.
 */
@ScopeMetadata("com.sylavel.newskit.audio.di.AudioScope")
@QualifierMetadata
@DaggerGenerated
public final class GoogleRemoteMediaDynamicProviderModule_ProvidesAutomotiveMediaModelTransformFactory implements Factory<GoogleRemoteMediaModelTransform> {
  private final GoogleRemoteMediaDynamicProviderModule module;

  public GoogleRemoteMediaDynamicProviderModule_ProvidesAutomotiveMediaModelTransformFactory(
      GoogleRemoteMediaDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public GoogleRemoteMediaModelTransform get() {
    return providesAutomotiveMediaModelTransform(module);
  }

  public static GoogleRemoteMediaDynamicProviderModule_ProvidesAutomotiveMediaModelTransformFactory create(
      GoogleRemoteMediaDynamicProviderModule module) {
    return new GoogleRemoteMediaDynamicProviderModule_ProvidesAutomotiveMediaModelTransformFactory(module);
  }

  public static GoogleRemoteMediaModelTransform providesAutomotiveMediaModelTransform(
      GoogleRemoteMediaDynamicProviderModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesAutomotiveMediaModelTransform());
  }
}
