/*
 * Builds SchedulePageViewModel instances for Dagger by keeping one Provider for each of the five
 * constructor dependencies and resolving them only when an instance is requested. get() asks each
 * provider for a value in a fixed order and passes the results to newInstance, which calls the
 * view model constructor with the same argument order. create is the static way to wrap the
 * providers, and newInstance serves callers that already hold resolved dependencies. Nothing is
 * cached here, so each get() call builds a new view model, and whether its dependencies are shared
 * depends on how each provider is scoped.
 */
package com.zensario.tsliveen.ui.schedule;

import com.zensario.login.domain.AuthenticationUseCase;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase;
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SchedulePageViewModel_Factory implements Factory<SchedulePageViewModel> {
  // Providers are held instead of resolved values, so no dependency is created until get() runs.
  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider;

  private final Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  // Only stores the providers and calls none of them, so building the factory never builds any
  // dependency.
  public SchedulePageViewModel_Factory(
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.welredorPageTrackUseCaseProvider = welredorPageTrackUseCaseProvider;
    this.getAppMetaDataUseCaseProvider = getAppMetaDataUseCaseProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public SchedulePageViewModel get() {
    // Providers are called left to right in newInstance's parameter order, and if one throws, no
    // view model is constructed and the later providers are never asked.
    return newInstance(analyticsTrackingUseCaseProvider.get(), authenticationUseCaseProvider.get(), welredorPageTrackUseCaseProvider.get(), getAppMetaDataUseCaseProvider.get(), userPreferencesRepositoryProvider.get());
  }

  // Static equivalent of the constructor, with the same provider order.
  public static SchedulePageViewModel_Factory create(
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new SchedulePageViewModel_Factory(analyticsTrackingUseCaseProvider, authenticationUseCaseProvider, welredorPageTrackUseCaseProvider, getAppMetaDataUseCaseProvider, userPreferencesRepositoryProvider);
  }

  // Lets a caller that already has the five dependencies build the view model directly, skipping
  // the providers entirely.
  public static SchedulePageViewModel newInstance(
      AnalyticsTrackingUseCase analyticsTrackingUseCase,
      AuthenticationUseCase authenticationUseCase,
      WelredorPageTrackUseCase welredorPageTrackUseCase, GetAppMetaDataUseCase getAppMetaDataUseCase,
      UserPreferencesRepository userPreferencesRepository) {
    return new SchedulePageViewModel(analyticsTrackingUseCase, authenticationUseCase, welredorPageTrackUseCase, getAppMetaDataUseCase, userPreferencesRepository);
  }
}
