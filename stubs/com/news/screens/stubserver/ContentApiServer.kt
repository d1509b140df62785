// Stand-in for the servers ScreenKit calls: the app and theater JSON content API (with ETags) and
// the oEmbed endpoint of embedded tweets. Serves the JSON files of a folder on 127.0.0.1; the app's
// endpoint configs (EndpointConfig) point at it. Runs on the JVM host (tests, start script).
package com.news.screens.stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicInteger

/**
 * Routes: GET /apps/{app} answers apps/{app}.json; GET /apps/{app}/theaters/{theater}[?screen_ids=a,b]
 * answers theaters/{theater}.json with only the screens asked for; GET /oembed?url=.../status/{id}
 * answers the embed HTML of that status. Answers carry an ETag (hash of the body) and
 * Cache-Control max-age; a matching If-None-Match gets 304, an unknown id 404.
 */
class ContentApiServer(private val dataDir: File, private val maxAgeSeconds: Int = 60) : AutoCloseable {
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** Requests answered so far, and how many of them were 304. */
    val requests = AtomicInteger()
    val notModified = AtomicInteger()

    /** Headers of the last request, by lower-case name. */
    @Volatile
    var lastHeaders: Map<String, List<String>> = emptyMap()

    val baseUrl: String
        get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    private fun handle(exchange: HttpExchange) {
        requests.incrementAndGet()
        lastHeaders = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.toList() }
        val path = exchange.requestURI.path.trim('/').split('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val body: String? = when {
            path.size == 2 && path[0] == "apps" -> read("apps/${path[1]}.json")
            path.size == 4 && path[0] == "apps" && path[2] == "theaters" ->
                read("theaters/${path[3]}.json")?.let { filterScreens(it, query["screen_ids"]) }
            path.size == 1 && path[0] == "oembed" -> query["url"]?.let { oembed(it, query["theme"]) }
            else -> null
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        val etag = "\"" + MessageDigest.getInstance("SHA-1").digest(body.toByteArray())
            .joinToString("") { "%02x".format(it) } + "\""
        exchange.responseHeaders.add("ETag", etag)
        exchange.responseHeaders.add("Cache-Control", "max-age=$maxAgeSeconds")
        if (exchange.requestHeaders.getFirst("If-None-Match") == etag) {
            notModified.incrementAndGet()
            exchange.sendResponseHeaders(304, -1)
            return
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun read(name: String): String? = File(dataDir, name).takeIf { it.isFile }?.readText()

    private fun filterScreens(json: String, screenIds: String?): String {
        if (screenIds.isNullOrBlank()) return json
        val wanted = screenIds.split(',').toSet()
        val theater = JsonParser.parseString(json).asJsonObject
        val screens = theater.getAsJsonArray("screens") ?: return json
        theater.add("screens", JsonArray().apply {
            screens.filter { it.asJsonObject.get("id")?.asString in wanted }.forEach { add(it) }
        })
        return theater.toString()
    }

    private fun oembed(url: String, theme: String?): String? {
        val id = url.substringAfterLast("/status/", "").takeIf { it.isNotEmpty() && it.all(Char::isDigit) } ?: return null
        return JsonObject().apply {
            addProperty("url", url)
            addProperty("author_name", "Interior")
            addProperty("author_url", url.substringBefore("/status/"))
            addProperty("html", "<blockquote class=\"twitter-tweet\" data-theme=\"${theme ?: "light"}\"><a href=\"$url\">$id</a></blockquote>")
            addProperty("width", 325)
        }.toString()
    }

    override fun close() = server.stop(0)
}
