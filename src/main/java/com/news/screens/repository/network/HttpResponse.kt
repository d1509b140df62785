package com.news.screens.repository.network

import java.io.InputStream

/** A network answer: status, the unread body stream, its length and the cache headers kept. */
open class HttpResponse {
    var code: Int = 0
    var body: InputStream? = null
    var contentLength: Long = -1L
    val headers: MutableMap<String, String?> = mutableMapOf()
}
