package com.welredor.android

/** One identifier of the user under a named id space, e.g. "cpn" or "tealium". */
data class Alias(val name: String, val value: String) {
    companion object {
        @JvmStatic
        fun create(name: String, value: String) = Alias(name, value)
    }
}
