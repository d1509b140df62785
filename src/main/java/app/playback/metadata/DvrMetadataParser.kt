/*
 * Parses a JSON string into a DvrMetadata using a Moshi adapter that is built anew on every call.
 */
package app.playback.metadata

import com.ad.core.streaming.DvrMetadata
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.io.IOException

class DvrMetadataParser {
    fun fromJson(json: String): DvrMetadata? {
        val moshi = Moshi.Builder().build()
        val adapter: JsonAdapter<DvrMetadata> = moshi.adapter(DvrMetadata::class.java)
        // A Moshi IOException, such as one for malformed JSON, becomes a null result.
        return try {
            adapter.fromJson(json)
        } catch (e: IOException) {
            null
        }
    }
}
