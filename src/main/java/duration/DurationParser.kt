package duration

/** VAST time values: "HH:MM:SS(.mmm)" durations and "n%" offsets. */
object DurationParser {
    private val timeRegex = Regex("""^\s*(\d+):([0-5]?\d):([0-5]?\d(?:\.\d+)?)\s*$""")
    private val percentRegex = Regex("""^\s*(\d+(?:\.\d+)?)%\s*$""")
    private val adVerificationsExtension = Regex("""<Extension[^>]*type\s*=\s*"AdVerifications"[^>]*>.*?</Extension>""", RegexOption.DOT_MATCHES_ALL)

    /** Seconds of "HH:MM:SS(.mmm)", e.g. "00:01:30.5" is 90.5; null for anything else. */
    fun parseToDurationInDouble(value: String): Double? {
        val match = timeRegex.find(value) ?: return null
        val (h, m, s) = match.destructured
        return h.toDouble() * 3600 + m.toDouble() * 60 + s.toDouble()
    }

    /** The number of "n%", e.g. "25%" is 25.0; null for anything else. */
    fun parseToPercentInDouble(value: String): Double? = percentRegex.find(value)?.groupValues?.get(1)?.toDouble()

    /** A time offset in seconds; null when it is missing or not a time. */
    fun toTimeInSeconds(value: String?): Double? = value?.let { parseToDurationInDouble(it) }

    /** A percentage offset of the given duration in seconds, e.g. "10%" of 30.0 is 3.0. */
    fun toTimeInSeconds(value: String?, duration: Double?): Double? {
        if (value == null || duration == null) return null
        return parseToPercentInDouble(value)?.let { duration * it / 100.0 }
    }

    /** The AdVerifications Extension element of a VAST text, or null. */
    fun getExtensionStringForAdVerifications(xml: String): String? = adVerificationsExtension.find(xml)?.value
}
