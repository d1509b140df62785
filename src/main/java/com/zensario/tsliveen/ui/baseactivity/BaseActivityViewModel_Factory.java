/*
 * Builds a BaseActivityViewModel for Dagger. The constructor and the static create() only keep
 * eighteen providers. get() asks each provider for its value in field order and passes all of them
 * to newInstance(), the single call site of the view model constructor. Nothing is resolved or
 * cached when the factory is made, so a failing binding appears only on the first get(), and every
 * later get() resolves all eighteen again.
 */
package com.zensario.tsliveen.ui.baseactivity;

import com.zensario.login.data.CredentialsRepository;
import com.zensario.login.data.welredor.WelredorUseCase;
import com.zensario.login.domain.AuthenticationUseCase;
import com.zensario.tsliveen.ui.baseactivity.mapper.AppMetadataToBaseUiModelMapper;
import com.zensario.tsliveen.ui.utils.GetBranchParamsUseCase;
import com.zensario.tsliveen.utils.AppUpdateChecker;
import com.wd.mobile.core.domain.analytics.AlexaUrlProvider;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig;
import com.wd.mobile.core.domain.branch.BranchRepository;
import com.wd.mobile.core.domain.common.BrandMapper;
import com.wd.mobile.core.domain.norrilor.repository.NorrilorRepository;
import com.wd.mobile.core.domain.norrilor.usecase.EnableNorrilorUseCase;
import com.wd.mobile.core.domain.crashlytics.usecase.CrashlyticsTrackingUseCase;
import com.wd.mobile.core.domain.network.GetNetworkStatusUseCase;
import com.wd.mobile.core.domain.review_prompt.ReviewPromptConfiguration;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;
import com.wd.mobile.player.common.MediaServiceConnection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped and unqualified: each get() creates a new BaseActivityViewModel from 18 dependencies,
 * none of which is bound under a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseActivityViewModel_Factory implements Factory<BaseActivityViewModel> {
  /**
   * Field names and newInstance() parameter names differ in places: this one becomes
   * getNetworkStatusUseCase, userPreferencesProvider becomes userPreferencesRepository, and
   * promptConfigProvider becomes promptConfiguration. The fields and parameters are linked by
   * position and type, not by name.
   */
  private final Provider<GetNetworkStatusUseCase> networkStatusUseCaseProvider;

  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  private final Provider<BranchRepository> branchRepositoryProvider;

  private final Provider<GetBranchParamsUseCase> getBranchParamsUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<CredentialsRepository> credentialsRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesProvider;

  private final Provider<WelredorUseCase> welredorUseCaseProvider;

  private final Provider<CrashlyticsTrackingUseCase> crashlyticsTrackingUseCaseProvider;

  private final Provider<ReviewPromptConfiguration> promptConfigProvider;

  /**
   * This field is a Provider of AlexaUrlProvider. Calling get() on it returns an AlexaUrlProvider
   * object and does not call any method on AlexaUrlProvider itself, so keep the two apart when
   * editing.
   */
  private final Provider<AlexaUrlProvider> alexaUrlProvider;

  private final Provider<MediaServiceConnection> mediaServiceConnectionProvider;

  private final Provider<EnableNorrilorUseCase> enableNorrilorUseCaseProvider;

  private final Provider<BrandMapper> brandMapperProvider;

  /**
   * FeatureConfig is fetched through its provider at each get(), so a view model receives whatever
   * FeatureConfig the graph hands out when that view model is created. This factory does not track
   * later changes.
   */
  private final Provider<FeatureConfig> featureConfigProvider;

  private final Provider<AppUpdateChecker> appUpdateCheckerProvider;

  private final Provider<NorrilorRepository> norrilorRepositoryProvider;

  private final Provider<AppMetadataToBaseUiModelMapper> baseUiModelMapperProvider;

  /**
   * No provider is null-checked here. A null shows up only as a NullPointerException when get()
   * dereferences it.
   */
  public BaseActivityViewModel_Factory(Provider<GetNetworkStatusUseCase> networkStatusUseCaseProvider,
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<BranchRepository> branchRepositoryProvider,
      Provider<GetBranchParamsUseCase> getBranchParamsUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<CredentialsRepository> credentialsRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<WelredorUseCase> welredorUseCaseProvider,
      Provider<CrashlyticsTrackingUseCase> crashlyticsTrackingUseCaseProvider,
      Provider<ReviewPromptConfiguration> promptConfigProvider,
      Provider<AlexaUrlProvider> alexaUrlProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<EnableNorrilorUseCase> enableNorrilorUseCaseProvider,
      Provider<BrandMapper> brandMapperProvider, Provider<FeatureConfig> featureConfigProvider,
      Provider<AppUpdateChecker> appUpdateCheckerProvider,
      Provider<NorrilorRepository> norrilorRepositoryProvider,
      Provider<AppMetadataToBaseUiModelMapper> baseUiModelMapperProvider) {
    // These assignments can run in any order. The order of the parameters does matter, because
    // create() and other callers pass providers by position.
    this.networkStatusUseCaseProvider = networkStatusUseCaseProvider;
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
    this.branchRepositoryProvider = branchRepositoryProvider;
    this.getBranchParamsUseCaseProvider = getBranchParamsUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.welredorUseCaseProvider = welredorUseCaseProvider;
    this.crashlyticsTrackingUseCaseProvider = crashlyticsTrackingUseCaseProvider;
    this.promptConfigProvider = promptConfigProvider;
    this.alexaUrlProvider = alexaUrlProvider;
    this.mediaServiceConnectionProvider = mediaServiceConnectionProvider;
    this.enableNorrilorUseCaseProvider = enableNorrilorUseCaseProvider;
    this.brandMapperProvider = brandMapperProvider;
    this.featureConfigProvider = featureConfigProvider;
    this.appUpdateCheckerProvider = appUpdateCheckerProvider;
    this.norrilorRepositoryProvider = norrilorRepositoryProvider;
    this.baseUiModelMapperProvider = baseUiModelMapperProvider;
  }

  @Override
  public BaseActivityViewModel get() {
    // Arguments are evaluated left to right, so the providers are called in field order. If one
    // throws, the rest are skipped and no view model is made. All eighteen types are distinct, so
    // a misplaced argument fails to compile instead of silently swapping dependencies.
    // AlexaLinkViewModel_Factory also uses AnalyticsTrackingUseCase, AuthenticationUseCase and
    // BrandMapper; the two view models share those instances only if their bindings are scoped.
    return newInstance(networkStatusUseCaseProvider.get(), analyticsTrackingUseCaseProvider.get(), branchRepositoryProvider.get(), getBranchParamsUseCaseProvider.get(), authenticationUseCaseProvider.get(), credentialsRepositoryProvider.get(), userPreferencesProvider.get(), welredorUseCaseProvider.get(), crashlyticsTrackingUseCaseProvider.get(), promptConfigProvider.get(), alexaUrlProvider.get(), mediaServiceConnectionProvider.get(), enableNorrilorUseCaseProvider.get(), brandMapperProvider.get(), featureConfigProvider.get(), appUpdateCheckerProvider.get(), norrilorRepositoryProvider.get(), baseUiModelMapperProvider.get());
  }

  /**
   * Gives the same result as calling the constructor. It returns a new factory on every call and
   * keeps nothing between calls.
   */
  public static BaseActivityViewModel_Factory create(
      Provider<GetNetworkStatusUseCase> networkStatusUseCaseProvider,
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<BranchRepository> branchRepositoryProvider,
      Provider<GetBranchParamsUseCase> getBranchParamsUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<CredentialsRepository> credentialsRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesProvider,
      Provider<WelredorUseCase> welredorUseCaseProvider,
      Provider<CrashlyticsTrackingUseCase> crashlyticsTrackingUseCaseProvider,
      Provider<ReviewPromptConfiguration> promptConfigProvider,
      Provider<AlexaUrlProvider> alexaUrlProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<EnableNorrilorUseCase> enableNorrilorUseCaseProvider,
      Provider<BrandMapper> brandMapperProvider, Provider<FeatureConfig> featureConfigProvider,
      Provider<AppUpdateChecker> appUpdateCheckerProvider,
      Provider<NorrilorRepository> norrilorRepositoryProvider,
      Provider<AppMetadataToBaseUiModelMapper> baseUiModelMapperProvider) {
    return new BaseActivityViewModel_Factory(networkStatusUseCaseProvider, analyticsTrackingUseCaseProvider, branchRepositoryProvider, getBranchParamsUseCaseProvider, authenticationUseCaseProvider, credentialsRepositoryProvider, userPreferencesProvider, welredorUseCaseProvider, crashlyticsTrackingUseCaseProvider, promptConfigProvider, alexaUrlProvider, mediaServiceConnectionProvider, enableNorrilorUseCaseProvider, brandMapperProvider, featureConfigProvider, appUpdateCheckerProvider, norrilorRepositoryProvider, baseUiModelMapperProvider);
  }

  /**
   * Builds the view model from objects the caller already holds, with no providers involved. To
   * add or remove a dependency, change this signature, the field list, the constructor, create()
   * and get() together, keeping the same order in all of them.
   */
  public static BaseActivityViewModel newInstance(
      GetNetworkStatusUseCase getNetworkStatusUseCase,
      AnalyticsTrackingUseCase analyticsTrackingUseCase, BranchRepository branchRepository,
      GetBranchParamsUseCase getBranchParamsUseCase, AuthenticationUseCase authenticationUseCase,
      CredentialsRepository credentialsRepository,
      UserPreferencesRepository userPreferencesRepository,
      WelredorUseCase welredorUseCase, CrashlyticsTrackingUseCase crashlyticsTrackingUseCase,
      ReviewPromptConfiguration promptConfiguration, AlexaUrlProvider alexaUrlProvider,
      MediaServiceConnection mediaServiceConnection, EnableNorrilorUseCase enableNorrilorUseCase,
      BrandMapper brandMapper, FeatureConfig featureConfig, AppUpdateChecker appUpdateChecker,
      NorrilorRepository norrilorRepository, AppMetadataToBaseUiModelMapper baseUiModelMapper) {
    // The argument order here must match the BaseActivityViewModel constructor's parameter order,
    // which this method mirrors position by position.
    return new BaseActivityViewModel(getNetworkStatusUseCase, analyticsTrackingUseCase, branchRepository, getBranchParamsUseCase, authenticationUseCase, credentialsRepository, userPreferencesRepository, welredorUseCase, crashlyticsTrackingUseCase, promptConfiguration, alexaUrlProvider, mediaServiceConnection, enableNorrilorUseCase, brandMapper, featureConfig, appUpdateChecker, norrilorRepository, baseUiModelMapper);
  }
}
