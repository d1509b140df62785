package com.wd.mobile.core.domain.branch

import com.wd.mobile.core.di.IoDispatcher
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext

/**
 * InitBranchSdkUseCase
 * @constructor
 * This use case is responsible for consuming BranchInitParams, processing this data and returning a
 * bool in order inform if Branch.io sdk should be initialized or not.
 */
class InitBranchSdkUseCase @Inject constructor(
    @IoDispatcher private val coroutineDispatcher: CoroutineDispatcher
) {
    /**
     * Builds this use case into a RxSingle<Boolean>.
     */
    fun buildUseCase(params: BranchInitParams): Single<Boolean> {
        // The dispatcher switch happens inside obtain, so this Single needs no subscribeOn for
        // that work and emits a single Boolean.
        return rxSingle { obtain(params) }
    }

    /**
     * Obtains this use case which return a boolean to inform if Branch.io sdk should be
     * initialized or not.
     */
    suspend fun obtain(
        params: BranchInitParams,
    ): Boolean = withContext(coroutineDispatcher) {
        // Both conditions must hold. Because && short-circuits, isConsentAccepted is not called
        // when isBranchFlagEnabled is false.
        params.isBranchFlagEnabled && params.isConsentAccepted
    }
}
