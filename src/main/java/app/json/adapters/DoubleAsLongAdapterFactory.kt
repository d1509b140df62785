package app.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Moshi by default parses all numbers to Double.
 * This adapter writes Doubles without a fractional part as Longs.
 */
object DoubleAsLongAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Only values declared as Any, such as entries of Map<String, Any>, are handled. Double
        // fields keep their own adapter.
        if (type != Any::class.java) return null
        // Delegates to the adapter Moshi would otherwise use for Any.
        val delegate = moshi.nextAdapter<Any>(this, Any::class.java, annotations)
        return object : JsonAdapter<Any>() {
            // Reading is unchanged, so numbers still come back as Double.
            override fun fromJson(reader: JsonReader): Any? {
                return delegate.fromJson(reader)
            }
            override fun toJson(writer: JsonWriter, value: Any?) {
                if (value is Double) {
                    // For example, 3.0 is written as 3 and 3.5 stays 3.5. NaN % 1 is NaN, so NaN
                    // takes the Double branch.
                    if (value % 1 == 0.0 && value >= Long.MIN_VALUE.toDouble() && value < Long.MAX_VALUE.toDouble()) {
                        writer.value(value.toLong())
                    } else {
                        writer.value(value)
                    }
                } else {
                    delegate.toJson(writer, value)
                }
            }
        }
    }
}
