/*
 * Supplies the VideoUriTransformer by calling the module's no-argument provideVideoUriTransformer;
 * since it holds only the module, get() resolves no other bindings first.
 */
package com.news.screens.di.app;

import com.news.screens.transformer.VideoUriTransformer;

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
public final class SKUtilsModule_ProvideVideoUriTransformerFactory implements Factory<VideoUriTransformer> {
  private final SKUtilsModule module;

  public SKUtilsModule_ProvideVideoUriTransformerFactory(SKUtilsModule module) {
    this.module = module;
  }

  @Override
  public VideoUriTransformer get() {
    // Repeated get() calls each invoke the module method; the Singleton scope noted in the
    // metadata is not enforced by this class.
    return provideVideoUriTransformer(module);
  }

  public static SKUtilsModule_ProvideVideoUriTransformerFactory create(SKUtilsModule module) {
    return new SKUtilsModule_ProvideVideoUriTransformerFactory(module);
  }

  public static VideoUriTransformer provideVideoUriTransformer(SKUtilsModule instance) {
    // A null transformer from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoUriTransformer());
  }
}
