/*
 * Maps Option to a bare JSON value: None and a Kotlin null both write JSON null, and Some writes
 * its value with the wrapped adapter.
 */
package app.json.adapters

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.EOFException

class OptionAdapter(private val ofAdapter: JsonAdapter<Any>) : JsonAdapter<Option<Any>>() {
    override fun toJson(writer: JsonWriter, option: Option<Any>?) {
        if (option == null) {
            writer.nullValue(); return
        }
        when (option) {
            is None -> writer.nullValue()
            is Some -> ofAdapter.toJson(writer, option.value)
        }
    }

    override fun fromJson(reader: JsonReader): Option<Any> = try {
        // toOption turns a null result from ofAdapter into None.
        ofAdapter.fromJson(reader).toOption()
    } catch (_: EOFException) {
        // Input that ends before any value is read as None rather than an error.
        None
    }
}
