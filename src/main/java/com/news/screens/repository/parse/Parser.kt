/*
 * Defines how an input stream becomes a single T or a list of T.
 */
package com.news.screens.repository.parse

import com.google.gson.reflect.TypeToken
import java.io.InputStream
import java.lang.reflect.Type

interface Parser<T> {
    fun parse(input: InputStream): T
    fun parseList(input: InputStream): List<T>
    /**
     * Recomputed on each access from type; for example, an App type gives List<App>.
     */
    val listType: Type
        get() = TypeToken.getParameterized(List::class.java, type).type
    val type: Class<T>
}
