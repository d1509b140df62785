package com.welredor.android.debug

import java.util.Date

/**
 * A timed event carrying tag, alias and a nullable priority.
 */
interface TaggedEvent : Timed {
    val alias: String
    val priority: Int?
    val tag: String
    override val time: Date
}
