package ccpa

/**
 * A CCPA (US privacy) setting, sent as its four-character string: version, notice given, opted out,
 * LSPA covered; '-' where a value is not known. The default is "1---".
 */
data class CcpaConfig(
    val version: Int = 1,
    val noticeGiven: Boolean? = null,
    val optedOut: Boolean? = null,
    val lspaCovered: Boolean? = null
) {
    fun stringValue(): String {
        fun flag(value: Boolean?) = when (value) { true -> "Y"; false -> "N"; null -> "-" }
        return "$version${flag(noticeGiven)}${flag(optedOut)}${flag(lspaCovered)}"
    }
}
