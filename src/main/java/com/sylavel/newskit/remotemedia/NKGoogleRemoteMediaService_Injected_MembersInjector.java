/*
 * Dagger members injector that fills four fields of NKGoogleRemoteMediaService.Injected by direct
 * assignment: the music source, package validator, data source factory and media model transform.
 * injectMembers resolves each provider once per call, in that order, and passes each result to a
 * static setter for that field. The setters are public, so a single field can be set on its own.
 * The target fields must be non-private because they are written from outside their class. Field
 * injection runs on an instance that has already been constructed.
 */
package com.sylavel.newskit.remotemedia;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.sylavel.newskit.remotemedia.api.GoogleRemoteMediaModelTransform;
import com.sylavel.newskit.remotemedia.library.MusicSource;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NKGoogleRemoteMediaService_Injected_MembersInjector implements MembersInjector<NKGoogleRemoteMediaService.Injected> {
  /**
   * Each provider stays unresolved until injectMembers runs, so building the injector creates none
   * of the four objects.
   */
  private final Provider<MusicSource> mediaSourceProvider;

  private final Provider<PackageValidator> packageValidatorProvider;

  private final Provider<DefaultDataSourceFactory> defaultDataSourceFactoryProvider;

  private final Provider<GoogleRemoteMediaModelTransform> mediaModelTransformProvider;

  public NKGoogleRemoteMediaService_Injected_MembersInjector(
      Provider<MusicSource> mediaSourceProvider,
      Provider<PackageValidator> packageValidatorProvider,
      Provider<DefaultDataSourceFactory> defaultDataSourceFactoryProvider,
      Provider<GoogleRemoteMediaModelTransform> mediaModelTransformProvider) {
    this.mediaSourceProvider = mediaSourceProvider;
    this.packageValidatorProvider = packageValidatorProvider;
    this.defaultDataSourceFactoryProvider = defaultDataSourceFactoryProvider;
    this.mediaModelTransformProvider = mediaModelTransformProvider;
  }

  public static MembersInjector<NKGoogleRemoteMediaService.Injected> create(
      Provider<MusicSource> mediaSourceProvider,
      Provider<PackageValidator> packageValidatorProvider,
      Provider<DefaultDataSourceFactory> defaultDataSourceFactoryProvider,
      Provider<GoogleRemoteMediaModelTransform> mediaModelTransformProvider) {
    return new NKGoogleRemoteMediaService_Injected_MembersInjector(mediaSourceProvider, packageValidatorProvider, defaultDataSourceFactoryProvider, mediaModelTransformProvider);
  }

  @Override
  public void injectMembers(NKGoogleRemoteMediaService.Injected instance) {
    // Values are resolved on every call, so injecting two instances calls each provider twice.
    // Whether the two instances share an object depends on the provider.
    injectMediaSource(instance, mediaSourceProvider.get());
    injectPackageValidator(instance, packageValidatorProvider.get());
    injectDefaultDataSourceFactory(instance, defaultDataSourceFactoryProvider.get());
    injectMediaModelTransform(instance, mediaModelTransformProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this static setter writes.
   */
  @InjectedFieldSignature("com.sylavel.newskit.remotemedia.NKGoogleRemoteMediaService.Injected.mediaSource")
  public static void injectMediaSource(NKGoogleRemoteMediaService.Injected instance,
      MusicSource mediaSource) {
    // Plain assignment with no null check, so a null from the provider lands in the field
    // unchanged.
    instance.mediaSource = mediaSource;
  }

  @InjectedFieldSignature("com.sylavel.newskit.remotemedia.NKGoogleRemoteMediaService.Injected.packageValidator")
  public static void injectPackageValidator(NKGoogleRemoteMediaService.Injected instance,
      PackageValidator packageValidator) {
    instance.packageValidator = packageValidator;
  }

  @InjectedFieldSignature("com.sylavel.newskit.remotemedia.NKGoogleRemoteMediaService.Injected.defaultDataSourceFactory")
  public static void injectDefaultDataSourceFactory(NKGoogleRemoteMediaService.Injected instance,
      DefaultDataSourceFactory defaultDataSourceFactory) {
    instance.defaultDataSourceFactory = defaultDataSourceFactory;
  }

  @InjectedFieldSignature("com.sylavel.newskit.remotemedia.NKGoogleRemoteMediaService.Injected.mediaModelTransform")
  public static void injectMediaModelTransform(NKGoogleRemoteMediaService.Injected instance,
      GoogleRemoteMediaModelTransform mediaModelTransform) {
    instance.mediaModelTransform = mediaModelTransform;
  }
}
