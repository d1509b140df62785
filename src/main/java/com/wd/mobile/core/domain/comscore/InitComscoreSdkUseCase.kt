package com.wd.mobile.core.domain.comscore

import com.wd.mobile.core.domain.appmetadata.entity.AppMetaDataEntity
import io.reactivex.Completable
import javax.inject.Inject

/**
 * InitComscoreSdkUseCase
 * @constructor
 * This use case is responsible for receiving an AppMetaDataEntity and configuring the Comscore
 * sdk through the repository when its feature flag is enabled.
 */
class InitComscoreSdkUseCase @Inject constructor(
    private val comscoreRepository: ComscoreRepository
) {
    /**
     * Builds this use case into a RxCompletable.
     */
    fun buildUseCase(params: AppMetaDataEntity): Completable {
        // fromAction defers the work until subscription, and each new subscription runs the check
        // again.
        return Completable.fromAction {
            // When the flag is off, the Completable still completes normally without touching the
            // repository.
            if (params.featureFlags.comscoreEnabled) {
                comscoreRepository.configComscoreSdk(params)
            }
        }
    }
}
