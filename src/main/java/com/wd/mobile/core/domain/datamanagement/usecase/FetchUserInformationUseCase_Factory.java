/*
 * Creates FetchUserInformationUseCase from two repositories, a DataManagementRepository and a
 * UserPreferencesRepository, each drawn from its own provider. get pulls both on every call and
 * hands them to newInstance, which forwards them to the constructor in the same order. create only
 * stores the two providers. The data management repository is the interface type that
 * WirelessDigitalDataModule_ProvideNielsenRepositoryFactory produces.
 */
package com.wd.mobile.core.domain.datamanagement.usecase;

import com.wd.mobile.core.domain.datamanagement.repository.DataManagementRepository;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class FetchUserInformationUseCase_Factory implements Factory<FetchUserInformationUseCase> {
  private final Provider<DataManagementRepository> dataManagementRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public FetchUserInformationUseCase_Factory(
      Provider<DataManagementRepository> dataManagementRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.dataManagementRepositoryProvider = dataManagementRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public FetchUserInformationUseCase get() {
    // The providers are read in constructor parameter order, data management first, and the use
    // case built here is not reused by later calls.
    return newInstance(dataManagementRepositoryProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static FetchUserInformationUseCase_Factory create(
      Provider<DataManagementRepository> dataManagementRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new FetchUserInformationUseCase_Factory(dataManagementRepositoryProvider, userPreferencesRepositoryProvider);
  }

  public static FetchUserInformationUseCase newInstance(
      DataManagementRepository dataManagementRepository,
      UserPreferencesRepository userPreferencesRepository) {
    return new FetchUserInformationUseCase(dataManagementRepository, userPreferencesRepository);
  }
}
