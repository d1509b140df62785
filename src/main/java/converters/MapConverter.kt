package converters

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** Room converter: event properties are stored as a JSON object. */
object MapConverter {
    private val adapter = Moshi.Builder().build().adapter<Map<String, Any>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )

    fun toFlattenedMap(map: Map<String, Any>?): String? = map?.let(adapter::toJson)

    fun fromFlattenedMap(value: String?): Map<String, Any>? = value?.let(adapter::fromJson)
}
