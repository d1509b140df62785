package app.json.adapters

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class AdaptersTest {
    private val moshi = Moshi.Builder().add(EitherAdapterFactory).add(OptionAdapterFactory).add(PairAdapterFactory).build()

    @Test
    fun eitherTriesRightThenLeftAndRejectsNeither() {
        val adapter = moshi.adapter<Either<String, Double>>(
            Types.newParameterizedType(Either::class.java, String::class.java, Double::class.javaObjectType)
        )
        assertEquals(Either.Right(1.5), adapter.fromJson("1.5"))
        assertEquals(Either.Left("x"), adapter.fromJson("\"x\""))
        assertEquals("\"x\"", adapter.toJson(Either.Left("x")))
        assertThrows(IllegalArgumentException::class.java) { adapter.fromJson("true") }
    }

    @Test
    fun optionIsItsValueOrNullAndPairATwoElementArray() {
        val option = moshi.adapter<Option<String>>(Types.newParameterizedType(Option::class.java, String::class.java))
        assertEquals("null", option.toJson(None))
        assertEquals(Some("a"), option.fromJson("\"a\""))
        assertEquals(None, option.fromJson("null"))

        val pair = moshi.adapter<Pair<String, Int>>(
            Types.newParameterizedType(Pair::class.java, String::class.java, Int::class.javaObjectType)
        )
        assertEquals("[\"a\",1]", pair.toJson("a" to 1))
        assertEquals("a" to 1, pair.fromJson("[\"a\",1]"))
        assertThrows(IllegalArgumentException::class.java) { pair.fromJson("[\"a\",1,2]") }
    }
}
