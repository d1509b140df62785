/*
 * Sorts data error codes into network and local enums, each also an Error.
 */
package com.wd.mobile.core.domain.common.errors

interface DataError : Error {

    enum class Network : DataError {
        REQUEST_TIMEOUT,
        SERVER_ERROR,
        FORBIDDEN,
        NOT_FOUND,
        UNKNOWN,
    }

    enum class Local : DataError {
        IO,
    }
}
