/*
 * Supplies a MediaModelTransform under the NewsKit qualifier straight from the module with no
 * other dependencies, so the factory holds only the module reference.
 */
package com.sylavel.newskit.audio.di;

import com.sylavel.newskit.audio.api.MediaModelTransform;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.sylavel.newskit.audio.di.NewsKit")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AudioDynamicProviderDefaultsModule_ProvideMediaModelTransformFactory implements Factory<MediaModelTransform> {
  private final AudioDynamicProviderDefaultsModule module;

  public AudioDynamicProviderDefaultsModule_ProvideMediaModelTransformFactory(
      AudioDynamicProviderDefaultsModule module) {
    this.module = module;
  }

  // Each call invokes the module's no-argument provideMediaModelTransform again; whether the same
  // transform comes back depends on the module, not on this factory.
  @Override
  public MediaModelTransform get() {
    return provideMediaModelTransform(module);
  }

  public static AudioDynamicProviderDefaultsModule_ProvideMediaModelTransformFactory create(
      AudioDynamicProviderDefaultsModule module) {
    return new AudioDynamicProviderDefaultsModule_ProvideMediaModelTransformFactory(module);
  }

  // Throws NullPointerException on a null module result, so this binding never supplies null.
  public static MediaModelTransform provideMediaModelTransform(
      AudioDynamicProviderDefaultsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaModelTransform());
  }
}
