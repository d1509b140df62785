/*
 * Parses JSON into a DvrSession with Moshi and returns null when parsing throws any exception.
 */
package app.ad.model

import com.obleno.core.streaming.internal.model.DvrSession
import com.squareup.moshi.Moshi

class DvrSessionParser {
    fun fromJson(json: String): DvrSession? = try {
        Moshi.Builder().build().adapter(DvrSession::class.java).fromJson(json)

    } catch (e: Exception) {
        null
    }
}
