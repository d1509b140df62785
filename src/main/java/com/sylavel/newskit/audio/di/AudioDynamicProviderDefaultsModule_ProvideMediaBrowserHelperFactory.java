/*
 * Supplies a MediaBrowserHelper under the NewsKit qualifier from the Application; get() fetches
 * the Application and passes it through the static provideMediaBrowserHelper to the module. The
 * media controller factory in this package takes a MediaBrowserHelper provider as input, and the
 * AudioService injector fills a MediaBrowserHelper field, so this type sits early in the audio
 * dependency chain.
 */
package com.sylavel.newskit.audio.di;

import android.app.Application;

import com.sylavel.newskit.audio.api.MediaBrowserHelper;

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
public final class AudioDynamicProviderDefaultsModule_ProvideMediaBrowserHelperFactory implements Factory<MediaBrowserHelper> {
  private final AudioDynamicProviderDefaultsModule module;

  private final Provider<Application> applicationProvider;

  public AudioDynamicProviderDefaultsModule_ProvideMediaBrowserHelperFactory(
      AudioDynamicProviderDefaultsModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  // Nothing is memoised: each call looks up the Application again and runs the module method
  // again.
  @Override
  public MediaBrowserHelper get() {
    return provideMediaBrowserHelper(module, applicationProvider.get());
  }

  public static AudioDynamicProviderDefaultsModule_ProvideMediaBrowserHelperFactory create(
      AudioDynamicProviderDefaultsModule module, Provider<Application> applicationProvider) {
    return new AudioDynamicProviderDefaultsModule_ProvideMediaBrowserHelperFactory(module, applicationProvider);
  }

  // Throws NullPointerException rather than return null when the module yields null.
  public static MediaBrowserHelper provideMediaBrowserHelper(
      AudioDynamicProviderDefaultsModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaBrowserHelper(application));
  }
}
