/*
 * Wraps the repository's theater metadata lookup in a coroutine-backed Rx Single, so Rx-based
 * callers get the result keyed by theater id.
 */
package com.wd.mobile.core.domain.theatermetadata.usecase

import com.wd.mobile.core.domain.deviceInfo.common.baseusecase.UseCase
import com.wd.mobile.core.domain.theatermetadata.entity.GetTheaterMetadataUseCaseParams
import com.wd.mobile.core.domain.theatermetadata.entity.TheaterMetaDataEntity
import com.wd.mobile.core.domain.theatermetadata.repository.TheaterMetadataRepository
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import javax.inject.Inject

class GetTheaterMetaDataUseCase @Inject constructor(
    private val theaterMetadataRepository: TheaterMetadataRepository
) : UseCase<@JvmSuppressWildcards Single<TheaterMetaDataEntity>, GetTheaterMetadataUseCaseParams> {

    override fun buildUseCase(params: GetTheaterMetadataUseCaseParams): Single<TheaterMetaDataEntity> {
        // rxSingle runs the repository lookup inside a coroutine when the Single is subscribed,
        // emitting its result or its thrown error.
        return rxSingle { theaterMetadataRepository.getTheaterMetadata(params.theaterId) }
    }
}
