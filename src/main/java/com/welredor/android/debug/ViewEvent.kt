package com.welredor.android.debug

import java.util.Date

/**
 * A timed event with a name, properties and the id of its view.
 */
interface ViewEvent : Timed {
    val name: String
    val properties: Map<String, Any?>
    override val time: Date
    val viewId: String?
}
