/*
 * Reads the consent string from ConsentInfoProvider on the IoDispatcher-qualified dispatcher. It
 * offers the value both as a suspend call and as an RxJava Single that wraps the same call.
 */
package com.wd.mobile.core.domain.sharepreference.usecase

import com.wd.mobile.core.di.IoDispatcher
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext

/**
 * Provides the consent string
 */
class GetConsentStringUseCase @Inject constructor(
    private val consentInfoProvider: ConsentInfoProvider,
    @IoDispatcher private val coroutineDispatcher: CoroutineDispatcher
) {

    /**
     * Each subscription starts a new coroutine that runs obtain(), so the provider is queried once
     * per subscribe, and a thrown exception becomes the Single's error.
     */
    fun buildUseCase(): Single<String> = rxSingle {
        obtain()
    }

    suspend fun obtain(): String {
        return withContext(coroutineDispatcher) {
            consentInfoProvider.getConsentString()
        }
    }
}
