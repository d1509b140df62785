/*
 * Fetches user information through the repository and stores the returned user's segments in user
 * preferences before handing the same result back. Callers choose the request form with the sealed
 * Params, either one string or a string map.
 */
package com.wd.mobile.core.domain.datamanagement.usecase

import com.wd.mobile.core.domain.datamanagement.entity.UserInformationResponse
import com.wd.mobile.core.domain.datamanagement.repository.DataManagementRepository
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository

import java.util.HashMap

import javax.inject.Inject

class FetchUserInformationUseCase @Inject constructor (
    private val dataManagementRepository: DataManagementRepository,
    private val userPreferencesRepository: UserPreferencesRepository
) {

    sealed class Params {
        data class MultipleParams(val maps: HashMap<String, String>): Params()
        data class SingleParam(val string: String): Params()
    }

    suspend fun buildUseCase(params: Params): UserInformationResponse.UserInformation {

        val information =  dataManagementRepository.getUserInformation(params)
        // This runs only after the fetch succeeds, so if getUserInformation throws, no segments
        // are written.
        userPreferencesRepository.setDataManagementSegments(information.user.segments)

        return information
    }

}
