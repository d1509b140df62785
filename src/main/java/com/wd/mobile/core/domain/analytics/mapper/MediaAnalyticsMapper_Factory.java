/*
 * Supplies MediaAnalyticsMapper instances to the dependency graph: get() pulls a
 * PlaybackProgressCalculator from the stored provider and hands it to newInstance, which calls the
 * mapper's constructor. create() wraps a provider in a new factory, while newInstance lets callers
 * build the mapper directly from a calculator they already hold.
 */
package com.wd.mobile.core.domain.analytics.mapper;

import com.wd.mobile.core.util.PlaybackProgressCalculator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MediaAnalyticsMapper_Factory implements Factory<MediaAnalyticsMapper> {
  /**
   * The calculator is held behind a provider so that it is resolved at each get() call, not when
   * the factory is built.
   */
  private final Provider<PlaybackProgressCalculator> playbackProgressCalculatorProvider;

  public MediaAnalyticsMapper_Factory(
      Provider<PlaybackProgressCalculator> playbackProgressCalculatorProvider) {
    this.playbackProgressCalculatorProvider = playbackProgressCalculatorProvider;
  }

  @Override
  public MediaAnalyticsMapper get() {
    // Every call builds a fresh mapper; whether the calculator itself is shared depends on how its
    // provider is bound.
    return newInstance(playbackProgressCalculatorProvider.get());
  }

  public static MediaAnalyticsMapper_Factory create(
      Provider<PlaybackProgressCalculator> playbackProgressCalculatorProvider) {
    return new MediaAnalyticsMapper_Factory(playbackProgressCalculatorProvider);
  }

  public static MediaAnalyticsMapper newInstance(
      PlaybackProgressCalculator playbackProgressCalculator) {
    return new MediaAnalyticsMapper(playbackProgressCalculator);
  }
}
