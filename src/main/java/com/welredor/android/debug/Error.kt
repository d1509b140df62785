/*
 * Failed operation status carrying an optional numeric code and a message.
 */
package com.welredor.android.debug

data class Error(
    val code: Int?,
    val message: String
) : OperationStatus {
    override val statusString: String = "Failed"
}
