// Stand-in for the Brightcove Player SDK's request settings, which no served registry has: extra query parameters.
package com.brightcove.player.network

class HttpRequestConfig private constructor(val queryParameters: Map<String, String>) {
    class Builder {
        private val parameters = linkedMapOf<String, String>()
        fun addQueryParameter(name: String, value: String) = apply { parameters[name] = value }
        fun build() = HttpRequestConfig(parameters.toMap())
    }
}
