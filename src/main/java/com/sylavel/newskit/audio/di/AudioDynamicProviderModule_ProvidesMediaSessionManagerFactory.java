/*
 * Supplies the MediaSessionManager binding by calling the module's no-argument
 * providesMediaSessionManager and rejecting a null result.
 */
package com.sylavel.newskit.audio.di;

import com.sylavel.newskit.audio.api.MediaSessionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.sylavel.newskit.audio.di.AudioScope")
public final class AudioDynamicProviderModule_ProvidesMediaSessionManagerFactory implements Factory<MediaSessionManager> {
  private final AudioDynamicProviderModule module;

  public AudioDynamicProviderModule_ProvidesMediaSessionManagerFactory(
      AudioDynamicProviderModule module) {
    this.module = module;
  }

  /**
   * The module method runs again on every call, because nothing is cached in this factory despite
   * the recorded AudioScope.
   */
  @Override
  public MediaSessionManager get() {
    return providesMediaSessionManager(module);
  }

  public static AudioDynamicProviderModule_ProvidesMediaSessionManagerFactory create(
      AudioDynamicProviderModule module) {
    return new AudioDynamicProviderModule_ProvidesMediaSessionManagerFactory(module);
  }

  /**
   * Usable without an instance. A null manager causes checkNotNullFromProvides to throw instead of
   * being handed to the caller.
   */
  public static MediaSessionManager providesMediaSessionManager(AudioDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesMediaSessionManager());
  }
}
