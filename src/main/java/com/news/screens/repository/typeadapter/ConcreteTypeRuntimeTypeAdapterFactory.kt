package com.news.screens.repository.typeadapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

/** Reads and writes every value of [baseType] as the one concrete subclass [concreteType]. */
class ConcreteTypeRuntimeTypeAdapterFactory<T> private constructor(
    private val baseType: Class<T>,
    private val concreteType: Class<out T>
) : TypeAdapterFactory {

    override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        if (type.rawType != baseType || concreteType == baseType) return null
        @Suppress("UNCHECKED_CAST")
        return gson.getAdapter(concreteType) as TypeAdapter<R>
    }

    companion object {
        @JvmStatic
        fun <T> of(baseType: Class<T>, concreteType: Class<out T>): ConcreteTypeRuntimeTypeAdapterFactory<T> =
            ConcreteTypeRuntimeTypeAdapterFactory(baseType, concreteType)
    }
}
