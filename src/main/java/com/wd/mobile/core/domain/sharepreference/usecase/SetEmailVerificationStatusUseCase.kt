/*
 * Saves the given string as the email verification status, the value
 * GetEmailVerificationStatusUseCase reads and RemoveEmailVerificationStatusUseCase removes.
 */
package com.wd.mobile.core.domain.sharepreference.usecase

import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository

import javax.inject.Inject

class SetEmailVerificationStatusUseCase @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository
    ) {
    fun buildUseCase(params: String) {
        userPreferencesRepository.emailVerificationStatus = params
    }
}
