// Stand-in for the NPAW analytics SDK's shared core types (not served): the HTTP method and the
// consumer that a request's data is handed to, with the members the app's request handler calls.
package com.npaw.shared.core

enum class HttpMethod { GET, POST }

fun interface EventConsumer {
    fun consume(service: String, method: HttpMethod, params: Map<String, String>)

    companion object {
        /** Consumes and drops every request. */
        val BLACK_HOLE = EventConsumer { _, _, _ -> }
    }
}
