/*
 * Saves the given string as the email created time by assigning the repository property, on the
 * caller's thread, unchecked and unparsed.
 */
package com.wd.mobile.core.domain.sharepreference.usecase

import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository

import javax.inject.Inject

class SetEmailCreatedTime @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository
    ) {
    fun buildUseCase(params: String) {
        userPreferencesRepository.emailCreatedTime = params
    }
}
