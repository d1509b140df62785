package com.news.screens.theaters

/** A theater type for a TypeRegistry: the JSON "type" [typeKey] and the class it is parsed into. */
interface TheaterEntry<T> {
    fun typeKey(): String
    fun paramClass(): Class<T>
}
