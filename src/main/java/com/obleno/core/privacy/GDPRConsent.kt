package com.obleno.core.privacy

/**
 * The listener's GDPR consent, sent with ad requests as the gdpr parameter. UNKNOWN (not set yet)
 * sends nothing.
 */
enum class GDPRConsent(private val rawValue: String?) {
    UNKNOWN(null),
    DENIED("0"),
    GRANTED("1");

    fun stringValue(): String? = rawValue
}
