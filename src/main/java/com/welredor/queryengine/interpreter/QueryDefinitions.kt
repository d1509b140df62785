/*
 * Holds named query calls and their lookup tables, and decodes them from a JSON string with the
 * shared PJson.json instance.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.PJson
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString

/**
 * Only ahoCorasickLookup and subexpressionsLookup have defaults, so JSON may omit just those two.
 */
@Serializable
data class QueryDefinitions(
    val queries: Map<String, QJson.FunctionCall>,
    val literalsLookup: List<String>,
    val eventsLookup: List<String>,
    val propertiesLookup: List<List<String>>,
    val ahoCorasickLookup: List<List<Map<String, Int>>>? = null,
    val eventSegments: Map<String, List<String>>,
    val stateSyncReplays: List<String>,
    val subexpressionsLookup: List<QJson>? = null
) {
    companion object {
        /**
         * Lets Java call QueryDefinitions.deserialize directly, without going through Companion.
         */
        @JvmStatic
        fun deserialize(s: String): QueryDefinitions = PJson.json.decodeFromString(s)
    }
}
