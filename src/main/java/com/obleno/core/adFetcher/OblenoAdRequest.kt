package com.obleno.core.adFetcher

class OblenoAdRequest {
    enum class HttpProtocol(val rawValue: String) {
        HTTP("http"),
        HTTPS("https")
    }
}
