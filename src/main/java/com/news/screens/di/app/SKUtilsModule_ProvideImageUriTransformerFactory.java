/*
 * Supplies the ImageUriTransformer by calling the module's no-argument provideImageUriTransformer;
 * since it holds only the module, get() resolves no other bindings first.
 */
package com.news.screens.di.app;

import com.news.screens.transformer.ImageUriTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SKUtilsModule_ProvideImageUriTransformerFactory implements Factory<ImageUriTransformer> {
  private final SKUtilsModule module;

  public SKUtilsModule_ProvideImageUriTransformerFactory(SKUtilsModule module) {
    this.module = module;
  }

  @Override
  public ImageUriTransformer get() {
    // No caching happens here: repeated get() calls each invoke the module method, and the
    // Singleton scope noted in the metadata is not enforced by this class.
    return provideImageUriTransformer(module);
  }

  public static SKUtilsModule_ProvideImageUriTransformerFactory create(SKUtilsModule module) {
    return new SKUtilsModule_ProvideImageUriTransformerFactory(module);
  }

  public static ImageUriTransformer provideImageUriTransformer(SKUtilsModule instance) {
    // A null transformer from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideImageUriTransformer());
  }
}
