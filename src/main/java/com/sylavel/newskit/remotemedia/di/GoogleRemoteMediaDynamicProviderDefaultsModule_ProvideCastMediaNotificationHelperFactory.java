/*
 * Dagger factory for the GoogleRemoteMedia-qualified MediaNotificationHelper built by the defaults
 * module's provideCastMediaNotificationHelper. The module instance is held directly. Its five
 * inputs, the Application, GoogleRemoteMediaConfig, VersionChecker, AudioIntentHelper and
 * ImageLoader, stay behind providers until get runs. get resolves them in parameter order and
 * routes through the static helper, which can also be called by anyone already holding the
 * dependencies.
 */
package com.sylavel.newskit.remotemedia.di;

import android.app.Application;

import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.util.versions.VersionChecker;
import com.sylavel.newskit.audio.api.AudioIntentHelper;
import com.sylavel.newskit.audio.api.MediaNotificationHelper;
import com.sylavel.newskit.remotemedia.GoogleRemoteMediaConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata("com.sylavel.newskit.remotemedia.di.GoogleRemoteMedia")
@ScopeMetadata
@DaggerGenerated
public final class GoogleRemoteMediaDynamicProviderDefaultsModule_ProvideCastMediaNotificationHelperFactory implements Factory<MediaNotificationHelper> {
  /**
   * The module is a concrete instance rather than a provider, because
   * provideCastMediaNotificationHelper is an instance method called on it.
   */
  private final GoogleRemoteMediaDynamicProviderDefaultsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<GoogleRemoteMediaConfig> configProvider;

  private final Provider<VersionChecker> versionCheckerProvider;

  private final Provider<AudioIntentHelper> intentHelperProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public GoogleRemoteMediaDynamicProviderDefaultsModule_ProvideCastMediaNotificationHelperFactory(
      GoogleRemoteMediaDynamicProviderDefaultsModule module,
      Provider<Application> applicationProvider,
      Provider<GoogleRemoteMediaConfig> configProvider,
      Provider<VersionChecker> versionCheckerProvider,
      Provider<AudioIntentHelper> intentHelperProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
    this.versionCheckerProvider = versionCheckerProvider;
    this.intentHelperProvider = intentHelperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public MediaNotificationHelper get() {
    // Each provider is called once per get, left to right. A dependency that throws stops
    // construction before the module method runs.
    return provideCastMediaNotificationHelper(module, applicationProvider.get(), configProvider.get(), versionCheckerProvider.get(), intentHelperProvider.get(), imageLoaderProvider.get());
  }

  /**
   * create only wraps its arguments; no dependency is resolved until get.
   */
  public static GoogleRemoteMediaDynamicProviderDefaultsModule_ProvideCastMediaNotificationHelperFactory create(
      GoogleRemoteMediaDynamicProviderDefaultsModule module,
      Provider<Application> applicationProvider,
      Provider<GoogleRemoteMediaConfig> configProvider,
      Provider<VersionChecker> versionCheckerProvider,
      Provider<AudioIntentHelper> intentHelperProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new GoogleRemoteMediaDynamicProviderDefaultsModule_ProvideCastMediaNotificationHelperFactory(module, applicationProvider, configProvider, versionCheckerProvider, intentHelperProvider, imageLoaderProvider);
  }

  public static MediaNotificationHelper provideCastMediaNotificationHelper(
      GoogleRemoteMediaDynamicProviderDefaultsModule instance, Application application,
      GoogleRemoteMediaConfig config, VersionChecker versionChecker,
      AudioIntentHelper intentHelper, ImageLoader imageLoader) {
    // A null from the module method raises NullPointerException here, so callers of get never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideCastMediaNotificationHelper(application, config, versionChecker, intentHelper, imageLoader));
  }
}
