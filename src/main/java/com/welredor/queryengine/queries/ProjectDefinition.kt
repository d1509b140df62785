/*
 * Deserializes query definitions and a string-to-string metadata map from JSON through the shared
 * PJson configuration.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PJson
import com.welredor.queryengine.interpreter.QueryDefinitions
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString

@Serializable
data class ProjectDefinition(
    val queries: QueryDefinitions,
    @SerialName("queries_metadata")
    val queriesMetadata: Map<String, String>
) {
    companion object {
        /**
         * JvmStatic lets Java callers write ProjectDefinition.parse without going through
         * Companion.
         */
        @JvmStatic
        fun parse(s: String): ProjectDefinition = PJson.json.decodeFromString(s)
    }
}
