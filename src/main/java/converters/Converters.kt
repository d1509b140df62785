package converters

import java.util.Date

/** Room converter: dates are stored as epoch milliseconds. */
object Converters {
    @JvmStatic
    fun fromTimestamp(value: Long?): Date? = value?.let(::Date)

    @JvmStatic
    fun dateToTimestamp(date: Date?): Long? = date?.time
}
