package com.welredor.android.debug

/**
 * The outcome of an operation, reported as a status string.
 */
interface OperationStatus {
    val statusString: String
}
