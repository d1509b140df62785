/*
 * Enables the Norrilor SDK on an injected dispatcher and reports the outcome as a Result, logging
 * any exception instead of throwing it.
 */
package com.wd.mobile.core.domain.norrilor.usecase

import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.domain.norrilor.repository.NorrilorRepository
import com.wd.mobile.core.ext.logDebug
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class EnableNorrilorUseCase @Inject constructor(
    private val norrilorRepository: NorrilorRepository,
    @IoDispatcher private val coroutineDispatcher: CoroutineDispatcher
) {

    suspend fun obtain(): Result<Unit> = withContext(coroutineDispatcher) {
        // Success gives Result.success(Unit), since enableNorrilorSdk returns Unit.
        runCatching {
            norrilorRepository.enableNorrilorSdk()
        }.onFailure { exception ->
            logDebug(exception)
        }
    }
}
