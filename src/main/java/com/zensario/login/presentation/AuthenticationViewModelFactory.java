/*
 * Supplies AuthenticationViewModel instances to Dagger by holding one javax.inject Provider for
 * each view model dependency and resolving them only when get() is called. The constructor and the
 * static create method only store the providers. get() asks each provider for an instance and
 * hands the results to newInstance, which calls the AuthenticationViewModel constructor with them.
 * The field order, the parameter lists of the constructor, create and newInstance, and the
 * argument order in get() all match position by position, so adding, removing or moving a
 * dependency means editing all of them together.
 */
package com.zensario.login.presentation;

import com.zensario.login.data.UserDetailsDecoder;
import com.zensario.login.data.models.AuthConfig;
import com.zensario.login.data.welredor.WelredorUseCase;
import com.zensario.login.domain.AuthenticationUseCase;
import com.zensario.login.domain.SuccessfulRegistrationAnalyticsUseCase;
import com.tealium.library.Tealium;
import com.wd.mobile.core.data.crashlytics.CrashlyticsProvider;
import com.wd.mobile.core.domain.aaid.usecase.GoogleAdvertisementIdUseCase;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.analytics.GetEmailVerificationUseCase;
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase;
import com.wd.mobile.core.domain.analytics.GetRegistrationTrackingInfoUseCase;
import com.wd.mobile.core.domain.analytics.GetSignInTrackingInfoUseCase;
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig;
import com.wd.mobile.core.domain.authUrls.AuthenticationUrls;
import com.wd.mobile.core.domain.common.BrandMapper;
import com.wd.mobile.core.domain.common.IsOver24HoursUseCase;
import com.wd.mobile.core.domain.norrilor.usecase.EnableNorrilorUseCase;
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;
import com.wd.mobile.core.domain.sharepreference.usecase.SetEmailCreatedTime;
import com.wd.mobile.core.domain.sharepreference.usecase.SetEmailVerificationStatusUseCase;
import com.wd.mobile.core.domain.user.usecase.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger's Factory interface is itself a Provider type, so an instance of this class can be handed
 * wherever a Provider of AuthenticationViewModel is expected and Dagger calls get() on it on
 * demand.
 */
public final class AuthenticationViewModelFactory implements Factory<AuthenticationViewModel> {
  /**
   * Every field is public and final, assigned once in the constructor and read on each get() call.
   * Keeping the Provider rather than the resolved object defers creating each dependency until a
   * view model is actually requested.
   */
  public final Provider<AuthenticationUseCase> authenticationUseCase;

  public final Provider<UserUseCase> userUseCase;

  public final Provider<GoogleAdvertisementIdUseCase> googleAdvertisementIdUseCase;

  public final Provider<SetEmailVerificationStatusUseCase> setEmailVerificationStatusUseCase;

  public final Provider<SetEmailCreatedTime> setEmailCreatedTime;

  /**
   * Tealium is a library class rather than a use case, but it is resolved through its provider in
   * exactly the same way as the others.
   */
  public final Provider<Tealium> tealium;

  public final Provider<GetRegistrationTrackingInfoUseCase> getRegistrationTrackingInfoUseCase;

  public final Provider<GetSignInTrackingInfoUseCase> getSignInTrackingInfoUseCase;

  public final Provider<AuthConfig> authConfig;

  public final Provider<UserPreferencesRepository> userPreferencesRepository;

  public final Provider<IsOver24HoursUseCase> isOver24HoursUseCase;

  public final Provider<CrashlyticsProvider> crashlyticsProvider;

  public final Provider<GetEmailVerificationUseCase> getEmailVerificationUseCase;

  public final Provider<WelredorUseCase> welredorUseCase;

  /**
   * Holds a provider of UserDetailsDecoder under the name authDataSource. It sits fifteenth in
   * every parameter and argument list, between welredorUseCase and enableNorrilorUseCase.
   */
  public final Provider<UserDetailsDecoder> authDataSource;

  public final Provider<EnableNorrilorUseCase> enableNorrilorUseCase;

  public final Provider<SuccessfulRegistrationAnalyticsUseCase> successfulRegistrationAnalyticsUseCase;

  public final Provider<BrandMapper> brandMapper;

  public final Provider<GetPageTrackingMapUseCase> getPageTrackingMapUseCase;

  public final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCase;

  public final Provider<WelredorPageTrackUseCase> welredorPageTrackUseCase;

  public final Provider<AuthenticationUrls> authenticationUrls;

  /**
   * featureConfig is last in every list, so a new trailing dependency goes after it in the fields,
   * both factory methods and get().
   */
  public final Provider<FeatureConfig> featureConfig;

