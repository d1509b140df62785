/*
 * Stores the Boolean input in user preferences as the media playing flag and reports completion as
 * a Single.
 */
package com.wd.mobile.core.domain.sharepreference.usecase

import com.wd.mobile.core.domain.deviceInfo.common.baseusecase.UseCase
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import io.reactivex.Single
import javax.inject.Inject

class SetAudioServiceRunningUseCase @Inject constructor(
    private val userPreferencesRepository: UserPreferencesRepository
) : UseCase<@JvmSuppressWildcards Single<Boolean>, Boolean> {

    override fun buildUseCase(params: Boolean): Single<Boolean> {
        // The write happens when buildUseCase is called, not when the returned Single is
        // subscribed.
        userPreferencesRepository.isMediaPlaying = params
        return Single.just(true)
    }
}
