package app.playback.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

abstract class MoshiAdapters {
    companion object {
        @JvmStatic
        fun createAdapter(moshi: Moshi, type: Class<*>, name: String?, fallbackName: String?): JsonAdapter<Any> {
            // An empty annotation set asks for the unqualified adapter of type.
            val adapter: JsonAdapter<Any>? = moshi.adapter(type, emptySet(), name)
            // Fails like a Kotlin null check, naming the given expression text
            if (adapter == null) throw NullPointerException("$fallbackName must not be null")
            return adapter
        }
    }
}
