/*
 * Shared Json configuration that ignores unknown keys when decoding.
 */
package com.welredor.queryengine

import kotlinx.serialization.json.Json

object PJson {
    @Suppress("OPT_IN_USAGE")
    val json = Json {
        ignoreUnknownKeys = true
    }
}
