/*
 * An event record, read from JSON, whose fields expression evaluation looks up by path.
 */
package com.welredor.android.engine.model

import androidx.annotation.RestrictTo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import expression.EvalContext

@JsonClass(generateAdapter = true)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
data class NativeEvent(
    override val name: String,
    val properties: Map<String, Any>,
    override val time: Long,
    @Json(name = "session_id")
    override val sessionId: String?,
    @Json(name = "view_id")
    override val viewId: String?
) : EvalContext {

    /**
     * A one-element path selects a top-level field by its JSON key. A longer path that starts with
     * "properties" walks the map, so ["properties","a","b"] yields properties["a"]["b"].
     */
    override fun getProperty(path: List<String>): Any? =
        if (path.size == 1) {
            when (path.first()) {
                "name" -> name
                "properties" -> properties
                "time" -> time
                "session_id" -> sessionId
                "view_id" -> viewId
                else -> null
            }
        } else if (path.size > 1 && path.first() == "properties") {
            getPropertyByPath(path.drop(1))
        } else null

    /**
     * A missing key or a non-map value on the way makes the result null.
     */
    override fun getPropertyByPath(path: List<String>): Any? =
        path.fold(properties as Any?) { acc, next -> (acc as? Map<*, *>)?.get(next) }
}
