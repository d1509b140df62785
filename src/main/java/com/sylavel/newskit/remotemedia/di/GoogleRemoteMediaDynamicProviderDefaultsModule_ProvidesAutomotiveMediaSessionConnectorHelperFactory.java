/*
 * Dagger factory for the GoogleRemoteMedia-qualified GoogleRemoteMediaSessionConnectorHelper, made
 * by the defaults module's providesAutomotiveMediaSessionConnectorHelper. Its four inputs, the
 * Application, ExoPlayer DefaultDataSourceFactory, MusicSource and model transform, stay behind
 * providers until get runs. get resolves them in order and hands them, with the stored module, to
 * the static helper. That helper calls the module method and rejects a null result.
 */
package com.sylavel.newskit.remotemedia.di;

import android.app.Application;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.sylavel.newskit.remotemedia.api.GoogleRemoteMediaModelTransform;
import com.sylavel.newskit.remotemedia.api.GoogleRemoteMediaSessionConnectorHelper;
import com.sylavel.newskit.remotemedia.library.MusicSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The GoogleRemoteMedia qualifier metadata means only injection points carrying that qualifier
 * receive this helper.
 */
@QualifierMetadata("com.sylavel.newskit.remotemedia.di.GoogleRemoteMedia")
@ScopeMetadata
@DaggerGenerated
public final class GoogleRemoteMediaDynamicProviderDefaultsModule_ProvidesAutomotiveMediaSessionConnectorHelperFactory implements Factory<GoogleRemoteMediaSessionConnectorHelper> {
  /**
   * Stored as an instance because the provides method is called on it; every get reuses this one
   * module.
   */
  private final GoogleRemoteMediaDynamicProviderDefaultsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<DefaultDataSourceFactory> defaultDataSourceFactoryProvider;

  private final Provider<MusicSource> mediaSourceProvider;

  private final Provider<GoogleRemoteMediaModelTransform> transformProvider;

  public GoogleRemoteMediaDynamicProviderDefaultsModule_ProvidesAutomotiveMediaSessionConnectorHelperFactory(
      GoogleRemoteMediaDynamicProviderDefaultsModule module,
      Provider<Application> applicationProvider,
      Provider<DefaultDataSourceFactory> defaultDataSourceFactoryProvider,
      Provider<MusicSource> mediaSourceProvider,
      Provider<GoogleRemoteMediaModelTransform> transformProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.defaultDataSourceFactoryProvider = defaultDataSourceFactoryProvider;
    this.mediaSourceProvider = mediaSourceProvider;
    this.transformProvider = transformProvider;
  }

  @Override
  public GoogleRemoteMediaSessionConnectorHelper get() {
    // Each get resolves all four providers afresh, left to right. An exception from one stops
    // construction before the module method is reached.
    return providesAutomotiveMediaSessionConnectorHelper(module, applicationProvider.get(), defaultDataSourceFactoryProvider.get(), mediaSourceProvider.get(), transformProvider.get());
  }

  /**
   * create only stores the module and providers; nothing is resolved until get.
   */
  public static GoogleRemoteMediaDynamicProviderDefaultsModule_ProvidesAutomotiveMediaSessionConnectorHelperFactory create(
      GoogleRemoteMediaDynamicProviderDefaultsModule module,
      Provider<Application> applicationProvider,
      Provider<DefaultDataSourceFactory> defaultDataSourceFactoryProvider,
      Provider<MusicSource> mediaSourceProvider,
      Provider<GoogleRemoteMediaModelTransform> transformProvider) {
    return new GoogleRemoteMediaDynamicProviderDefaultsModule_ProvidesAutomotiveMediaSessionConnectorHelperFactory(module, applicationProvider, defaultDataSourceFactoryProvider, mediaSourceProvider, transformProvider);
  }

  public static GoogleRemoteMediaSessionConnectorHelper providesAutomotiveMediaSessionConnectorHelper(
      GoogleRemoteMediaDynamicProviderDefaultsModule instance, Application application,
      DefaultDataSourceFactory defaultDataSourceFactory, MusicSource mediaSource,
      GoogleRemoteMediaModelTransform transform) {
    // checkNotNullFromProvides throws NullPointerException on a null module result, so get never
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesAutomotiveMediaSessionConnectorHelper(application, defaultDataSourceFactory, mediaSource, transform));
  }
}
