/*
 * Reads and writes Pair as a two-element JSON array, [first, second], with each element handled by
 * its own adapter. When reading, both elements must be non-null and the array must end after the
 * second one.
 */
package app.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class PairAdapter(
    private val firstAdapter: JsonAdapter<Any>,
    private val secondAdapter: JsonAdapter<Any>,
) : JsonAdapter<Pair<Any, Any>>() {

    override fun toJson(writer: JsonWriter, value: Pair<Any, Any>?) {
        value?.run {
            writer.beginArray()
            firstAdapter.toJson(writer, first)
            secondAdapter.toJson(writer, second)
            writer.endArray()
        } ?: writer.nullValue()
    }

    override fun fromJson(reader: JsonReader): Pair<Any, Any> {
        reader.beginArray()
        val first = requireNotNull(firstAdapter.fromJson(reader)) { "first is null" }
        val second = requireNotNull(secondAdapter.fromJson(reader)) { "second is null" }
        // For example, [1, 2, 3] fails here instead of silently dropping the 3.
        require(!reader.hasNext()) { "Json Pair contains more than 2 elements" }
        reader.endArray()
        return first to second
    }
}
