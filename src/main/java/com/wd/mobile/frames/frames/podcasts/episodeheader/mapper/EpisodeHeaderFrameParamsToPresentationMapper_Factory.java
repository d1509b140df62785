/*
 * Builds EpisodeHeaderFrameParamsToPresentationMapper instances for Dagger from a stored provider
 * of WDGlideImageLoader. The provider is read lazily: create() only wraps it in a factory, and
 * each get() asks it for a loader and passes that loader to newInstance.
 */
package com.wd.mobile.frames.frames.podcasts.episodeheader.mapper;

import com.wd.mobile.frames.common.tools.WDGlideImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpisodeHeaderFrameParamsToPresentationMapper_Factory implements Factory<EpisodeHeaderFrameParamsToPresentationMapper> {
  private final Provider<WDGlideImageLoader> imageLoaderProvider;

  public EpisodeHeaderFrameParamsToPresentationMapper_Factory(
      Provider<WDGlideImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public EpisodeHeaderFrameParamsToPresentationMapper get() {
    // Builds a new mapper on every call, so whether mappers share a loader depends only on what
    // the provider returns from each get().
    return newInstance(imageLoaderProvider.get());
  }

  public static EpisodeHeaderFrameParamsToPresentationMapper_Factory create(
      Provider<WDGlideImageLoader> imageLoaderProvider) {
    return new EpisodeHeaderFrameParamsToPresentationMapper_Factory(imageLoaderProvider);
  }

  public static EpisodeHeaderFrameParamsToPresentationMapper newInstance(
      WDGlideImageLoader imageLoader) {
    return new EpisodeHeaderFrameParamsToPresentationMapper(imageLoader);
  }
}
