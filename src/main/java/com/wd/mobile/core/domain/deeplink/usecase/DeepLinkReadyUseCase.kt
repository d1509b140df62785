/*
 * Clears the stored deep-link journey and returns an already-completed Completable.
 */
package com.wd.mobile.core.domain.deeplink.usecase

import com.wd.mobile.core.domain.deeplink.repository.DeepLinkJourneyRepo

import io.reactivex.Completable

import javax.inject.Inject

class DeepLinkReadyUseCase @Inject constructor(
    private val deepLinkJourneyRepo: DeepLinkJourneyRepo
) {
    fun buildUseCase(): Completable {
        // The clear runs when buildUseCase is called, before anything subscribes.
        deepLinkJourneyRepo.cleanDeepLinkJourney()
        return Completable.complete()
    }
}
