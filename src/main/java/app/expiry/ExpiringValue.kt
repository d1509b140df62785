package app.expiry

import java.util.concurrent.TimeUnit

internal class ExpiringValue(
    private val duration: Long,
    private val unit: TimeUnit,
    private val getCurrentTimeMillis: () -> Long
) : ValueHolder {
    var entry: Pair<Any?, Long> = Pair(null, 0L)

    // Returns the stored value, or null once it is older than the configured duration.
    fun unexpiredValue(entry: Pair<Any?, Long>): Any? {
        val (value, retrievalTime) = entry
        // Expiry is inclusive. For example, with 5 SECONDS and a set at 1000 ms, 5999 still
        // returns the value and 6000 returns null.
        val isExpired = getCurrentTimeMillis() - retrievalTime >= unit.toMillis(duration)
        return if (isExpired) null else value
    }

    override fun get(): Any? = unexpiredValue(entry)

    override fun set(value: Any) {
        // Only set stamps the time. Reading never extends the lifetime.
        entry = Pair(value, getCurrentTimeMillis())
    }
}
