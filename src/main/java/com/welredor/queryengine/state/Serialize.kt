/*
 * Converts a CRDTState tree into JSON, and from there into a string or UTF-8 bytes. stateToJson
 * dispatches on the state's ExtendedAlgebra case. A value is a Versioned node whose payload
 * becomes a JSON array, with a string of primitive operation codes in front when commands are
 * present. Groups yield a command code, a cutoff, and an object mapping keys to recursively
 * serialised child states. The public entry points toJson, toString and toBytes all run the result
 * through normalise, which collapses empty and single-element arrays and drops null object fields.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Serialize the CRDTState to JSON.
 *
 * Group commands:
 *  - Unbounded -> none
 *  - Window -> "w"
 *  - Unique limit -> "u" or "u<n>"
 *  - Count limit -> "x" or "x<n>"
 */

object Serialize {
  /**
   * Encodes the normalised JSON text as UTF-8.
   */
  @JvmStatic
  fun toBytes(node: CRDTState): ByteArray = toString(node).encodeToByteArray()

  /**
   * Absent becomes JsonNull, so normalise later removes it when it sits in an object field; a
   * Value is cast to Versioned and any other value type throws ClassCastException.
   */
  fun stateToJson(node: CRDTState): JsonElement =
    when (val x = node.state) {
      is ExtendedAlgebra.Absent  -> JsonNull
      is ExtendedAlgebra.Failure -> JsonPrimitive(x.error)
      is ExtendedAlgebra.Value   -> (x.v as Versioned).versionedToJson()
    }

  // JsonArray : [x] -> x
  // JsonArray : [] -> JsonNull
  // JsonObject : remove key when value is JsonNull
  fun normalise(node: JsonElement): JsonElement =
    if (node is JsonArray && node.isEmpty()) JsonNull
    else if (node is JsonArray && node.size == 1) normalise(node[0])
    else when (node) {
      is JsonArray -> JsonArray(node.map(::normalise))
      is JsonObject -> JsonObject(node.entries
        .associate { (k, v) -> k to normalise(v) }
        .filterValues { it !is JsonNull }
      )
      else         -> node
    }

  /**
   * Exhaustive dispatch over the four group kinds, so each caller supplies one handler per kind.
   */
  fun <T> CRDTGroup.whenGroup(
    unbounded:    (CRDTGroup.Unbounded) -> T,
    windowed:     (CRDTGroup.Windowed) -> T,
    uniqueLimit:  (CRDTGroup.UniqueLimit) -> T,
    countLimit:   (CRDTGroup.CountLimit) -> T,
  ): T =
    when (this) {
      is CRDTGroup.Unbounded -> unbounded(this)
      is CRDTGroup.Windowed  -> windowed(this)
      is CRDTGroup.UniqueLimit -> uniqueLimit(this)
      is CRDTGroup.CountLimit -> countLimit(this)
    }

  /**
   * UniqueLimit with n = 3 gives "u3" and with n = 1 gives "u"; Unbounded gives null, which
   * listOfNotNull in the translators then drops.
   */
  fun CRDTGroup.groupCommand(): JsonElement? =
    this.whenGroup(
      unbounded   = { null },
      windowed    = { JsonPrimitive("w") },
      uniqueLimit = { JsonPrimitive(if (it.n == 1) "u" else "u${it.n}") },
      countLimit  = { JsonPrimitive(if (it.n == 1) "x" else "x${it.n}") },
    )

  fun PrimitiveOperation.opChar(): Char =
    when (this) {
      is PrimitiveOperation.AddOperation -> 'p'
      is PrimitiveOperation.MulOperation -> 'm'
      is PrimitiveOperation.MaxOperation -> 'v'
      is PrimitiveOperation.MinOperation -> 'n'
    }

  // the operation's character, followed by its count unless the count is 1
  fun PrimitiveOperation.printOne(): String =
    if (this.n == 1) this.opChar().toString() else "${this.opChar()}${this.n}"

  /**
   * For example, [AddOperation n=1, MaxOperation n=2] prints as "pv2", with no separators.
   */
  fun List<PrimitiveOperation>.printPrimitiveCommands(): String =
    joinToString("") { it.printOne() }

  fun NumberValue.numberToJson(): JsonElement =
    JsonPrimitive(this.number)

  fun NumberValue.numberToString(): String =
    this.number.toString()

