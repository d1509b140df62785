/*
 * Passes a DataManagementEntity straight to the repository's injectData with no checks or
 * transformation, suspending until the repository finishes.
 */
package com.wd.mobile.core.domain.datamanagement.usecase

import com.wd.mobile.core.domain.datamanagement.entity.DataManagementEntity
import com.wd.mobile.core.domain.datamanagement.repository.DataManagementRepository

import javax.inject.Inject

class DataManagementSaveUseCase @Inject constructor(
    private val dataManagementRepository: DataManagementRepository
) {

    suspend fun buildUseCase(params: DataManagementEntity) {
        // Any failure thrown by the repository reaches the caller.
        return dataManagementRepository.injectData(params)
    }
}
