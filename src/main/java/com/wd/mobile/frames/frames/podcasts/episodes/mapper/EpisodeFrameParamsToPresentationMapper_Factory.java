/*
 * Supplies EpisodeFrameParamsToPresentationMapper instances to Dagger from a stored provider of
 * WDGlideImageLoader. Each get() fetches a loader from that provider and builds a new mapper
 * around it through newInstance. create() only wraps the provider in a factory.
 */
package com.wd.mobile.frames.frames.podcasts.episodes.mapper;

import com.wd.mobile.frames.common.tools.WDGlideImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpisodeFrameParamsToPresentationMapper_Factory implements Factory<EpisodeFrameParamsToPresentationMapper> {
  private final Provider<WDGlideImageLoader> imageLoaderProvider;

  public EpisodeFrameParamsToPresentationMapper_Factory(
      Provider<WDGlideImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public EpisodeFrameParamsToPresentationMapper get() {
    return newInstance(imageLoaderProvider.get());
  }

  public static EpisodeFrameParamsToPresentationMapper_Factory create(
      Provider<WDGlideImageLoader> imageLoaderProvider) {
    return new EpisodeFrameParamsToPresentationMapper_Factory(imageLoaderProvider);
  }

  /**
   * Builds the mapper from a loader the caller already holds, without going through the provider.
   */
  public static EpisodeFrameParamsToPresentationMapper newInstance(
      WDGlideImageLoader imageLoader) {
    return new EpisodeFrameParamsToPresentationMapper(imageLoader);
  }
}
