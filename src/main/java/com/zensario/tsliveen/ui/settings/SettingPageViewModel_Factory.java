/*
 * Builds SettingPageViewModel objects from seventeen dependencies, holding one javax.inject
 * Provider per constructor argument and resolving none of them until get() is called. create() and
 * the constructor only store the providers. get() pulls one value from each provider in
 * constructor order and hands them to newInstance(), which calls the SettingPageViewModel
 * constructor. Nothing is cached between calls, so every get() produces a new view model. Whether
 * its arguments are new or shared instances depends on how each provider is bound.
 */
package com.zensario.tsliveen.ui.settings;

import com.zensario.login.data.models.AuthConfig;
import com.zensario.login.domain.AuthenticationUseCase;
import com.tealium.library.Tealium;
import com.wd.mobile.core.domain.aaid.usecase.GoogleAdvertisementIdUseCase;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.analytics.GetContactPreferencesTrackingInfoUseCase;
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase;
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig;
import com.wd.mobile.core.domain.authUrls.AuthenticationUrls;
import com.wd.mobile.core.domain.common.BrandMapper;
import com.wd.mobile.core.domain.common.ConfigRepository;
import com.wd.mobile.core.domain.deviceInfo.usecase.GetAppVersionUseCase;
import com.wd.mobile.core.domain.deviceInfo.usecase.GetInstallationIdUseCase;
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;
import com.wd.mobile.core.domain.user.usecase.UserUseCase;
import com.wd.mobile.player.common.MediaServiceConnection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope annotation carries no scope name, and get() always goes through newInstance(), so this
 * factory never reuses a view model it built earlier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingPageViewModel_Factory implements Factory<SettingPageViewModel> {
  /**
   * Providers are stored instead of resolved values so that each dependency is looked up only when
   * a view model is requested. Nothing in this class checks for null, so a null from any provider
   * goes straight into the SettingPageViewModel constructor.
   */
  private final Provider<Tealium> tealiumProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<GoogleAdvertisementIdUseCase> googleAdvertisementIdUseCaseProvider;

  private final Provider<GetContactPreferencesTrackingInfoUseCase> getContactPreferencesTrackingInfoUseCaseProvider;

  private final Provider<GetAppVersionUseCase> getAppVersionUseCaseProvider;

  private final Provider<GetInstallationIdUseCase> getInstallationIdUseCaseProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<MediaServiceConnection> mediaServiceConnectionProvider;

  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  private final Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider;

  private final Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider;

  private final Provider<BrandMapper> brandMapperProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<AuthenticationUrls> authenticationUrlsProvider;

  private final Provider<FeatureConfig> featureConfigProvider;

  /**
   * Each argument is stored unchanged with no validation. Every provider type is distinct, so
   * passing arguments in the wrong order fails to compile rather than silently swapping
   * dependencies.
   */
  public SettingPageViewModel_Factory(Provider<Tealium> tealiumProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<GoogleAdvertisementIdUseCase> googleAdvertisementIdUseCaseProvider,
      Provider<GetContactPreferencesTrackingInfoUseCase> getContactPreferencesTrackingInfoUseCaseProvider,
      Provider<GetAppVersionUseCase> getAppVersionUseCaseProvider,
      Provider<GetInstallationIdUseCase> getInstallationIdUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<BrandMapper> brandMapperProvider, Provider<ConfigRepository> configRepositoryProvider,
      Provider<AuthenticationUrls> authenticationUrlsProvider,
      Provider<FeatureConfig> featureConfigProvider) {
    this.tealiumProvider = tealiumProvider;
    this.authConfigProvider = authConfigProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.googleAdvertisementIdUseCaseProvider = googleAdvertisementIdUseCaseProvider;
    this.getContactPreferencesTrackingInfoUseCaseProvider = getContactPreferencesTrackingInfoUseCaseProvider;
    this.getAppVersionUseCaseProvider = getAppVersionUseCaseProvider;
    this.getInstallationIdUseCaseProvider = getInstallationIdUseCaseProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.mediaServiceConnectionProvider = mediaServiceConnectionProvider;
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
    this.getPageTrackingMapProvider = getPageTrackingMapProvider;
    this.welredorPageTrackUseCaseProvider = welredorPageTrackUseCaseProvider;
    this.brandMapperProvider = brandMapperProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.authenticationUrlsProvider = authenticationUrlsProvider;
    this.featureConfigProvider = featureConfigProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are queried in field order, from
   * tealium through featureConfig. If one of them throws, the later providers are not queried and
   * no view model is created.
   */
  @Override
  public SettingPageViewModel get() {
    return newInstance(tealiumProvider.get(), authConfigProvider.get(), authenticationUseCaseProvider.get(), googleAdvertisementIdUseCaseProvider.get(), getContactPreferencesTrackingInfoUseCaseProvider.get(), getAppVersionUseCaseProvider.get(), getInstallationIdUseCaseProvider.get(), userPreferencesRepositoryProvider.get(), userUseCaseProvider.get(), mediaServiceConnectionProvider.get(), analyticsTrackingUseCaseProvider.get(), getPageTrackingMapProvider.get(), welredorPageTrackUseCaseProvider.get(), brandMapperProvider.get(), configRepositoryProvider.get(), authenticationUrlsProvider.get(), featureConfigProvider.get());
  }

  /**
   * Static entry point with the same parameter list as the constructor. Keeping create() lets
   * callers build the factory without using its constructor directly. Adding or removing a
   * SettingPageViewModel dependency means changing the fields, both parameter lists, get() and
   * newInstance() together.
   */
  public static SettingPageViewModel_Factory create(Provider<Tealium> tealiumProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<GoogleAdvertisementIdUseCase> googleAdvertisementIdUseCaseProvider,
      Provider<GetContactPreferencesTrackingInfoUseCase> getContactPreferencesTrackingInfoUseCaseProvider,
      Provider<GetAppVersionUseCase> getAppVersionUseCaseProvider,
      Provider<GetInstallationIdUseCase> getInstallationIdUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<BrandMapper> brandMapperProvider, Provider<ConfigRepository> configRepositoryProvider,
      Provider<AuthenticationUrls> authenticationUrlsProvider,
      Provider<FeatureConfig> featureConfigProvider) {
    return new SettingPageViewModel_Factory(tealiumProvider, authConfigProvider, authenticationUseCaseProvider, googleAdvertisementIdUseCaseProvider, getContactPreferencesTrackingInfoUseCaseProvider, getAppVersionUseCaseProvider, getInstallationIdUseCaseProvider, userPreferencesRepositoryProvider, userUseCaseProvider, mediaServiceConnectionProvider, analyticsTrackingUseCaseProvider, getPageTrackingMapProvider, welredorPageTrackUseCaseProvider, brandMapperProvider, configRepositoryProvider, authenticationUrlsProvider, featureConfigProvider);
  }

  /**
   * Builds a view model from values that are already resolved, without providers. This suits
   * callers or tests that supply each dependency themselves. The parameter order must match the
   * SettingPageViewModel constructor exactly.
   */
  public static SettingPageViewModel newInstance(Tealium tealium, AuthConfig authConfig,
      AuthenticationUseCase authenticationUseCase,
      GoogleAdvertisementIdUseCase googleAdvertisementIdUseCase,
      GetContactPreferencesTrackingInfoUseCase getContactPreferencesTrackingInfoUseCase,
      GetAppVersionUseCase getAppVersionUseCase,
      GetInstallationIdUseCase getInstallationIdUseCase,
      UserPreferencesRepository userPreferencesRepository, UserUseCase userUseCase,
      MediaServiceConnection mediaServiceConnection,
      AnalyticsTrackingUseCase analyticsTrackingUseCase,
      GetPageTrackingMapUseCase getPageTrackingMapUseCase,
      WelredorPageTrackUseCase welredorPageTrackUseCase, BrandMapper brandMapper,
      ConfigRepository configRepository, AuthenticationUrls authenticationUrls,
      FeatureConfig featureConfig) {
    // A new SettingPageViewModel is constructed on every call, and the seventeen arguments are
    // passed through exactly as received.
    return new SettingPageViewModel(tealium, authConfig, authenticationUseCase, googleAdvertisementIdUseCase, getContactPreferencesTrackingInfoUseCase, getAppVersionUseCase, getInstallationIdUseCase, userPreferencesRepository, userUseCase, mediaServiceConnection, analyticsTrackingUseCase, getPageTrackingMapUseCase, welredorPageTrackUseCase, brandMapper, configRepository, authenticationUrls, featureConfig);
  }
}
