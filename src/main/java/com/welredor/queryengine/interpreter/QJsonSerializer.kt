/*
 * Decodes JSON into the QJson tree in two stages. The decoder first reads a generic JsonElement,
 * then parseElement walks it recursively, sending primitives to parsePrimitive and objects to
 * parseObject. Encoding is not supported, and serialize always throws.
 */
package com.welredor.queryengine.interpreter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer

object QJsonSerializer : KSerializer<QJson> {

  private val elementSerializer = serializer<JsonElement>()

  override val descriptor: SerialDescriptor = elementSerializer.descriptor

  private fun parseElement(element: JsonElement): QJson =
    when (element) {
      is JsonPrimitive -> parsePrimitive(element)
      is JsonArray -> QJson.QArray(element.map(::parseElement))
      is JsonObject -> parseObject(element)
      else -> throw IllegalArgumentException("Cannot deserialize: $element")
    }

  private fun parsePrimitive(primitive: JsonPrimitive): QJson =
    when {
      // Order matters: isString comes first, so quoted text such as "true" or "1.5" stays a
      // QString.
      primitive.isString -> QJson.QValue.QString(primitive.content)
      primitive == JsonNull -> QJson.QValue.QNull
      // Only the exact lowercase literals true and false become booleans; anything else falls
      // through to numeric parsing.
      primitive.content.let {
        it.equals("true", ignoreCase = false) || it.equals("false", ignoreCase = false)
      } -> QJson.QValue.QBoolean(primitive.content.toBoolean())
      // A dot selects QDouble, as in 2.5. Any other content goes through toLong, which throws
      // NumberFormatException when the content is not an integer.
      primitive.content.contains('.') -> QJson.QValue.QDouble(primitive.content.toDouble())
      else -> QJson.QValue.QLong(primitive.content.toLong())
    }

  /**
   * The "r" key is checked first, so an object holding both r and c becomes a FunctionRef. An
   * object with c but no i throws.
   */
  private fun parseObject(obj: JsonObject): QJson =
    when {
      "r" in obj -> QJson.FunctionRef(obj.getValue("r").jsonPrimitive.content)
      "c" in obj && "i" in obj -> QJson.FunctionCall(obj.getValue("c").jsonPrimitive.content, obj["i"]!!.jsonArray.map(::parseElement))
      else -> throw IllegalArgumentException("Cannot deserialize: $obj")
    }

  override fun deserialize(decoder: Decoder): QJson {
    // Reading through the JsonElement serializer needs a JSON decoder, so this serializer works
    // only with the kotlinx Json format.
    val element = decoder.decodeSerializableValue(elementSerializer)
    return parseElement(element)
  }

  override fun serialize(encoder: Encoder, value: QJson) {
    error("Attempt to serialize QJson to JSON")
  }
}
