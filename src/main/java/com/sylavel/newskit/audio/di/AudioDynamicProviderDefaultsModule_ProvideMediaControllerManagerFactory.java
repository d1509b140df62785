/*
 * Supplies a MediaControllerManager under the NewsKit qualifier, which the module builds from the
 * Application and a MediaBrowserHelper. The MediaBrowserHelper input is the same type the sibling
 * MediaBrowserHelper factory supplies, so getting a manager can also trigger building a browser
 * helper, depending on how that provider is bound.
 */
package com.sylavel.newskit.audio.di;

import android.app.Application;

import com.sylavel.newskit.audio.api.MediaBrowserHelper;
import com.sylavel.newskit.audio.api.MediaControllerManager;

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
public final class AudioDynamicProviderDefaultsModule_ProvideMediaControllerManagerFactory implements Factory<MediaControllerManager> {
  private final AudioDynamicProviderDefaultsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<MediaBrowserHelper> mediaBrowserHelperProvider;

  public AudioDynamicProviderDefaultsModule_ProvideMediaControllerManagerFactory(
      AudioDynamicProviderDefaultsModule module, Provider<Application> applicationProvider,
      Provider<MediaBrowserHelper> mediaBrowserHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.mediaBrowserHelperProvider = mediaBrowserHelperProvider;
  }

  // Arguments are resolved left to right, Application before MediaBrowserHelper, so a failure
  // building the browser helper surfaces only after the Application lookup has run; nothing is
  // cached between calls.
  @Override
  public MediaControllerManager get() {
    return provideMediaControllerManager(module, applicationProvider.get(), mediaBrowserHelperProvider.get());
  }

  public static AudioDynamicProviderDefaultsModule_ProvideMediaControllerManagerFactory create(
      AudioDynamicProviderDefaultsModule module, Provider<Application> applicationProvider,
      Provider<MediaBrowserHelper> mediaBrowserHelperProvider) {
    return new AudioDynamicProviderDefaultsModule_ProvideMediaControllerManagerFactory(module, applicationProvider, mediaBrowserHelperProvider);
  }

  // A null from the module method becomes a NullPointerException here, so consumers of this
  // binding can rely on a non-null manager.
  public static MediaControllerManager provideMediaControllerManager(
      AudioDynamicProviderDefaultsModule instance, Application application,
      MediaBrowserHelper mediaBrowserHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaControllerManager(application, mediaBrowserHelper));
  }
}
