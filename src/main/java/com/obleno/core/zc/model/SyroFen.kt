package com.obleno.core.zc.model

/**
 * The SDK's remote ("zc") configuration: general settings, per-module configs keyed by module id,
 * and the podcast settings (podcast.b.a: RAD measurement enabled).
 */
data class SyroFen(
    val general: General = General(),
    val modules: Map<String, Any> = emptyMap(),
    val podcast: Podcast = Podcast()
) {
    data class General(
        val sessionIdLifetime: Long? = null,
        val userAgentType: String? = null
    )

    data class Podcast(val b: Rad = Rad()) {
        data class Rad(val a: Boolean = true)
    }
}
