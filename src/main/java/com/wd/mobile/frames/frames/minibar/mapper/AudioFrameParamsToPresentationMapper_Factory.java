/*
 * Builds AudioFrameParamsToPresentationMapper instances for a dependency injection graph. Three
 * providers, for the Android Context, the Glide image loader and Gson, are held from construction.
 * Each get() call pulls one value from each provider and passes them to the mapper constructor
 * through newInstance.
 */
package com.wd.mobile.frames.frames.minibar.mapper;

import android.content.Context;

import com.google.gson.Gson;
import com.wd.mobile.frames.common.tools.WDGlideImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioFrameParamsToPresentationMapper_Factory implements Factory<AudioFrameParamsToPresentationMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<WDGlideImageLoader> imageLoaderProvider;

  private final Provider<Gson> gsonProvider;

  public AudioFrameParamsToPresentationMapper_Factory(Provider<Context> contextProvider,
      Provider<WDGlideImageLoader> imageLoaderProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.gsonProvider = gsonProvider;
  }

  public static AudioFrameParamsToPresentationMapper_Factory create(
      Provider<Context> contextProvider, Provider<WDGlideImageLoader> imageLoaderProvider,
      Provider<Gson> gsonProvider) {
    return new AudioFrameParamsToPresentationMapper_Factory(contextProvider, imageLoaderProvider, gsonProvider);
  }

  /**
   * Constructs the mapper from dependencies the caller has already resolved, so no providers are
   * needed.
   */
  public static AudioFrameParamsToPresentationMapper newInstance(Context context,
      WDGlideImageLoader imageLoader, Gson gson) {
    return new AudioFrameParamsToPresentationMapper(context, imageLoader, gson);
  }

  @Override
  public AudioFrameParamsToPresentationMapper get() {
    // Each call builds a new mapper. The providers are asked in constructor argument order, and
    // whether the dependencies are shared or new depends on each provider's own scoping.
    return newInstance(contextProvider.get(), imageLoaderProvider.get(), gsonProvider.get());
  }
}
