// Stand-in for Branch's API servers (api2.branch.io), which the served Branch SDK opens its sessions
// with: a small HTTPS server on a free port of 127.0.0.1 (Branch.setAPIUrl takes https addresses only; its
// key pair and certificate come from the caller's SSLContext) that answers the session requests v1/install and
// v1/open. The answer is computed from the request: the link the app was opened with (link_identifier,
// android_app_link_url or external_intent_uri) is looked up in the data file beside it
// (branch-links.json); a known link gives its link data with +clicked_branch_link, an unknown or absent
// link none. A request without a Branch key gets a 400, as Branch's servers answer.
package io.branch.stub

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.InputStreamReader
import java.net.InetSocketAddress
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import javax.net.ssl.SSLContext

class BranchApiServer(sslContext: SSLContext, dataFile: Path = DEFAULT_DATA_FILE) {
    private val links: JsonObject = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8).use {
        JsonParser.parseReader(it).asJsonObject.getAsJsonObject("links")
    }
    private val sessions = AtomicLong()

    private val server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        httpsConfigurator = HttpsConfigurator(sslContext)
        createContext("/") { exchange ->
            val (status, answer) = try {
                val request = InputStreamReader(exchange.requestBody, StandardCharsets.UTF_8).use { JsonParser.parseReader(it) }
                when {
                    exchange.requestMethod != "POST" -> 405 to error("method not allowed")
                    exchange.requestURI.path !in SESSION_PATHS -> 404 to error("unknown path")
                    !request.isJsonObject || request.asJsonObject["branch_key"]?.asString?.startsWith("key_") != true ->
                        400 to error("Invalid or missing app id, Branch key, or secret")
                    else -> 200 to session(request.asJsonObject, exchange.requestURI.path == "/v1/install")
                }
            } catch (e: Exception) {
                500 to error("server error: ${e.message}")
            }
            val body = answer.toString().toByteArray(StandardCharsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
            exchange.close()
        }
    }

    val port: Int get() = server.address.port

    /** The address Branch.setAPIUrl takes. */
    val baseUrl: String get() = "https://127.0.0.1:$port/"

    fun start(): BranchApiServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun error(message: String) = JsonObject().apply {
        add("error", JsonObject().apply { addProperty("message", message) })
    }

    /** A new session for the device; its link data are the opening link's, when the data file knows that link. */
    private fun session(request: JsonObject, install: Boolean): JsonObject {
        val opened = LINK_KEYS.firstNotNullOfOrNull { key -> request[key]?.takeIf { it.isJsonPrimitive }?.asString }
        val linkData = opened?.let { links.getAsJsonObject(it.substringBefore('?')) }
        val data = JsonObject().apply {
            addProperty("+clicked_branch_link", linkData != null)
            addProperty("+is_first_session", install)
            if (linkData != null) {
                linkData.entrySet().forEach { (key, value) -> add(key, value) }
                addProperty("~referring_link", opened)
            }
        }
        val bundleToken = request["randomized_bundle_token"]?.asString ?: UUID.randomUUID().toString()
        return JsonObject().apply {
            addProperty("session_id", sessions.incrementAndGet().toString())
            addProperty("randomized_bundle_token", bundleToken)
            addProperty("randomized_device_token", request["randomized_device_token"]?.asString ?: UUID.randomUUID().toString())
            addProperty("link", "https://radio.app.link/?%24randomized_bundle_token=$bundleToken")
            addProperty("data", data.toString())
        }
    }

    companion object {
        val DEFAULT_DATA_FILE: Path = Paths.get("stubs/io/branch/stub/branch-links.json")
        private val SESSION_PATHS = setOf("/v1/install", "/v1/open")
        private val LINK_KEYS = listOf("link_identifier", "android_app_link_url", "external_intent_uri")
    }
}
