package com.welredor.android

import java.util.Date

/** One identifier of the user under a named id space, e.g. "cpn" or "tealium"; forgotten at [expiry] if given. */
data class Alias(val name: String, val value: String, val expiry: Date? = null) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(name: String, value: String, expiry: Date? = null) = Alias(name, value, expiry)
    }
}
