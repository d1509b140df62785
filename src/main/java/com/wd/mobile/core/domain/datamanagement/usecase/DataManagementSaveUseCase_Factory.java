/*
 * Creates DataManagementSaveUseCase around a DataManagementRepository taken from its provider. The
 * repository is requested as the interface type, matching what
 * WirelessDigitalDataModule_ProvideNielsenRepositoryFactory produces. get requests it again on
 * each call before building a new use case through newInstance.
 */
package com.wd.mobile.core.domain.datamanagement.usecase;

import com.wd.mobile.core.domain.datamanagement.repository.DataManagementRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DataManagementSaveUseCase_Factory implements Factory<DataManagementSaveUseCase> {
  private final Provider<DataManagementRepository> dataManagementRepositoryProvider;

  public DataManagementSaveUseCase_Factory(
      Provider<DataManagementRepository> dataManagementRepositoryProvider) {
    this.dataManagementRepositoryProvider = dataManagementRepositoryProvider;
  }

  @Override
  public DataManagementSaveUseCase get() {
    return newInstance(dataManagementRepositoryProvider.get());
  }

  public static DataManagementSaveUseCase_Factory create(
      Provider<DataManagementRepository> dataManagementRepositoryProvider) {
    return new DataManagementSaveUseCase_Factory(dataManagementRepositoryProvider);
  }

  public static DataManagementSaveUseCase newInstance(
      DataManagementRepository dataManagementRepository) {
    // Being public and static, this can build the use case from a repository passed in directly,
    // with no providers involved.
    return new DataManagementSaveUseCase(dataManagementRepository);
  }
}
