/*
 * Wraps the deep link lookup in a Single that runs it on each subscription and emits an empty
 * string when the lookup returns null.
 */
package com.wd.mobile.core.domain.deeplink.usecase

import com.wd.mobile.core.domain.deeplink.repository.DeepLinkJourneyRepo
import com.wd.mobile.core.domain.deviceInfo.common.baseusecase.UseCaseEmptyInput

import io.reactivex.Single

import javax.inject.Inject

class GetDeepLinkUseCase @Inject constructor(
    private val deepLinkJourneyRepo: DeepLinkJourneyRepo
) : UseCaseEmptyInput<Single<String>> {
    override fun buildUseCase(): Single<String> = Single.fromCallable { deepLinkJourneyRepo.getDeepLinkJourney().orEmpty() }
}
