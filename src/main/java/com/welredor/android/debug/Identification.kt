/*
 * Data record of one identification call: its optional expiry and priority, when it happened and
 * whether insertion succeeded or had already expired.
 */
package com.welredor.android.debug

import androidx.annotation.Keep
import java.util.Date

@Keep
data class Identification(
    override val tag: String,
    override val alias: String,
    val expiry: Date?,
    override val priority: Int?,
    override val time: Date,
    val insertionResult: InsertionResult
) : TaggedEvent {
    enum class InsertionResult {
        Success,
        AlreadyExpired
    }
}
