/*
 * Returns the stored email verification status by reading the repository property directly, on the
 * caller's thread and without suspending.
 */
package com.wd.mobile.core.domain.sharepreference.usecase

import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository

import javax.inject.Inject

class GetEmailVerificationStatusUseCase @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository
    ) {
    fun buildUseCase(): String = userPreferencesRepository.emailVerificationStatus
}
