package com.news.screens.util

import com.news.screens.theaters.TheaterEntry

/**
 * The subtypes of [T] by their JSON "type" label (actions, additions, backgrounds, theaters); Gson's
 * runtime type adapter factories are built from it.
 */
open class TypeRegistry<T> : Iterable<TypeRegistry.Entry<T>> {

    class Entry<T>(val label: String, val type: Class<out T>)

    private val entries = LinkedHashMap<String, Entry<T>>()

    /** Registers [type] under [label]; a later registration of the same label replaces it. */
    open fun register(label: String, type: Class<out T>) {
        entries[label] = Entry(label, type)
    }

    open fun register(entry: TheaterEntry<out T>) = register(entry.typeKey(), entry.paramClass())

    override fun iterator(): Iterator<Entry<T>> = entries.values.toList().iterator()
}
