/*
 * Supplies an ImageLoader that the module's provideImageLoader builds from an ImageUriTransformer
 * drawn from its provider. get resolves the transformer and calls the module on every invocation,
 * and checkNotNullFromProvides throws if the module yields null. Nothing is cached in this class.
 */
package com.news.screens.di.app;

import com.news.screens.transformer.ImageUriTransformer;
import com.news.screens.ui.tools.ImageLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  /**
   * Provider of the transformer the loader receives; it is resolved inside get, not in the
   * constructor.
   */
  private final Provider<ImageUriTransformer> imageUriTransformerProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideImageLoaderFactory(
      ScreenKitDynamicProviderDefaultsModule module,
      Provider<ImageUriTransformer> imageUriTransformerProvider) {
    this.module = module;
    this.imageUriTransformerProvider = imageUriTransformerProvider;
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader(module, imageUriTransformerProvider.get());
  }

  /**
   * Static alias for the constructor, taking the same two arguments.
   */
  public static ScreenKitDynamicProviderDefaultsModule_ProvideImageLoaderFactory create(
      ScreenKitDynamicProviderDefaultsModule module,
      Provider<ImageUriTransformer> imageUriTransformerProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideImageLoaderFactory(module, imageUriTransformerProvider);
  }

  /**
   * Lets a caller that already holds a transformer skip the provider.
   */
  public static ImageLoader provideImageLoader(ScreenKitDynamicProviderDefaultsModule instance,
      ImageUriTransformer imageUriTransformer) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoader(imageUriTransformer));
  }
}
