/*
 * Wraps a repository call's outcome as either a value or the caught exception.
 */
package com.wd.mobile.core.model

sealed class RepositoryResponseModel<out T> {
    data class SuccessResult<out T: Any?>(val value : T) : RepositoryResponseModel<T>()
    /**
     * Typed with Nothing, so through covariance it fits any RepositoryResponseModel<T>.
     */
    data class ErrorResult(val exception : Exception) : RepositoryResponseModel<Nothing>()

}
