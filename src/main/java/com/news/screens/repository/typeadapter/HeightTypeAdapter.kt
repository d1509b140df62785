/*
 * Gson adapter for Height that reads only JSON strings through the Height constructor and writes a
 * Height back as a string built from its number and unit.
 */
package com.news.screens.repository.typeadapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.news.screens.models.styles.Height
import timber.log.Timber

open class HeightTypeAdapter : TypeAdapter<Height>() {

    override fun read(reader: JsonReader): Height? {
        when (reader.peek()) {
            JsonToken.STRING -> {
                return try {
                    Height(reader.nextString())
                } catch (e: Exception) {
                    Timber.e(e)
                    null
                }
            }
            else -> {
                // Non-string tokens, JSON null included, are skipped so the reader moves past this
                // value.
                reader.skipValue()
                return null
            }
        }
    }

    override fun write(writer: JsonWriter, height: Height?) {
        if (height == null) {
            writer.nullValue()
        } else if (height.isIntrinsic()) {
            writer.value(Height.INTRINSIC)
        } else if (height.isContainerHeight()) {
            writer.value("" + height.number + Height.CONTAINER_HEIGHT)
        } else if (height.isFrameWidth()) {
            writer.value("" + height.number + Height.FRAME_WIDTH)
        } else if (height.isDPHeight()) {
            writer.value("" + height.number + "dp")
        } else {
            Timber.e("Unknown unit for height-value: " + height.number + " " + height.unit)
        }
    }
}
