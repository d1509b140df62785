package com.news.screens.repository.typeadapter

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.`$Gson$Types`
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.news.screens.annotation.Experimental
import com.news.screens.models.base.FrameList
import com.news.screens.models.base.FrameParams
import timber.log.Timber
import java.lang.reflect.Type

@Experimental
class FrameListTypeAdapterFactory(private val skipInvalidFrames: Boolean) :
    TypeAdapterFactory {

    override fun <T : Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Only FrameList is handled; returning null lets Gson ask the other factories for every
        // other type.
        if (type.rawType != FrameList::class.java) return null
        // The element type comes from FrameList's collection supertype, so elements use whatever
        // adapter Gson has for that type.
        val elementType: Type = `$Gson$Types`.getCollectionElementType(type.type, type.rawType)
        @Suppress("UNCHECKED_CAST")
        val frameParamsAdapter = gson.getAdapter(TypeToken.get(elementType)) as TypeAdapter<FrameParams>

        @Suppress("UNCHECKED_CAST")
        return Adapter(gson, frameParamsAdapter) as TypeAdapter<T>
    }

    inner class Adapter(
            private val gson: Gson,
            private val elementTypeAdapter: TypeAdapter<FrameParams>
    ) : TypeAdapter<FrameList>() {

        override fun read(input: JsonReader): FrameList? {
            // A JSON null yields a null list, not an empty FrameList.
            if (input.peek() == JsonToken.NULL) {
                input.nextNull()
                return null
            }
            val result = mutableListOf<FrameParams>()
            input.beginArray()
            while (input.hasNext()) {
                if (skipInvalidFrames) {
                    // The path is taken before reading so the log names the element that failed,
                    // not where the reader stopped.
                    val path = input.path
                    try {
                        // Only JsonSyntaxException drops an element; any other exception still
                        // fails the whole list.
                        result.add(elementTypeAdapter.read(input))
                    } catch (e: JsonSyntaxException) {
                        Timber.w(e, "Skipping invalid frame at %s", path)
                    }
                } else {
                    result.add(elementTypeAdapter.read(input))
                }
            }
            input.endArray()
            return FrameList(result)
        }

        override fun write(out: JsonWriter, value: FrameList) {
            // Writing goes to the next factory's FrameList adapter, so skipping has no effect on
            // output.
            gson.getDelegateAdapter(
                    this@FrameListTypeAdapterFactory,
                    TypeToken.get(FrameList::class.java)
            ).write(out, value)
        }
    }
}
