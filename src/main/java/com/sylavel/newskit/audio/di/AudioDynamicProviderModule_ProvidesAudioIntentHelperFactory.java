/*
 * Supplies the AudioIntentHelper binding by delegating to the module's providesAudioIntentHelper
 * and refusing a null result.
 */
package com.sylavel.newskit.audio.di;

import com.sylavel.newskit.audio.api.AudioIntentHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.sylavel.newskit.audio.di.AudioScope")
public final class AudioDynamicProviderModule_ProvidesAudioIntentHelperFactory implements Factory<AudioIntentHelper> {
  private final AudioDynamicProviderModule module;

  public AudioDynamicProviderModule_ProvidesAudioIntentHelperFactory(
      AudioDynamicProviderModule module) {
    this.module = module;
  }

  /**
   * Nothing is stored between calls, so each get asks the module again even though ScopeMetadata
   * records AudioScope.
   */
  @Override
  public AudioIntentHelper get() {
    return providesAudioIntentHelper(module);
  }

  public static AudioDynamicProviderModule_ProvidesAudioIntentHelperFactory create(
      AudioDynamicProviderModule module) {
    return new AudioDynamicProviderModule_ProvidesAudioIntentHelperFactory(module);
  }

  /**
   * Usable without a factory instance. checkNotNullFromProvides throws when the module returns
   * null, so injection fails early and clearly.
   */
  public static AudioIntentHelper providesAudioIntentHelper(AudioDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAudioIntentHelper());
  }
}
