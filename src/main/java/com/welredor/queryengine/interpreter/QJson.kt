/*
 * Models a parsed query tree made of primitive values, arrays, function calls that carry a command
 * name and an argument list, and references to a function by name. All decoding goes through
 * QJsonSerializer, which is attached to the sealed root.
 */
package com.welredor.queryengine.interpreter

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = QJsonSerializer::class)
sealed interface QJson {
  sealed interface QValue : QJson {
    @JvmInline
    value class QString(val value: String) : QValue

    @JvmInline
    value class QLong(val value: Long) : QValue

    @JvmInline
    value class QDouble(val value: Double) : QValue

    @JvmInline
    value class QBoolean(val value: Boolean) : QValue

    object QNull : QValue
  }

  @JvmInline
  value class QArray(val value: List<QJson>) : QJson

  /**
   * The short serial names c and i match the keys that QJsonSerializer checks when it builds a
   * call.
   */
  @Serializable
  data class FunctionCall(
    @SerialName("c") val command: String,
    @SerialName("i") val params: List<QJson>
  ) : QJson

  data class FunctionRef(val command: String) : QJson

  companion object
}
