package app.stream.afr

import com.obleno.core.adFetcher.OblenoAdRequest.HttpProtocol

/**
 * requestCompanion joins httpProtocol, server and endpoint into the request URL.
 */
data class AfrConfig(
    val httpProtocol: HttpProtocol,
    val server: String,
    val endpoint: String,
    val companionZone: String? = null
)
