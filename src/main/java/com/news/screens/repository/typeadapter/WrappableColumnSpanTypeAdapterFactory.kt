package com.news.screens.repository.typeadapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.news.screens.models.styles.WrappableColumnSpan
import timber.log.Timber

/**
 * Reads a [WrappableColumnSpan] from its short string form, "50cw" (column widths), "120dp" or
 * "intrinsic", as well as from the object form.
 */
open class WrappableColumnSpanTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (type.rawType != WrappableColumnSpan::class.java) return null
        @Suppress("UNCHECKED_CAST")
        val delegate = gson.getDelegateAdapter(this, type) as TypeAdapter<WrappableColumnSpan>

        @Suppress("UNCHECKED_CAST")
        return object : TypeAdapter<WrappableColumnSpan?>() {
            override fun read(reader: JsonReader): WrappableColumnSpan? = when (reader.peek()) {
                JsonToken.STRING -> parse(reader.nextString())
                JsonToken.BEGIN_OBJECT -> delegate.read(reader)
                else -> {
                    reader.skipValue()
                    null
                }
            }

            override fun write(writer: JsonWriter, value: WrappableColumnSpan?) = delegate.write(writer, value)
        } as TypeAdapter<T>
    }

    private fun parse(value: String): WrappableColumnSpan? {
        val text = value.trim().lowercase()
        if (text == "intrinsic") return WrappableColumnSpan(WrappableColumnSpan.Type.Intrinsic, 0f)
        val type = when {
            text.endsWith("cw") -> WrappableColumnSpan.Type.Cw
            text.endsWith("dp") -> WrappableColumnSpan.Type.Dp
            else -> null
        }
        val number = text.dropLast(2).toFloatOrNull()
        if (type == null || number == null) {
            Timber.e("Unknown wrappable column span: %s", value)
            return null
        }
        return WrappableColumnSpan(type, number)
    }
}
