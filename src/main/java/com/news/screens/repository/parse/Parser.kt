package com.news.screens.repository.parse

import com.google.gson.reflect.TypeToken
import java.io.InputStream
import java.lang.reflect.Type

interface Parser<T> {
    fun parse(input: InputStream): T
    fun parseList(input: InputStream): List<T>
    val listType: Type
        get() = object : TypeToken<List<T>>() {}.type
    val type: Class<T>
}