  /**
   * Only stores the providers: no provider's get() runs here and no argument is null-checked. A
   * null provider passed in therefore shows up later, as a NullPointerException on the matching
   * .get() call inside get(), not at construction time.
   */
  public AuthenticationViewModelFactory(Provider<AuthenticationUseCase> authenticationUseCase,
      Provider<UserUseCase> userUseCase,
      Provider<GoogleAdvertisementIdUseCase> googleAdvertisementIdUseCase,
      Provider<SetEmailVerificationStatusUseCase> setEmailVerificationStatusUseCase,
      Provider<SetEmailCreatedTime> setEmailCreatedTime, Provider<Tealium> tealium,
      Provider<GetRegistrationTrackingInfoUseCase> getRegistrationTrackingInfoUseCase,
      Provider<GetSignInTrackingInfoUseCase> getSignInTrackingInfoUseCase,
      Provider<AuthConfig> authConfig, Provider<UserPreferencesRepository> userPreferencesRepository,
      Provider<IsOver24HoursUseCase> isOver24HoursUseCase,
      Provider<CrashlyticsProvider> crashlyticsProvider,
      Provider<GetEmailVerificationUseCase> getEmailVerificationUseCase,
      Provider<WelredorUseCase> welredorUseCase,
      Provider<UserDetailsDecoder> authDataSource,
      Provider<EnableNorrilorUseCase> enableNorrilorUseCase,
      Provider<SuccessfulRegistrationAnalyticsUseCase> successfulRegistrationAnalyticsUseCase,
      Provider<BrandMapper> brandMapper,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapUseCase,
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCase,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCase,
      Provider<AuthenticationUrls> authenticationUrls, Provider<FeatureConfig> featureConfig) {
    // Each assignment pairs a parameter with the field of the same name, so the order of these
    // statements has no effect on behaviour. It mirrors the parameter list only to keep the
    // positional lists easy to compare.
    this.authenticationUseCase = authenticationUseCase;
    this.userUseCase = userUseCase;
    this.googleAdvertisementIdUseCase = googleAdvertisementIdUseCase;
    this.setEmailVerificationStatusUseCase = setEmailVerificationStatusUseCase;
    this.setEmailCreatedTime = setEmailCreatedTime;
    this.tealium = tealium;
    this.getRegistrationTrackingInfoUseCase = getRegistrationTrackingInfoUseCase;
    this.getSignInTrackingInfoUseCase = getSignInTrackingInfoUseCase;
    this.authConfig = authConfig;
    this.userPreferencesRepository = userPreferencesRepository;
    this.isOver24HoursUseCase = isOver24HoursUseCase;
    this.crashlyticsProvider = crashlyticsProvider;
    this.getEmailVerificationUseCase = getEmailVerificationUseCase;
    this.welredorUseCase = welredorUseCase;
    this.authDataSource = authDataSource;
    this.enableNorrilorUseCase = enableNorrilorUseCase;
    this.successfulRegistrationAnalyticsUseCase = successfulRegistrationAnalyticsUseCase;
    this.brandMapper = brandMapper;
    this.getPageTrackingMapUseCase = getPageTrackingMapUseCase;
    this.analyticsTrackingUseCase = analyticsTrackingUseCase;
    this.welredorPageTrackUseCase = welredorPageTrackUseCase;
    this.authenticationUrls = authenticationUrls;
    this.featureConfig = featureConfig;
  }

