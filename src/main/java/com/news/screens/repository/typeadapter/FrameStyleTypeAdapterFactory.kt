/*
 * Gson factory that handles only FrameStyle and returns null for every other type, so Gson keeps
 * looking. In legacy mode the JSON is parsed as LegacyFrameStyle by Gson's next adapter and then
 * converted with toFrameStyle. Otherwise it is read as FrameStyle directly. Writing goes through
 * the plain FrameStyle delegate in both modes, so legacy input is written back in the current
 * shape.
 */
package com.news.screens.repository.typeadapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.news.screens.models.styles.FrameStyle
import com.news.screens.models.styles.LegacyFrameStyle

open class FrameStyleTypeAdapterFactory(
    val legacyMode: Boolean
) : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (type.rawType!! != FrameStyle::class.java) return null

        // getDelegateAdapter skips this factory, so the delegate is Gson's next FrameStyle adapter
        // and cannot recurse back here.
        val delegate = gson.getDelegateAdapter(this, type) as TypeAdapter<FrameStyle>

        return if (legacyMode) {
            LegacyAdapter(
                delegate,
                gson.getDelegateAdapter(this, TypeToken.get(LegacyFrameStyle::class.java))
            )
        } else {
            Adapter(delegate)
        } as TypeAdapter<T>
    }

    open class LegacyAdapter(
        delegate: TypeAdapter<FrameStyle>,
        val legacyDelegate: TypeAdapter<LegacyFrameStyle>
    ) : BaseAdapter(delegate) {
        override fun read(reader: JsonReader): FrameStyle? {
            // If the legacy delegate returns null, null is passed on without conversion.
            return legacyDelegate.read(reader)?.toFrameStyle()
        }
    }

    open class Adapter(delegate: TypeAdapter<FrameStyle>) : BaseAdapter(delegate) {
        override fun read(reader: JsonReader): FrameStyle? {
            return delegate.read(reader)
        }
    }

    abstract class BaseAdapter(
        val delegate: TypeAdapter<FrameStyle>
    ) : TypeAdapter<FrameStyle>() {
        override fun write(writer: JsonWriter, style: FrameStyle?) {
            delegate.write(writer, style)
        }
    }
}
