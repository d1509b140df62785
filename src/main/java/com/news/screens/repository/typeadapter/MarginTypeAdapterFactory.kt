/*
 * Gson factory that accepts a Margin either as a bare number or as an object. A number sets top
 * and bottom to that value and leaves the other fields at Margin's defaults. An object goes to
 * Gson's next Margin adapter, and any other token is skipped and yields null. Writing always uses
 * the delegate, so a number read in is written back as an object.
 */
package com.news.screens.repository.typeadapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.news.screens.models.styles.Margin

open class MarginTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (type.rawType!! == Margin::class.java) {
            val delegate = gson.getDelegateAdapter(this, type) as TypeAdapter<Margin>

            return object : TypeAdapter<Margin?>() {
                override fun read(reader: JsonReader): Margin? {
                    when (reader.peek()) {
                        JsonToken.NUMBER -> {
                            // nextInt needs a whole number in Int range, so 12 works but 12.5
                            // throws.
                            val height = reader.nextInt()
                            val margin = Margin()
                            margin.top = height
                            margin.bottom = height
                            return margin
                        }
                        JsonToken.BEGIN_OBJECT -> return delegate.read(reader)
                        else -> {
                            reader.skipValue()
                            return null
                        }
                    }
                }

                override fun write(writer: JsonWriter, margin: Margin?) {
                    delegate.write(writer, margin)
                }
            } as TypeAdapter<T>
        }
        // Returning null for other types tells Gson to ask the next factory.
        return null
    }
}
