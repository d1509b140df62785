/*
 * Supplies the AnalyticsListener binding by calling the module's providesAnalyticsListener, which
 * takes no arguments, and checking the result for null.
 */
package com.sylavel.newskit.audio.di;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.sylavel.newskit.audio.di.AudioScope")
public final class AudioDynamicProviderModule_ProvidesAnalyticsListenerFactory implements Factory<AnalyticsListener> {
  private final AudioDynamicProviderModule module;

  public AudioDynamicProviderModule_ProvidesAnalyticsListenerFactory(
      AudioDynamicProviderModule module) {
    this.module = module;
  }

  /**
   * Runs the module method on every call; any single-instance behaviour tied to the recorded
   * AudioScope has to come from outside this class.
   */
  @Override
  public AnalyticsListener get() {
    return providesAnalyticsListener(module);
  }

  public static AudioDynamicProviderModule_ProvidesAnalyticsListenerFactory create(
      AudioDynamicProviderModule module) {
    return new AudioDynamicProviderModule_ProvidesAnalyticsListenerFactory(module);
  }

  /**
   * Static entry point. A null listener from the module makes checkNotNullFromProvides throw
   * rather than returning null.
   */
  public static AnalyticsListener providesAnalyticsListener(AudioDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAnalyticsListener());
  }
}
