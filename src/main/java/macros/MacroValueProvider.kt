package macros

import com.ad.core.adFetcher.model.Ad
import com.ad.core.macro.ServerSide
import com.obleno.common.macro.VASTErrorCode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The text a macro value is written as: ISO 8601 times, playheads as HH:MM:SS.mmm, codes as numbers. */
object MacroValueProvider {
    fun macroValue(value: Any): String = when (value) {
        is Date -> SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(value)
        is Double -> playhead(value)
        is VASTErrorCode -> value.rawValue.toString()
        is ServerSide -> value.rawValue.toString()
        is Ad.AdType -> value.rawValue
        is Collection<*> -> value.joinToString(",")
        else -> value.toString()
    }

    private fun playhead(seconds: Double): String {
        val millis = Math.round(seconds * 1000)
        return String.format(Locale.US, "%02d:%02d:%02d.%03d", millis / 3_600_000, millis / 60_000 % 60, millis / 1000 % 60, millis % 1000)
    }
}
