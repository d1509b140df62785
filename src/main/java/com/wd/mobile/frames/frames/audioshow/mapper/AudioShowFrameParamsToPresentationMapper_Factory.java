/*
 * Builds AudioShowFrameParamsToPresentationMapper objects for Dagger from three dependencies: a
 * ColorParser, a WDGlideImageLoader and a WDGlideRoundImageLoader. Each get() call reads all three
 * providers and hands the values to the mapper's constructor through newInstance(), so every
 * request makes a new mapper. create() returns a new factory on every call, holding the given
 * providers.
 */
package com.wd.mobile.frames.frames.audioshow.mapper;

import com.wd.mobile.frames.common.tools.ColorParser;
import com.wd.mobile.frames.common.tools.WDGlideImageLoader;
import com.wd.mobile.frames.common.tools.WDGlideRoundImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioShowFrameParamsToPresentationMapper_Factory implements Factory<AudioShowFrameParamsToPresentationMapper> {
  private final Provider<ColorParser> colorParserProvider;

  private final Provider<WDGlideImageLoader> imageLoaderProvider;

  private final Provider<WDGlideRoundImageLoader> roundImageLoaderProvider;

  public AudioShowFrameParamsToPresentationMapper_Factory(
      Provider<ColorParser> colorParserProvider, Provider<WDGlideImageLoader> imageLoaderProvider,
      Provider<WDGlideRoundImageLoader> roundImageLoaderProvider) {
    this.colorParserProvider = colorParserProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.roundImageLoaderProvider = roundImageLoaderProvider;
  }

  @Override
  public AudioShowFrameParamsToPresentationMapper get() {
    // Providers are read in constructor order: colour parser, image loader, then round image
    // loader. The argument order must match the mapper's constructor.
    return newInstance(colorParserProvider.get(), imageLoaderProvider.get(), roundImageLoaderProvider.get());
  }

  public static AudioShowFrameParamsToPresentationMapper_Factory create(
      Provider<ColorParser> colorParserProvider, Provider<WDGlideImageLoader> imageLoaderProvider,
      Provider<WDGlideRoundImageLoader> roundImageLoaderProvider) {
    return new AudioShowFrameParamsToPresentationMapper_Factory(colorParserProvider, imageLoaderProvider, roundImageLoaderProvider);
  }

  /**
   * Can be called directly to build the mapper from ready values, without any providers.
   */
  public static AudioShowFrameParamsToPresentationMapper newInstance(ColorParser colorParser, WDGlideImageLoader imageLoader, WDGlideRoundImageLoader roundImageLoader) {
    return new AudioShowFrameParamsToPresentationMapper(colorParser, imageLoader, roundImageLoader);
  }
}
