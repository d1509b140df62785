/*
 * Debug record of a published tag and alias, with an optional priority and the server's response.
 */
package com.welredor.android.debug

import java.util.Date

data class IdentificationPublished(
    override val tag: String,
    override val alias: String,
    override val priority: Int?,
    override val time: Date,
    val serverResponse: OperationStatus
) : TaggedEvent
