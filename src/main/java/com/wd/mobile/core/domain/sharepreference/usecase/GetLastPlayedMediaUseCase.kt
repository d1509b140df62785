/*
 * Exposes the last played media string from user preferences as an Rx Single that takes no input.
 */
package com.wd.mobile.core.domain.sharepreference.usecase

import com.wd.mobile.core.domain.deviceInfo.common.baseusecase.UseCaseEmptyInput
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import io.reactivex.Single
import javax.inject.Inject

class GetLastPlayedMediaUseCase @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository
) : UseCaseEmptyInput<@JvmSuppressWildcards Single<String>> {

    /**
     * fromCallable defers the read until subscription, and each subscription reads the repository
     * again.
     */
    override fun buildUseCase(): Single<String> =
        Single.fromCallable { userPreferencesRepository.lastPlayedMediaString }
}
