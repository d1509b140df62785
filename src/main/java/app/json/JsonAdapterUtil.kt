/*
 * Asks Moshi for an adapter of type with no qualifier annotations, passing fieldName; a null
 * result throws NullPointerException mentioning error.
 */
package app.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

object JsonAdapterUtil {

    @JvmStatic
    fun createAdapter(moshi: Moshi, type: Class<*>, fieldName: String, error: String): JsonAdapter<*> {
        val adapter = moshi.adapter<Any>(
            type,
            emptySet<Annotation>(),
            fieldName
        ) ?: throw NullPointerException("$error must not be null")
        return adapter
    }
}
