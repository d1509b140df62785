/*
 * Converts between JSON and Either by trying the right adapter first and then the left, so a value
 * that both sides accept becomes Right. When writing, whichever side holds a value is written
 * directly by that side's adapter, with no wrapper.
 */
package app.json.adapters

import arrow.core.Either
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * In Json the Either is represented set of values without any wrapper object
 * So, the following json: 1.0 would be parsed into Either<Int, Double> as Right(1.0)
 */
class EitherAdapter(
    private val leftAdapter: JsonAdapter<Any>,
    private val rightAdapter: JsonAdapter<Any>,
) : JsonAdapter<Either<Any, Any>>() {
    override fun toJson(writer: JsonWriter, value: Either<Any, Any>?) {
        when (value) {
            is Either.Right -> rightAdapter.toJson(writer, value.value)
            is Either.Left -> leftAdapter.toJson(writer, value.value)
            null -> writer.nullValue()
        }
    }

    override fun fromJson(reader: JsonReader): Either<Any, Any>? {
        // The value is read once into a tree because the reader cannot be rewound, and each
        // adapter then parses that same tree.
        val json = reader.readJsonValue()
        // Either.catch captures the parse failure so that the left adapter still gets a chance.
        val rightTry = Either.catch { rightAdapter.fromJsonValue(json) }
        // If a side parses but yields null, requireNotNull throws at once and the other side is
        // not tried; if both sides fail, both error messages go into one IllegalArgumentException.
        return when (rightTry) {
            is Either.Right -> Either.Right(requireNotNull(rightTry.value) { "Right value is null" })
            is Either.Left ->
                when (val leftTry = Either.catch { leftAdapter.fromJsonValue(json) }) {
                    is Either.Right -> Either.Left(requireNotNull(leftTry.value) { "Left value is null" })
                    is Either.Left -> throw IllegalArgumentException(
                        """
                            |Unable to parse either: 
                            |Right - ${rightTry.value.localizedMessage}, 
                            |Left - ${leftTry.value.localizedMessage}
                            """.trimMargin())
                }
        }
    }
}
