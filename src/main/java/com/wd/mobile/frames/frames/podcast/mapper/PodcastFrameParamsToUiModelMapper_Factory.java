/*
 * Creates PodcastFrameParamsToUiModelMapper objects. The factory holds a provider of
 * WDPodcastImageLoader, and get() takes one loader from it and constructs a new mapper through
 * newInstance.
 */
package com.wd.mobile.frames.frames.podcast.mapper;

import com.wd.mobile.frames.common.tools.WDPodcastImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PodcastFrameParamsToUiModelMapper_Factory implements Factory<PodcastFrameParamsToUiModelMapper> {
  private final Provider<WDPodcastImageLoader> imageLoaderProvider;

  public PodcastFrameParamsToUiModelMapper_Factory(
      Provider<WDPodcastImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static PodcastFrameParamsToUiModelMapper_Factory create(
      Provider<WDPodcastImageLoader> imageLoaderProvider) {
    return new PodcastFrameParamsToUiModelMapper_Factory(imageLoaderProvider);
  }

  /**
   * Builds the mapper from a loader the caller already has, bypassing the provider.
   */
  public static PodcastFrameParamsToUiModelMapper newInstance(WDPodcastImageLoader imageLoader) {
    return new PodcastFrameParamsToUiModelMapper(imageLoader);
  }

  @Override
  public PodcastFrameParamsToUiModelMapper get() {
    return newInstance(imageLoaderProvider.get());
  }
}
