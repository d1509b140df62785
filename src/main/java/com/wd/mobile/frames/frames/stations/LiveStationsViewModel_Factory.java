/*
 * Builds LiveStationsViewModel instances for a Dagger component. The ten dependency providers are
 * stored once, at construction. Each get() call then asks every provider for a value and passes
 * the values, in a fixed order, through newInstance to the view model's constructor. create is a
 * static shortcut to the constructor. newInstance lets a caller that already holds all ten
 * dependencies build the view model without providers. The stored providers are the only state, so
 * whether two view models share a dependency depends on how that dependency's provider scopes its
 * value.
 */
package com.wd.mobile.frames.frames.stations;

import com.zensario.login.domain.AuthenticationUseCase;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.analytics.GetMediaAnalyticsUseCase;
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase;
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;
import com.wd.mobile.core.domain.theatermetadata.repository.TheaterMetadataRepository;
import com.wd.mobile.player.adwizz.ObleNoUrlDecorationUseCase;
import com.wd.mobile.player.adwizz.AdStreamManager;
import com.wd.mobile.player.common.MediaServiceConnection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata carries no value and get() keeps no reference to what it builds, so nothing
 * is cached here: every request yields a new view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveStationsViewModel_Factory implements Factory<LiveStationsViewModel> {
  /**
   * Providers are kept rather than resolved values, so each dependency is fetched only when get()
   * runs, not when the factory is built.
   */
  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<TheaterMetadataRepository> theaterMetadataRepositoryProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider;

  private final Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider;

  private final Provider<MediaServiceConnection> mediaServiceConnectionProvider;

  private final Provider<AdStreamManager> adStreamManagerProvider;

  private final Provider<ObleNoUrlDecorationUseCase> obleNoUrlDecorationUseCaseProvider;

  private final Provider<GetMediaAnalyticsUseCase> getMediaAnalyticsUseCaseProvider;

  /**
   * The providers are stored as given and none is called here, so a provider that cannot supply a
   * value only fails once get() runs. The parameter order matches create and the view model's
   * constructor.
   */
  public LiveStationsViewModel_Factory(
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<TheaterMetadataRepository> theaterMetadataRepositoryProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<AdStreamManager> adStreamManagerProvider,
      Provider<ObleNoUrlDecorationUseCase> obleNoUrlDecorationUseCaseProvider,
      Provider<GetMediaAnalyticsUseCase> getMediaAnalyticsUseCaseProvider) {
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.theaterMetadataRepositoryProvider = theaterMetadataRepositoryProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.welredorPageTrackUseCaseProvider = welredorPageTrackUseCaseProvider;
    this.getAppMetaDataUseCaseProvider = getAppMetaDataUseCaseProvider;
    this.mediaServiceConnectionProvider = mediaServiceConnectionProvider;
    this.adStreamManagerProvider = adStreamManagerProvider;
    this.obleNoUrlDecorationUseCaseProvider = obleNoUrlDecorationUseCaseProvider;
    this.getMediaAnalyticsUseCaseProvider = getMediaAnalyticsUseCaseProvider;
  }

  @Override
  public LiveStationsViewModel get() {
    // Java evaluates these ten provider calls left to right before the constructor runs. Calling
    // get() twice yields two distinct view models, though the objects inside them may be the same
    // if a provider returns a cached value. A provider that throws stops construction before any
    // view model exists.
    return newInstance(analyticsTrackingUseCaseProvider.get(), userPreferencesRepositoryProvider.get(), theaterMetadataRepositoryProvider.get(), authenticationUseCaseProvider.get(), welredorPageTrackUseCaseProvider.get(), getAppMetaDataUseCaseProvider.get(), mediaServiceConnectionProvider.get(), adStreamManagerProvider.get(), obleNoUrlDecorationUseCaseProvider.get(), getMediaAnalyticsUseCaseProvider.get());
  }

  /**
   * This does the same as the constructor. The arguments are passed by position, so their order
   * must not change.
   */
  public static LiveStationsViewModel_Factory create(
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<TheaterMetadataRepository> theaterMetadataRepositoryProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<AdStreamManager> adStreamManagerProvider,
      Provider<ObleNoUrlDecorationUseCase> obleNoUrlDecorationUseCaseProvider,
      Provider<GetMediaAnalyticsUseCase> getMediaAnalyticsUseCaseProvider) {
    return new LiveStationsViewModel_Factory(analyticsTrackingUseCaseProvider, userPreferencesRepositoryProvider, theaterMetadataRepositoryProvider, authenticationUseCaseProvider, welredorPageTrackUseCaseProvider, getAppMetaDataUseCaseProvider, mediaServiceConnectionProvider, adStreamManagerProvider, obleNoUrlDecorationUseCaseProvider, getMediaAnalyticsUseCaseProvider);
  }

  /**
   * Builds the view model directly from ready values and skips the providers; get() delegates
   * here, so the constructor call is written in one place.
   */
  public static LiveStationsViewModel newInstance(AnalyticsTrackingUseCase analyticsTrackingUseCase,
      UserPreferencesRepository userPreferencesRepository,
      TheaterMetadataRepository theaterMetadataRepository,
      AuthenticationUseCase authenticationUseCase,
      WelredorPageTrackUseCase welredorPageTrackUseCase,
      GetAppMetaDataUseCase getAppMetaDataUseCase, MediaServiceConnection mediaServiceConnection,
      AdStreamManager adStreamManager, ObleNoUrlDecorationUseCase obleNoUrlDecorationUseCase,
      GetMediaAnalyticsUseCase getMediaAnalyticsUseCase) {
    return new LiveStationsViewModel(analyticsTrackingUseCase, userPreferencesRepository, theaterMetadataRepository, authenticationUseCase, welredorPageTrackUseCase, getAppMetaDataUseCase, mediaServiceConnection, adStreamManager, obleNoUrlDecorationUseCase, getMediaAnalyticsUseCase);
  }
}
