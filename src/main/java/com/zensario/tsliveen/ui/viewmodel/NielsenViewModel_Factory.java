/*
 * Dagger factory that builds the view model from six collaborators, with one provider per
 * constructor argument. The constructor and create only store the providers, so no dependency is
 * resolved until get is called. get asks each provider for a value once, in constructor order, and
 * passes the results to newInstance. newInstance calls the view model's constructor with
 * already-resolved arguments.
 */
package com.zensario.tsliveen.ui.viewmodel;

import com.zensario.tsliveen.ui.utils.ObleNoDataHelper;
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase;
import com.wd.mobile.core.domain.datamanagement.usecase.DataManagementSaveUseCase;
import com.wd.mobile.core.domain.datamanagement.usecase.FetchUserInformationUseCase;
import com.wd.mobile.core.domain.sharepreference.usecase.GetConsentStringUseCase;

import d.d.a.c.c;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NielsenViewModel_Factory implements Factory<NielsenViewModel> {
  /**
   * Providers are stored instead of values, so each get may receive fresh or shared instances
   * depending on how each provider is scoped.
   */
  private final Provider<GetAppMetaDataUseCase> appMetaDataUseCaseProvider;

  private final Provider<ObleNoDataHelper> obleNoDataHelperProvider;

  private final Provider<DataManagementSaveUseCase> dataManagementSaveUseCaseProvider;

  private final Provider<GetConsentStringUseCase> getConsentStringUseCaseProvider;

  private final Provider<FetchUserInformationUseCase> fetchUserInformationUseCaseProvider;

  /**
   * Stored like the others; its value becomes the sixth and last constructor argument.
   */
  private final Provider<c> userProfileUseCaseProvider;

  public NielsenViewModel_Factory(
      Provider<GetAppMetaDataUseCase> appMetaDataUseCaseProvider,
      Provider<ObleNoDataHelper> obleNoDataHelperProvider,
      Provider<DataManagementSaveUseCase> dataManagementSaveUseCaseProvider,
      Provider<GetConsentStringUseCase> getConsentStringUseCaseProvider,
      Provider<FetchUserInformationUseCase> fetchUserInformationUseCaseProvider,
      Provider<c> userProfileUseCaseProvider) {
    this.appMetaDataUseCaseProvider = appMetaDataUseCaseProvider;
    this.obleNoDataHelperProvider = obleNoDataHelperProvider;
    this.dataManagementSaveUseCaseProvider = dataManagementSaveUseCaseProvider;
    this.getConsentStringUseCaseProvider = getConsentStringUseCaseProvider;
    this.fetchUserInformationUseCaseProvider = fetchUserInformationUseCaseProvider;
    this.userProfileUseCaseProvider = userProfileUseCaseProvider;
  }

  @Override
  public NielsenViewModel get() {
    // Each provider is resolved here on every call, and the order matches newInstance's parameter
    // list. If a provider throws, no view model is built.
    return newInstance(
        appMetaDataUseCaseProvider.get(), obleNoDataHelperProvider.get(), dataManagementSaveUseCaseProvider.get(), getConsentStringUseCaseProvider.get(), fetchUserInformationUseCaseProvider.get(), userProfileUseCaseProvider.get());
  }

  public static NielsenViewModel_Factory create(
      Provider<GetAppMetaDataUseCase> appMetaDataUseCaseProvider,
      Provider<ObleNoDataHelper> obleNoDataHelperProvider,
      Provider<DataManagementSaveUseCase> dataManagementSaveUseCaseProvider,
      Provider<GetConsentStringUseCase> getConsentStringUseCaseProvider,
      Provider<FetchUserInformationUseCase> fetchUserInformationUseCaseProvider,
      Provider<c> userProfileUseCaseProvider) {
    return new NielsenViewModel_Factory(appMetaDataUseCaseProvider, obleNoDataHelperProvider, dataManagementSaveUseCaseProvider, getConsentStringUseCaseProvider, fetchUserInformationUseCaseProvider, userProfileUseCaseProvider);
  }

  /**
   * Builds the view model from arguments that are already resolved, bypassing the providers
   * entirely.
   */
  public static NielsenViewModel newInstance(GetAppMetaDataUseCase appMetaDataUseCase,
      ObleNoDataHelper obleNoDataHelper, DataManagementSaveUseCase dataManagementSaveUseCase,
      GetConsentStringUseCase getConsentStringUseCase,
      FetchUserInformationUseCase fetchUserInformationUseCase,
      c userProfileUseCase) {
    return new NielsenViewModel(appMetaDataUseCase, obleNoDataHelper, dataManagementSaveUseCase, getConsentStringUseCase, fetchUserInformationUseCase, userProfileUseCase);
  }
}
