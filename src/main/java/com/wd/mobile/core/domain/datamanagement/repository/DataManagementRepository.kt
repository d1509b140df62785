/*
 * Contract for the data-management data source, with one suspend call to inject a
 * DataManagementEntity and another to fetch user information.
 */
package com.wd.mobile.core.domain.datamanagement.repository

import com.wd.mobile.core.domain.datamanagement.entity.DataManagementEntity
import com.wd.mobile.core.domain.datamanagement.entity.UserInformationResponse
import com.wd.mobile.core.domain.datamanagement.usecase.FetchUserInformationUseCase

interface DataManagementRepository {
    suspend fun injectData(dataManagementEntity: DataManagementEntity)
    /**
     * The sealed Params selects a single string or a key map request.
     */
    suspend fun getUserInformation(params: FetchUserInformationUseCase.Params): UserInformationResponse.UserInformation
}
