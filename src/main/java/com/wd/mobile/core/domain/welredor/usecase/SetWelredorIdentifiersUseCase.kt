/*
 * Sends mapped identifiers to the repository on the injected IO dispatcher, turning a thrown error
 * into a logged failed Result.
 */
package com.wd.mobile.core.domain.welredor.usecase

import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.domain.welredor.mapper.WelredorIdentifiersMapper
import com.wd.mobile.core.domain.welredor.repository.WelredorRepository
import com.wd.mobile.core.ext.logDebug
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SetWelredorIdentifiersUseCase @Inject constructor(
    @IoDispatcher private val coroutineDispatcher: CoroutineDispatcher,
    private val welredorRepository: WelredorRepository,
    private val welredorIdentifiersMapper: WelredorIdentifiersMapper,
) {
    /**
     * The mapper runs outside runCatching, so its exceptions reach the caller rather than becoming
     * a failed Result.
     */
    suspend fun obtain(tealiumUUID: String, cpn: String = ""): Result<Unit> = withContext(coroutineDispatcher) {
        val identifierList = welredorIdentifiersMapper.map(tealiumUUID, cpn)
        runCatching<Unit> { welredorRepository.setWelredorIdentities(identifierList) }
            .onFailure { logDebug(it) }
    }
}
