/*
 * Supplies the GoogleRemoteMediaSessionConnectorHelper by calling the no-argument
 * providesAutomotiveMediaSessionConnectorHelper on GoogleRemoteMediaDynamicProviderModule. Its
 * only state is the module passed to create or to the constructor. get() forwards to the static
 * helper, which throws a NullPointerException if the module returns null.
 */
package com.sylavel.newskit.remotemedia.di;

import com.sylavel.newskit.remotemedia.api.GoogleRemoteMediaSessionConnectorHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * AudioScope is recorded as this binding's scope and no qualifier is set. This class stores no
 * instance, so each get() reaches the module method again.
 */
@ScopeMetadata("com.sylavel.newskit.audio.di.AudioScope")
@QualifierMetadata
@DaggerGenerated
public final class GoogleRemoteMediaDynamicProviderModule_ProvidesAutomotiveMediaSessionConnectorHelperFactory implements Factory<GoogleRemoteMediaSessionConnectorHelper> {
  private final GoogleRemoteMediaDynamicProviderModule module;

  public GoogleRemoteMediaDynamicProviderModule_ProvidesAutomotiveMediaSessionConnectorHelperFactory(
      GoogleRemoteMediaDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public GoogleRemoteMediaSessionConnectorHelper get() {
    return providesAutomotiveMediaSessionConnectorHelper(module);
  }

  public static GoogleRemoteMediaDynamicProviderModule_ProvidesAutomotiveMediaSessionConnectorHelperFactory create(
      GoogleRemoteMediaDynamicProviderModule module) {
    return new GoogleRemoteMediaDynamicProviderModule_ProvidesAutomotiveMediaSessionConnectorHelperFactory(module);
  }

  public static GoogleRemoteMediaSessionConnectorHelper providesAutomotiveMediaSessionConnectorHelper(
      GoogleRemoteMediaDynamicProviderModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesAutomotiveMediaSessionConnectorHelper());
  }
}
