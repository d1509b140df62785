/*
 * Moshi adapter that reads and writes NativeEvent under the snake_case keys session_id and
 * view_id. fromJson matches each key to its index in options, stores the value in a nullable
 * local, and builds the event only after the object closes. toJson writes the five keys in a fixed
 * order.
 */
package com.welredor.android.engine.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NativeEventJsonAdapter(moshi: Moshi) : JsonAdapter<NativeEvent>() {
  /**
   * The position of each name here is the branch number used in fromJson, so the two must change
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "properties", "time",
      "session_id", "view_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter<Map<String, Any>>(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "properties")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "time")

  /**
   * This one adapter serves both optional fields, session_id and view_id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "sessionId")

  override fun toString(): String = StringBuilder(33)
      .append("GeneratedJsonAdapter(").append("NativeEvent").append(')')
      .toString()

  /**
   * name, properties and time fail when their value is an explicit JSON null as they are read, and
   * fail again if they are absent once the object ends. session_id and view_id may be null or
   * missing. If a key repeats, the last value wins.
   */
  override fun fromJson(reader: JsonReader): NativeEvent {
    var name: String? = null
    var properties: Map<String, Any>? = null
    var time: Long? = null
    var sessionId: String? = null
    var viewId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> properties = mapOfStringAnyAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("properties", "properties", reader)
        2 -> time = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("time", "time", reader)
        3 -> sessionId = nullableStringAdapter.fromJson(reader)
        4 -> viewId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NativeEvent(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        properties = properties ?: throw Util.missingProperty("properties", "properties",
            reader),
        time = time ?: throw Util.missingProperty("time", "time", reader),
        sessionId = sessionId,
        viewId = viewId
    )
  }

  override fun toJson(writer: JsonWriter, value_: NativeEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("properties")
    mapOfStringAnyAdapter.toJson(writer, value_.properties)
    writer.name("time")
    longAdapter.toJson(writer, value_.time)
    writer.name("session_id")
    nullableStringAdapter.toJson(writer, value_.sessionId)
    writer.name("view_id")
    nullableStringAdapter.toJson(writer, value_.viewId)
    writer.endObject()
  }
}
