/*
 * Dagger factory that supplies the GoogleRemoteMedia-qualified MediaBrowserHelper by calling the
 * defaults module's provideMediaBrowserHelper with the Application resolved on each get.
 */
package com.sylavel.newskit.remotemedia.di;

import android.app.Application;

import com.sylavel.newskit.audio.api.MediaBrowserHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata("com.sylavel.newskit.remotemedia.di.GoogleRemoteMedia")
@ScopeMetadata
@DaggerGenerated
public final class GoogleRemoteMediaDynamicProviderDefaultsModule_ProvideMediaBrowserHelperFactory implements Factory<MediaBrowserHelper> {
  /**
   * Kept as an instance because provideMediaBrowserHelper is called on it.
   */
  private final GoogleRemoteMediaDynamicProviderDefaultsModule module;

  private final Provider<Application> applicationProvider;

  public GoogleRemoteMediaDynamicProviderDefaultsModule_ProvideMediaBrowserHelperFactory(
      GoogleRemoteMediaDynamicProviderDefaultsModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MediaBrowserHelper get() {
    // The Application provider is resolved on every get. The module decides whether the returned
    // helper is new or shared.
    return provideMediaBrowserHelper(module, applicationProvider.get());
  }

  /**
   * Static create only stores its arguments, so building the factory resolves no dependency.
   */
  public static GoogleRemoteMediaDynamicProviderDefaultsModule_ProvideMediaBrowserHelperFactory create(
      GoogleRemoteMediaDynamicProviderDefaultsModule module,
      Provider<Application> applicationProvider) {
    return new GoogleRemoteMediaDynamicProviderDefaultsModule_ProvideMediaBrowserHelperFactory(module, applicationProvider);
  }

  public static MediaBrowserHelper provideMediaBrowserHelper(
      GoogleRemoteMediaDynamicProviderDefaultsModule instance, Application application) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException
    // instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaBrowserHelper(application));
  }
}