  fun Payload.translateAlgebra(): List<JsonElement> =
    when (this) {
      is Payload.Tuple -> this.value.map {
        // Tuple elements are serialised directly; Absent stays as JsonNull here because normalise
        // removes nulls only from objects, not arrays.
        when (it) {
          is ExtendedAlgebra.Failure -> JsonPrimitive(it.error)
          is ExtendedAlgebra.Absent  -> JsonNull
          is ExtendedAlgebra.Value   -> (it.v as NumberValue).numberToJson()
        }
      }
      is Payload.NumericGroup -> this.value.translateNumberGroup()
      is Payload.Group -> this.value.translateStringGroup()
    }

  // the printed commands, if any, come before the payload elements
  fun Versioned.versionedToJson(): JsonElement {
    var elements = payload.translateAlgebra()
    val ops = commands
    if (ops != null) {
      val algebra = elements
      // Capacity is one more than the payload to fit the command string.
      elements = buildList<JsonElement>(algebra.size + 1) {
        add(JsonPrimitive(ops.printPrimitiveCommands()))
        addAll(algebra)
      }
    }
    // A one-element payload without commands becomes a one-element array, which normalise then
    // reduces to that element.
    return JsonArray(elements)
  }

  fun CRDTGroup.translateNumberGroup(): List<JsonElement> {
    val command = groupCommand()
    // A null key or limit gives JsonPrimitive(null), which is JsonNull rather than Kotlin null, so
    // listOfNotNull keeps it in place.
    val cutoff =
      this.whenGroup(
        unbounded   = { null },
        windowed    = { JsonPrimitive((it.key as NumberValue?)?.number) },
        uniqueLimit = { JsonPrimitive((it.limit as NumberValue?)?.number) },
        countLimit  = { JsonPrimitive((it.limit as NumberValue?)?.number) },
      )
    // Keys become their number's toString text; if two keys print alike, associate keeps only the
    // last entry.
    val groupObj: JsonObject =
      this.whenGroup(
        unbounded   = {
          JsonObject(it.value.entries.associate {
            (it.key as NumberValue).numberToString() to stateToJson(it.value)
          })
        },
        windowed    = {
          JsonObject(it.group.entries.associate {
            (it.key as NumberValue).numberToString() to stateToJson(it.value)
          })
        },
        uniqueLimit = {
          JsonObject(it.group.entries.associate {
            (it.key as NumberValue).numberToString() to stateToJson(it.value)
          })
        },
        countLimit  = {
          JsonObject(it.group.entries.associate {
            (it.key as NumberValue).numberToString() to stateToJson(it.value)
          })
        }
      )
    // The order is command, cutoff, object; for Unbounded only the object remains, so normalise
    // collapses [{...}] to the object itself.
    return listOfNotNull(command, cutoff, groupObj)
  }

  @Suppress("UNCHECKED_CAST")
  fun CRDTGroup.translateStringGroup(): List<JsonElement> {
    val command = groupCommand()
    // Unlike the numeric version, a missing key or limit becomes an empty string primitive, never
    // JsonNull.
    val cutoff =
      this.whenGroup(
        unbounded   = { null },
        windowed    = { JsonPrimitive(it.key as String? ?: "") },
        uniqueLimit = { JsonPrimitive(it.limit as String? ?: "") },
        countLimit  = { JsonPrimitive(it.limit as String? ?: "") },
      )
    // The map casts are not checked at runtime, so the keys are used as strings without
    // verification.
    val groupObj: JsonObject =
      this.whenGroup(
        unbounded   = {
          JsonObject((it.value as Map<String, CRDTState>).mapValues { entry ->
            stateToJson(entry.value)
          })
        },
        windowed    = {
          JsonObject((it.group as Map<String, CRDTState>).mapValues { entry ->
            stateToJson(entry.value)
          })
        },
        uniqueLimit = {
          JsonObject((it.group as Map<String, CRDTState>).mapValues { entry ->
            stateToJson(entry.value)
          })
        },
        countLimit  = {
          JsonObject((it.group as Map<String, CRDTState>).mapValues { entry ->
            stateToJson(entry.value)
          })
        }
      )
    return listOfNotNull(command, cutoff, groupObj)
  }

  /**
   * normalise recurses, so nested arrays and objects throughout the tree are normalised by this
   * single call.
   */
  @JvmStatic
  fun toJson(node: CRDTState): JsonElement = normalise(stateToJson(node))

  /**
   * Uses the default Json configuration, producing compact output.
   */
  @JvmStatic
  fun toString(node: CRDTState): String = Json.encodeToString(toJson(node))
}
