/*
 * Gives Moshi an EitherAdapter for unannotated Either types with two type arguments, and returns
 * null for any other type so that Moshi asks the next factory.
 */
package app.json.adapters

import arrow.core.Either
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object EitherAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty() || type !is ParameterizedType) {
            return null
        }
        return if (
            type.rawType == arrow.core.Either::class.java
            && type.actualTypeArguments.size == 2
        ) {
            val leftType = type.actualTypeArguments[0]
            val rightType = type.actualTypeArguments[1]
            // Each side's adapter comes from the same Moshi instance, so nested Either, Option or
            // Pair arguments are resolved too.
            val leftAdapter: JsonAdapter<Any> = moshi.adapter(leftType)
            val rightAdapter: JsonAdapter<Any> = moshi.adapter(rightType)
            return EitherAdapter(leftAdapter, rightAdapter)
        } else {
            null
        }
    }
}
