/*
 * Gives Moshi a PairAdapter for an unannotated Pair with two type arguments, looking up one
 * adapter for each argument type, and returns null otherwise so that other factories can handle
 * the type.
 */
package app.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object PairAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty() || type !is ParameterizedType) {
            return null
        }
        return if (
            type.rawType == Pair::class.java &&
            type.actualTypeArguments.size == 2
        ) {
            val firstType = type.actualTypeArguments[0]
            val secondType = type.actualTypeArguments[1]
            val firstAdapter: JsonAdapter<Any> = moshi.adapter(firstType)
            val secondAdapter: JsonAdapter<Any> = moshi.adapter(secondType)
            return PairAdapter(firstAdapter, secondAdapter)
        } else {
            null
        }
    }
}
