/*
 * Holds one ad's data: a required duration, optional ids, URL and context, and a companion flag.
 */
package app.ad.model

data class AdDetails(
    val duration: Double,
    val adId: String? = null,
    val czId: String? = null,
    val interactiveUrl: String? = null,
    val oblenoContext: String? = null,
    val hasCompanion: Boolean = false
)
