package com.welredor.android

/** Properties of a tracked event; values are plain values, lists or nested EventProperties. */
class EventProperties private constructor(private val values: Map<String, Any?>) {

    /** The properties as nested maps and lists, ready to store or serialise. */
    fun toMap(): Map<String, Any?> = values.mapValues { unwrap(it.value) }

    class Builder {
        private val values = LinkedHashMap<String, Any?>()

        /** Adds (or replaces) one property; the builder changes in place. */
        fun with(key: String, value: Any?): Builder = apply { values[key] = value }

        fun build() = EventProperties(LinkedHashMap(values))
    }

    companion object {
        @JvmStatic
        fun from(vararg pairs: Pair<String, Any?>) = EventProperties(linkedMapOf(*pairs))

        private fun unwrap(value: Any?): Any? = when (value) {
            is EventProperties -> value.toMap()
            is List<*> -> value.map(::unwrap)
            else -> value
        }
    }
}
