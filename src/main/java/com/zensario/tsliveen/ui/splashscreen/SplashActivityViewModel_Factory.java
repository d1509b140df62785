/*
 * Builds SplashActivityViewModel instances from six dependencies. The factory holds one provider
 * per dependency. get pulls a value from each provider and passes them to newInstance, which calls
 * the view model constructor. create and the constructor only store providers, so nothing is
 * resolved until get runs.
 */
package com.zensario.tsliveen.ui.splashscreen;

import com.zensario.tsliveen.ui.splashscreen.mapper.AppMetaDataToPresentationMapper;
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase;
import com.wd.mobile.core.domain.crashlytics.usecase.CrashlyticsTrackingUseCase;
import com.wd.mobile.core.domain.network.GetNetworkStatusUseCase;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;
import com.wd.mobile.marketing.domain.inappmessaging.usecase.EnableInAppMessagingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashActivityViewModel_Factory implements Factory<SplashActivityViewModel> {
  /**
   * Providers are kept rather than values, so dependency lookup happens on each get call and not
   * when the factory is built.
   */
  private final Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider;

  private final Provider<AppMetaDataToPresentationMapper> appMetaDataToPresentationMapperProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<GetNetworkStatusUseCase> getNetworkStatusUseCaseProvider;

  private final Provider<CrashlyticsTrackingUseCase> crashlyticsTrackingUseCaseProvider;

  private final Provider<EnableInAppMessagingUseCase> enableInAppMessagingUseCaseProvider;

  public SplashActivityViewModel_Factory(
      Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider,
      Provider<AppMetaDataToPresentationMapper> appMetaDataToPresentationMapperProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<GetNetworkStatusUseCase> getNetworkStatusUseCaseProvider,
      Provider<CrashlyticsTrackingUseCase> crashlyticsTrackingUseCaseProvider,
      Provider<EnableInAppMessagingUseCase> enableInAppMessagingUseCaseProvider) {
    // The providers are stored without null checks; a null provider shows up only later, as a
    // NullPointerException when get calls it.
    this.getAppMetaDataUseCaseProvider = getAppMetaDataUseCaseProvider;
    this.appMetaDataToPresentationMapperProvider = appMetaDataToPresentationMapperProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.getNetworkStatusUseCaseProvider = getNetworkStatusUseCaseProvider;
    this.crashlyticsTrackingUseCaseProvider = crashlyticsTrackingUseCaseProvider;
    this.enableInAppMessagingUseCaseProvider = enableInAppMessagingUseCaseProvider;
  }

  /**
   * Each call returns a new view model. Whether the six dependencies are shared or fresh depends
   * on how each provider was bound, not on this class.
   */
  @Override
  public SplashActivityViewModel get() {
    return newInstance(getAppMetaDataUseCaseProvider.get(), appMetaDataToPresentationMapperProvider.get(), userPreferencesRepositoryProvider.get(), getNetworkStatusUseCaseProvider.get(), crashlyticsTrackingUseCaseProvider.get(), enableInAppMessagingUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same parameter order. All six provider types
   * differ, so a swapped argument fails to compile.
   */
  public static SplashActivityViewModel_Factory create(
      Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider,
      Provider<AppMetaDataToPresentationMapper> appMetaDataToPresentationMapperProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<GetNetworkStatusUseCase> getNetworkStatusUseCaseProvider,
      Provider<CrashlyticsTrackingUseCase> crashlyticsTrackingUseCaseProvider,
      Provider<EnableInAppMessagingUseCase> enableInAppMessagingUseCaseProvider) {
    return new SplashActivityViewModel_Factory(getAppMetaDataUseCaseProvider, appMetaDataToPresentationMapperProvider, userPreferencesRepositoryProvider, getNetworkStatusUseCaseProvider, crashlyticsTrackingUseCaseProvider, enableInAppMessagingUseCaseProvider);
  }

  /**
   * Creates the view model directly from dependencies that are already resolved, skipping
   * providers. The argument order here must match the SplashActivityViewModel constructor.
   */
  public static SplashActivityViewModel newInstance(GetAppMetaDataUseCase getAppMetaDataUseCase,
      AppMetaDataToPresentationMapper appMetaDataToPresentationMapper,
      UserPreferencesRepository userPreferencesRepository,
      GetNetworkStatusUseCase getNetworkStatusUseCase,
      CrashlyticsTrackingUseCase crashlyticsTrackingUseCase,
      EnableInAppMessagingUseCase enableInAppMessagingUseCase) {
    return new SplashActivityViewModel(getAppMetaDataUseCase, appMetaDataToPresentationMapper, userPreferencesRepository, getNetworkStatusUseCase, crashlyticsTrackingUseCase, enableInAppMessagingUseCase);
  }
}
