/*
 * Supplies the AudioHelper binding by delegating to the module's no-argument provideAudioHelper
 * and rejecting a null result.
 */
package com.sylavel.newskit.audio.di;

import com.sylavel.newskit.audio.api.AudioHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.sylavel.newskit.audio.di.AudioScope")
public final class AudioDynamicProviderModule_ProvideAudioHelperFactory implements Factory<AudioHelper> {
  private final AudioDynamicProviderModule module;

  public AudioDynamicProviderModule_ProvideAudioHelperFactory(AudioDynamicProviderModule module) {
    this.module = module;
  }

  /**
   * The factory keeps no cache, so each call runs the module method again even though
   * ScopeMetadata names AudioScope.
   */
  @Override
  public AudioHelper get() {
    return provideAudioHelper(module);
  }

  public static AudioDynamicProviderModule_ProvideAudioHelperFactory create(
      AudioDynamicProviderModule module) {
    return new AudioDynamicProviderModule_ProvideAudioHelperFactory(module);
  }

  /**
   * If provideAudioHelper returns null, checkNotNullFromProvides throws at injection time, so a
   * missing helper does not surface later as a null field.
   */
  public static AudioHelper provideAudioHelper(AudioDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAudioHelper());
  }
}
