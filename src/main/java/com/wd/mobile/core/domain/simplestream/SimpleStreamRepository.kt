/*
 * Suspends to fetch live video for a request bundle, yielding a SimpleStreamResponse or a
 * DataError.
 */
package com.wd.mobile.core.domain.simplestream

import com.wd.mobile.core.domain.common.Result
import com.wd.mobile.core.domain.common.errors.DataError

interface SimpleStreamRepository {
    suspend fun getLiveVideo(
        bundle: SimpleStreamRequestBundle
    ): Result<SimpleStreamResponse, DataError>
}
