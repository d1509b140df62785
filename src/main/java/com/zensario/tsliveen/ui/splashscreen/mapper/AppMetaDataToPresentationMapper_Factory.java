package com.zensario.tsliveen.ui.splashscreen.mapper;

import com.zensario.tsliveen.utils.AppUpdateChecker;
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
public final class AppMetaDataToPresentationMapper_Factory implements Factory<AppMetaDataToPresentationMapper> {
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<AppUpdateChecker> appUpdateCheckerProvider;

  public AppMetaDataToPresentationMapper_Factory(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<AppUpdateChecker> appUpdateCheckerProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.appUpdateCheckerProvider = appUpdateCheckerProvider;
  }

  @Override
  public AppMetaDataToPresentationMapper get() {
    return newInstance(userPreferencesRepositoryProvider.get(), appUpdateCheckerProvider.get());
  }

  public static AppMetaDataToPresentationMapper_Factory create(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<AppUpdateChecker> appUpdateCheckerProvider) {
    return new AppMetaDataToPresentationMapper_Factory(userPreferencesRepositoryProvider, appUpdateCheckerProvider);
  }

  public static AppMetaDataToPresentationMapper newInstance(
      UserPreferencesRepository userPreferencesRepository, AppUpdateChecker appUpdateChecker) {
    return new AppMetaDataToPresentationMapper(userPreferencesRepository, appUpdateChecker);
  }
}