  /**
   * Called each time an AuthenticationViewModel is needed, and each call constructs a new view
   * model. Whether the dependencies inside it are fresh objects or shared ones depends entirely on
   * what each Provider returns.
   */
  @Override
  public AuthenticationViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order
    // before newInstance runs. If one throws, the providers after it are never asked and no view
    // model is built. For example, a failure in crashlyticsProvider, twelfth here, leaves the
    // remaining eleven unqueried.
    return newInstance(authenticationUseCase.get(), userUseCase.get(), googleAdvertisementIdUseCase.get(), setEmailVerificationStatusUseCase.get(), setEmailCreatedTime.get(), tealium.get(), getRegistrationTrackingInfoUseCase.get(), getSignInTrackingInfoUseCase.get(), authConfig.get(), userPreferencesRepository.get(), isOver24HoursUseCase.get(), crashlyticsProvider.get(), getEmailVerificationUseCase.get(), welredorUseCase.get(), authDataSource.get(), enableNorrilorUseCase.get(), successfulRegistrationAnalyticsUseCase.get(), brandMapper.get(), getPageTrackingMapUseCase.get(), analyticsTrackingUseCase.get(), welredorPageTrackUseCase.get(), authenticationUrls.get(), featureConfig.get());
  }

  /**
   * Static equivalent of the constructor, taking the same providers in the same order. Like the
   * constructor, it resolves none of them, so it is cheap to call while the dependency graph is
   * being assembled.
   */
  public static AuthenticationViewModelFactory create(
      Provider<AuthenticationUseCase> authenticationUseCase, Provider<UserUseCase> userUseCase,
      Provider<GoogleAdvertisementIdUseCase> googleAdvertisementIdUseCase,
      Provider<SetEmailVerificationStatusUseCase> setEmailVerificationStatusUseCase,
      Provider<SetEmailCreatedTime> setEmailCreatedTime, Provider<Tealium> tealium,
      Provider<GetRegistrationTrackingInfoUseCase> getRegistrationTrackingInfoUseCase,
      Provider<GetSignInTrackingInfoUseCase> getSignInTrackingInfoUseCase,
      Provider<AuthConfig> authConfig, Provider<UserPreferencesRepository> userPreferencesRepository,
      Provider<IsOver24HoursUseCase> isOver24HoursUseCase,
      Provider<CrashlyticsProvider> crashlyticsProvider,
      Provider<GetEmailVerificationUseCase> getEmailVerificationUseCase,
      Provider<WelredorUseCase> welredorUseCase, Provider<UserDetailsDecoder> authDataSource,
      Provider<EnableNorrilorUseCase> enableNorrilorUseCase,
      Provider<SuccessfulRegistrationAnalyticsUseCase> successfulRegistrationAnalyticsUseCase,
      Provider<BrandMapper> brandMapper,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapUseCase,
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCase,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCase,
      Provider<AuthenticationUrls> authenticationUrls, Provider<FeatureConfig> featureConfig) {
    // The arguments are forwarded positionally, so this call must stay in the constructor's
    // parameter order.
    return new AuthenticationViewModelFactory(authenticationUseCase, userUseCase, googleAdvertisementIdUseCase, setEmailVerificationStatusUseCase, setEmailCreatedTime, tealium, getRegistrationTrackingInfoUseCase, getSignInTrackingInfoUseCase, authConfig, userPreferencesRepository, isOver24HoursUseCase, crashlyticsProvider, getEmailVerificationUseCase, welredorUseCase, authDataSource, enableNorrilorUseCase, successfulRegistrationAnalyticsUseCase, brandMapper, getPageTrackingMapUseCase, analyticsTrackingUseCase, welredorPageTrackUseCase, authenticationUrls, featureConfig);
  }

  /**
   * Takes already resolved instances instead of providers, so a caller that holds the dependencies
   * directly can build a view model without wrapping each one in a Provider. get() also routes
   * through here, which keeps the actual constructor call in this single place.
   */
  public static AuthenticationViewModel newInstance(AuthenticationUseCase authenticationUseCase,
      UserUseCase userUseCase, GoogleAdvertisementIdUseCase googleAdvertisementIdUseCase,
      SetEmailVerificationStatusUseCase setEmailVerificationStatusUseCase,
      SetEmailCreatedTime setEmailCreatedTime, Tealium tealium,
      GetRegistrationTrackingInfoUseCase getRegistrationTrackingInfoUseCase,
      GetSignInTrackingInfoUseCase getSignInTrackingInfoUseCase, AuthConfig authConfig,
      UserPreferencesRepository userPreferencesRepository, IsOver24HoursUseCase isOver24HoursUseCase,
      CrashlyticsProvider crashlyticsProvider,
      GetEmailVerificationUseCase getEmailVerificationUseCase, WelredorUseCase welredorUseCase,
      UserDetailsDecoder authDataSource, EnableNorrilorUseCase enableNorrilorUseCase,
      SuccessfulRegistrationAnalyticsUseCase successfulRegistrationAnalyticsUseCase,
      BrandMapper brandMapper, GetPageTrackingMapUseCase getPageTrackingMapUseCase,
      AnalyticsTrackingUseCase analyticsTrackingUseCase,
      WelredorPageTrackUseCase welredorPageTrackUseCase, AuthenticationUrls authenticationUrls,
      FeatureConfig featureConfig) {
    // The view model receives each dependency by position, so this argument list must follow the
    // AuthenticationViewModel constructor's parameter order exactly.
    return new AuthenticationViewModel(authenticationUseCase, userUseCase, googleAdvertisementIdUseCase, setEmailVerificationStatusUseCase, setEmailCreatedTime, tealium, getRegistrationTrackingInfoUseCase, getSignInTrackingInfoUseCase, authConfig, userPreferencesRepository, isOver24HoursUseCase, crashlyticsProvider, getEmailVerificationUseCase, welredorUseCase, authDataSource, enableNorrilorUseCase, successfulRegistrationAnalyticsUseCase, brandMapper, getPageTrackingMapUseCase, analyticsTrackingUseCase, welredorPageTrackUseCase, authenticationUrls, featureConfig);
  }
}
