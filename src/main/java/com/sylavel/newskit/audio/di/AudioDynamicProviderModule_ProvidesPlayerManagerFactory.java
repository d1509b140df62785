/*
 * Supplies an unqualified PlayerManager binding from the module's argument-free
 * providesPlayerManager. This is separate from the NewsKit-qualified one, which needs four
 * dependencies.
 */
package com.sylavel.newskit.audio.di;

import com.sylavel.newskit.audio.api.PlayerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.sylavel.newskit.audio.di.AudioScope")
public final class AudioDynamicProviderModule_ProvidesPlayerManagerFactory implements Factory<PlayerManager> {
  private final AudioDynamicProviderModule module;

  public AudioDynamicProviderModule_ProvidesPlayerManagerFactory(AudioDynamicProviderModule module) {
    this.module = module;
  }

  /**
   * Each call runs the module method again; no instance is kept here, even though AudioScope is
   * recorded.
   */
  @Override
  public PlayerManager get() {
    return providesPlayerManager(module);
  }

  public static AudioDynamicProviderModule_ProvidesPlayerManagerFactory create(
      AudioDynamicProviderModule module) {
    return new AudioDynamicProviderModule_ProvidesPlayerManagerFactory(module);
  }

  /**
   * Static delegate. checkNotNullFromProvides throws if the module returns a null PlayerManager.
   */
  public static PlayerManager providesPlayerManager(AudioDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesPlayerManager());
  }
}
