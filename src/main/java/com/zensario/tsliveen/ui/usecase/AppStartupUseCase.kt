/*
 * Wraps the Norrilor enabling use case for app startup. startNorrilorSdk suspends its caller while
 * obtain runs on the IO-qualified dispatcher, and it returns once that call finishes.
 */
package com.zensario.tsliveen.ui.usecase

import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.marketing.domain.norrilor.usecase.EnableNorrilorUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AppStartupUseCase @Inject constructor(
    private val norrilorUseCase: EnableNorrilorUseCase,
    @IoDispatcher private val coroutineDispatcher: CoroutineDispatcher
) {

    /**
     * Enables the Norrilor SDK on the injected dispatcher.
     * */
    suspend fun startNorrilorSdk() {
        withContext(coroutineDispatcher) {
            norrilorUseCase.obtain()
        }
    }
}
