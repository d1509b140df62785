/*
 * Delivers ImageLoader instances to dependents by forwarding get to the static
 * providesImageLoader. The static path and the instance path run the same call and null check, so
 * for a given module both behave alike.
 */
package com.news.screens.di.app;

import com.news.screens.ui.tools.ImageLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory implements Factory<ImageLoader> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory(
      ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public ImageLoader get() {
    return providesImageLoader(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory create(
      ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesImageLoaderFactory(module);
  }

  public static ImageLoader providesImageLoader(ScreenKitDynamicProviderModule module) {
    // A module that returns null here causes NullPointerException during injection rather than
    // leaving a null ImageLoader in the consumer.
    return Preconditions.checkNotNullFromProvides(module.providesImageLoader());
  }
}
