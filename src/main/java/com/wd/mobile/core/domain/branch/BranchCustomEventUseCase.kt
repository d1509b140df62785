/*
 * Sends a custom event through the Branch repository, running the send on the injected IO
 * dispatcher rather than the caller's context.
 */
package com.wd.mobile.core.domain.branch

import com.wd.mobile.core.di.IoDispatcher

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class BranchCustomEventUseCase @Inject constructor(
    private val branchRepository: BranchRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Returns only after sendEvent has completed.
     */
    suspend fun buildUseCase(params: BranchCustomEventParams) {
        withContext(
            ioDispatcher
        ) { branchRepository.sendEvent(params) }
    }
}
