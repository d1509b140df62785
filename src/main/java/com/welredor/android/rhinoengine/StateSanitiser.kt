package com.welredor.android.rhinoengine

import com.welredor.queryengine.PJson
import com.welredor.queryengine.state.CRDTState
import errors.ErrorReporter
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Makes an external state from the server safe to merge: a blank or "null" state, or one that is
 * not a map of query ids to states, becomes the empty state "{}"; the latter is reported.
 */
internal class StateSanitiser(private val errorReporter: ErrorReporter) {
    private val serializer = MapSerializer(String.serializer(), CRDTState.serializer())

    fun sanitiseState(externalState: String, userId: String, deviceId: String): String {
        if (externalState.isBlank() || externalState == "null") return EMPTY
        return try {
            PJson.json.decodeFromString(serializer, externalState)
            externalState
        } catch (e: IllegalArgumentException) {
            errorReporter.report("Invalid external state for user $userId on device $deviceId", e)
            EMPTY
        }
    }

    private companion object {
        const val EMPTY = "{}"
    }
}
