/*
 * Outcome type: success with data, a typed error, or loading.
 */
package com.wd.mobile.core.domain.common

sealed class Result<out T, out E: com.wd.mobile.core.domain.common.errors.Error> {
    data class Success<out T, out E: com.wd.mobile.core.domain.common.errors.Error>(val data: T) : Result<T, E>()
    data class Error<out E: com.wd.mobile.core.domain.common.errors.Error>(val error: E) : Result<Nothing, E>()
    /**
     * It is typed with Nothing, so through covariance this single object stands for any Result.
     */
    object Loading : Result<Nothing, Nothing>()
}
