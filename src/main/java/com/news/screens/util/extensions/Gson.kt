/*
 * Gson helpers that deserialize a JSON array into a typed List. The List<T> Type is built either
 * from a Class with TypeToken.getParameterized or from a reified type with an anonymous TypeToken
 * subclass.
 */
package com.news.screens.util.extensions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Reader
import java.io.StringReader
import java.lang.reflect.Type

internal inline fun <reified T> genericType(): Type = object : TypeToken<T>() {}.type

internal fun <T> Gson.parseList(reader: Reader, clazz: Class<T>): List<T> {
    val type = TypeToken.getParameterized(List::class.java, clazz).type
    return fromJson(reader, type)
}

/**
 * Blank strings return an empty list without calling Gson at all.
 */
internal fun <T> Gson.parseList(json: String, clazz: Class<T>): List<T> =
        if (json.isBlank()) emptyList() else parseList(StringReader(json), clazz)

internal inline fun <reified T> Gson.parseList(reader: Reader): List<T> =
        fromJson(reader, genericType<List<T>>())

internal inline fun <reified T> Gson.parseList(json: String): List<T> = if (json.isBlank()) {
    emptyList()
} else {
    fromJson(StringReader(json), genericType<List<T>>())
}
