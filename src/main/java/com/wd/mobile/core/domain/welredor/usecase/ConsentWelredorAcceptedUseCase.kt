package com.wd.mobile.core.domain.welredor.usecase

import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.domain.welredor.model.WelredorParams

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ConsentWelredorAcceptedUseCase @Inject constructor(@IoDispatcher private val coroutineDispatcher: CoroutineDispatcher) {
    /**
     * True only when consent is accepted and Welredor is enabled. If either flag is false, the
     * result is false.
     */
    suspend fun obtain(params: WelredorParams): Boolean = withContext(coroutineDispatcher) {
        params.isConsentAccepted && params.isWelredorEnabled
    }
}
