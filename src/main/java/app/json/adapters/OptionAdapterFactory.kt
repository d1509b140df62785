/*
 * Gives Moshi an OptionAdapter for an unannotated Option with one type argument, and returns null
 * for every other type.
 */
package app.json.adapters

import arrow.core.Option
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object OptionAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty() || type !is ParameterizedType) {
            return null
        }
        return if (
            type.rawType == Option::class.java &&
            type.actualTypeArguments.size == 1
        ) {
            val valueType = type.actualTypeArguments[0]
            // The element adapter is built through Moshi, so the factory chain handles nested
            // types.
            val ofAdapter: JsonAdapter<Any> = moshi.adapter(valueType)
            return OptionAdapter(ofAdapter)
        } else {
            null
        }
    }
}
