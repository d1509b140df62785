/*
 * Supplies SettingFrameParamsMapper objects to the Dagger graph, building each one from a
 * WDGlideImageLoader taken from the provider that was stored at construction.
 */
package com.zensario.tsliveen.frames.setting.mapper;

import com.wd.mobile.frames.common.tools.WDGlideImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingFrameParamsMapper_Factory implements Factory<SettingFrameParamsMapper> {
  private final Provider<WDGlideImageLoader> imageLoaderProvider;

  public SettingFrameParamsMapper_Factory(Provider<WDGlideImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public SettingFrameParamsMapper get() {
    // The provider is asked again on each get call, and every call builds a new mapper.
    return newInstance(imageLoaderProvider.get());
  }

  public static SettingFrameParamsMapper_Factory create(
      Provider<WDGlideImageLoader> imageLoaderProvider) {
    return new SettingFrameParamsMapper_Factory(imageLoaderProvider);
  }

  public static SettingFrameParamsMapper newInstance(WDGlideImageLoader imageLoader) {
    return new SettingFrameParamsMapper(imageLoader);
  }
}
