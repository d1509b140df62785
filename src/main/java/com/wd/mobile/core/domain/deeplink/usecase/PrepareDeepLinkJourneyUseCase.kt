/*
 * Saves a deep-link route through the repository on the injected IO dispatcher, offered as a
 * suspend function and as an RxJava Completable.
 */
package com.wd.mobile.core.domain.deeplink.usecase

import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.domain.deeplink.repository.DeepLinkJourneyRepo

import io.reactivex.Completable

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.withContext

class PrepareDeepLinkJourneyUseCase @Inject constructor(
    @IoDispatcher
    private val dispatcher: CoroutineDispatcher,
    private val deepLinkJourneyRepo: DeepLinkJourneyRepo
) {
    fun buildUseCase(params: String): Completable {
        // rxCompletable starts the coroutine only on subscription, so nothing is saved until then.
        return rxCompletable { obtain(params) }
    }

    suspend fun obtain(params: String) {
        withContext(dispatcher){
            deepLinkJourneyRepo.saveDeepLinkJourney(params)
        }
        return
    }
}
