/*
 * Supplies an AudioHelper under the NewsKit qualifier, built by the module from the Application
 * and an ImageLoader. The module instance and both providers are stored at construction; get()
 * resolves the Application first and the ImageLoader second, then passes both through the static
 * provideAudioHelper.
 */
package com.sylavel.newskit.audio.di;

import android.app.Application;

import com.news.screens.ui.tools.ImageLoader;
import com.sylavel.newskit.audio.api.AudioHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.sylavel.newskit.audio.di.NewsKit")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AudioDynamicProviderDefaultsModule_ProvideAudioHelperFactory implements Factory<AudioHelper> {
  private final AudioDynamicProviderDefaultsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public AudioDynamicProviderDefaultsModule_ProvideAudioHelperFactory(
      AudioDynamicProviderDefaultsModule module,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  // Each call repeats both lookups and the module call, so two calls may return different
  // AudioHelper objects unless the module or an outer binding shares one.
  @Override
  public AudioHelper get() {
    return provideAudioHelper(module, applicationProvider.get(), imageLoaderProvider.get());
  }

  public static AudioDynamicProviderDefaultsModule_ProvideAudioHelperFactory create(
      AudioDynamicProviderDefaultsModule module, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new AudioDynamicProviderDefaultsModule_ProvideAudioHelperFactory(module, applicationProvider, imageLoaderProvider);
  }

  // Usable without a factory instance when the caller already holds the module and both arguments;
  // a null from the module raises a NullPointerException instead of being returned.
  public static AudioHelper provideAudioHelper(AudioDynamicProviderDefaultsModule instance,
      Application application, ImageLoader imageLoader) {
    return Preconditions.checkNotNullFromProvides(instance.provideAudioHelper(application, imageLoader));
  }
}
