/*
 * Enables the Norrilor SDK on the injected IO dispatcher and hands the outcome back as a Result
 * instead of throwing.
 */
package com.wd.mobile.marketing.domain.norrilor.usecase

import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.ext.logDebug

import com.wd.mobile.core.domain.norrilor.repository.NorrilorRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class EnableNorrilorUseCase @Inject constructor(
    val norrilorRepository: NorrilorRepository,
    @IoDispatcher val coroutineDispatcher: CoroutineDispatcher
) {

    suspend fun obtain() = withContext(coroutineDispatcher) {
        val result = runCatching {
            norrilorRepository.enableNorrilorSdk()
        }
        // A failure is logged at debug level and still returned, so callers decide how to react.
        result.exceptionOrNull()?.let(::logDebug)
        return@withContext result
    }

}
