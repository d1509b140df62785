/*
 * Assembles a NielsenUseCase for Dagger from six dependency providers: app metadata, the
 * ObleNoDataHelper, data management saving, consent string lookup, user information fetching and
 * the user use case. The constructor and create() only store the providers, and nothing is
 * resolved until get(). get() asks each provider in turn and passes the results to newInstance().
 * newInstance() is the direct path: it takes ready objects and calls the NielsenUseCase
 * constructor with them.
 */
package com.zensario.tsliveen.ui.usecase;

import com.zensario.tsliveen.ui.utils.ObleNoDataHelper;
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase;
import com.wd.mobile.core.domain.datamanagement.usecase.DataManagementSaveUseCase;
import com.wd.mobile.core.domain.datamanagement.usecase.FetchUserInformationUseCase;
import com.wd.mobile.core.domain.sharepreference.usecase.GetConsentStringUseCase;
import com.wd.mobile.core.domain.user.usecase.UserUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class NielsenUseCase_Factory implements Factory<NielsenUseCase> {
  private final Provider<GetAppMetaDataUseCase> appMetaDataUseCaseProvider;

  private final Provider<ObleNoDataHelper> obleNoDataHelperProvider;

  private final Provider<DataManagementSaveUseCase> dataManagementSaveUseCaseProvider;

  private final Provider<GetConsentStringUseCase> getConsentStringUseCaseProvider;

  private final Provider<FetchUserInformationUseCase> fetchUserInformationUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  /**
   * Providers are stored as given with no null check, so each one must be non-null before get() is
   * called.
   */
  public NielsenUseCase_Factory(
      Provider<GetAppMetaDataUseCase> appMetaDataUseCaseProvider,
      Provider<ObleNoDataHelper> obleNoDataHelperProvider,
      Provider<DataManagementSaveUseCase> dataManagementSaveUseCaseProvider,
      Provider<GetConsentStringUseCase> getConsentStringUseCaseProvider,
      Provider<FetchUserInformationUseCase> fetchUserInformationUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    this.appMetaDataUseCaseProvider = appMetaDataUseCaseProvider;
    this.obleNoDataHelperProvider = obleNoDataHelperProvider;
    this.dataManagementSaveUseCaseProvider = dataManagementSaveUseCaseProvider;
    this.getConsentStringUseCaseProvider = getConsentStringUseCaseProvider;
    this.fetchUserInformationUseCaseProvider = fetchUserInformationUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public NielsenUseCase get() {
    // Providers are called left to right in parameter order. Whether each returns a shared or a
    // new object is decided by that provider, not by this factory, and a throw from one stops the
    // rest.
    return newInstance(appMetaDataUseCaseProvider.get(), obleNoDataHelperProvider.get(), dataManagementSaveUseCaseProvider.get(), getConsentStringUseCaseProvider.get(), fetchUserInformationUseCaseProvider.get(), userUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. Each call yields a separate factory bound to
   * the given providers.
   */
  public static NielsenUseCase_Factory create(
      Provider<GetAppMetaDataUseCase> appMetaDataUseCaseProvider,
      Provider<ObleNoDataHelper> obleNoDataHelperProvider,
      Provider<DataManagementSaveUseCase> dataManagementSaveUseCaseProvider,
      Provider<GetConsentStringUseCase> getConsentStringUseCaseProvider,
      Provider<FetchUserInformationUseCase> fetchUserInformationUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    return new NielsenUseCase_Factory(appMetaDataUseCaseProvider, obleNoDataHelperProvider, dataManagementSaveUseCaseProvider, getConsentStringUseCaseProvider, fetchUserInformationUseCaseProvider, userUseCaseProvider);
  }

  /**
   * Argument order must match the NielsenUseCase constructor exactly, because get() passes
   * provider results in these same positions.
   */
  public static NielsenUseCase newInstance(GetAppMetaDataUseCase appMetaDataUseCase,
      ObleNoDataHelper obleNoDataHelper, DataManagementSaveUseCase dataManagementSaveUseCase,
      GetConsentStringUseCase getConsentStringUseCase,
      FetchUserInformationUseCase fetchUserInformationUseCase, UserUseCase userUseCase) {
    return new NielsenUseCase(appMetaDataUseCase, obleNoDataHelper, dataManagementSaveUseCase, getConsentStringUseCase, fetchUserInformationUseCase, userUseCase);
  }
}
