/*
 * Supplies WDOnAirParamsToPresentationMapper objects. The factory keeps a provider for the Glide
 * image loader, and every get() takes a loader from it and builds a new mapper through
 * newInstance.
 */
package com.wd.mobile.frames.frames.onairoverview.mapper;

import com.wd.mobile.frames.common.tools.WDGlideImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WDOnAirParamsToPresentationMapper_Factory implements Factory<WDOnAirParamsToPresentationMapper> {
  private final Provider<WDGlideImageLoader> imageLoaderProvider;

  public WDOnAirParamsToPresentationMapper_Factory(
      Provider<WDGlideImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static WDOnAirParamsToPresentationMapper_Factory create(
      Provider<WDGlideImageLoader> imageLoaderProvider) {
    return new WDOnAirParamsToPresentationMapper_Factory(imageLoaderProvider);
  }

  /**
   * Usable without a provider when the image loader is already at hand.
   */
  public static WDOnAirParamsToPresentationMapper newInstance(WDGlideImageLoader imageLoader) {
    return new WDOnAirParamsToPresentationMapper(imageLoader);
  }

  @Override
  public WDOnAirParamsToPresentationMapper get() {
    return newInstance(imageLoaderProvider.get());
  }
}
