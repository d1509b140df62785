/*
 * Builds LiveGameFrameParamsToPresentationMapper objects: get() pulls an image loader from the
 * stored provider and hands it to newInstance, which calls the mapper's constructor.
 */
package com.wd.mobile.frames.frames.livegame.mapper;

import com.wd.mobile.frames.common.tools.WDGlideImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveGameFrameParamsToPresentationMapper_Factory implements Factory<LiveGameFrameParamsToPresentationMapper> {
  private final Provider<WDGlideImageLoader> imageLoaderProvider;

  public LiveGameFrameParamsToPresentationMapper_Factory(
      Provider<WDGlideImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public LiveGameFrameParamsToPresentationMapper get() {
    // Each get() builds a new mapper; whether the image loader is shared between mappers depends
    // on the provider.
    return newInstance(imageLoaderProvider.get());
  }

  public static LiveGameFrameParamsToPresentationMapper_Factory create(
      Provider<WDGlideImageLoader> imageLoaderProvider) {
    return new LiveGameFrameParamsToPresentationMapper_Factory(imageLoaderProvider);
  }

  /**
   * Builds a mapper from an image loader the caller already holds, with no provider involved.
   */
  public static LiveGameFrameParamsToPresentationMapper newInstance(WDGlideImageLoader imageLoader) {
    return new LiveGameFrameParamsToPresentationMapper(imageLoader);
  }
}
