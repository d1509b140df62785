// Stand-in for an Auth0 tenant's token endpoint (https://{com_auth0_domain}/oauth/token), which the served Auth0 SDK
// renews stored credentials with: a small HTTPS server on a free port of 127.0.0.1 (the SDK takes https domains
// only; the key pair and certificate come from the caller's SSLContext). It answers the refresh_token grant: a
// refresh token it issued for this client gives new tokens for that user, the ID token an RS256 JWT signed with a
// key pair the server makes; an unknown refresh token gets 403 invalid_grant, another grant 403
// unsupported_grant_type, as Auth0 answers.
package com.auth0.stub

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.InputStreamReader
import java.net.InetSocketAddress
import java.nio.charset.StandardCharsets
import java.security.KeyPairGenerator
import java.security.Signature
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.SSLContext

class Auth0TokenServer(sslContext: SSLContext, private val clientId: String) {
    private val keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    private val keyId = UUID.randomUUID().toString()

    /** Refresh token -> the user it was issued to. */
    private val refreshTokens = ConcurrentHashMap<String, String>()

    private val server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        httpsConfigurator = HttpsConfigurator(sslContext)
        createContext("/oauth/token") { exchange ->
            val (status, answer) = try {
                val request = InputStreamReader(exchange.requestBody, StandardCharsets.UTF_8).use { JsonParser.parseReader(it) }
                    .takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
                val user = request["refresh_token"]?.asString?.let { refreshTokens[it] }
                when {
                    exchange.requestMethod != "POST" -> 405 to error("method_not_allowed", "POST only")
                    request["client_id"]?.asString != clientId -> 401 to error("access_denied", "Unauthorized")
                    request["grant_type"]?.asString != "refresh_token" -> 403 to error("unsupported_grant_type", "Unsupported grant type")
                    user == null -> 403 to error("invalid_grant", "Unknown or invalid refresh token.")
                    else -> 200 to tokens(user, request["scope"]?.asString ?: "openid profile email offline_access")
                }
            } catch (e: Exception) {
                500 to error("server_error", e.message ?: "")
            }
            val body = answer.toString().toByteArray(StandardCharsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
            exchange.close()
        }
    }

    /** The value com_auth0_domain takes to point the SDK here. */
    val domain: String get() = "127.0.0.1:${server.address.port}"

    fun start(): Auth0TokenServer = apply { server.start() }

    fun stop() = server.stop(0)

    /** A refresh token for [user], as a past sign-in with offline_access would have left on the device. */
    fun issueRefreshToken(user: String): String = UUID.randomUUID().toString().also { refreshTokens[it] = user }

    private fun error(code: String, description: String) = JsonObject().apply {
        addProperty("error", code)
        addProperty("error_description", description)
    }

    private fun tokens(user: String, scope: String): JsonObject {
        val now = System.currentTimeMillis() / 1000
        val claims = JsonObject().apply {
            addProperty("iss", "https://$domain/")
            addProperty("sub", user)
            addProperty("aud", clientId)
            addProperty("iat", now)
            addProperty("exp", now + EXPIRES_IN)
        }
        return JsonObject().apply {
            addProperty("access_token", UUID.randomUUID().toString())
            addProperty("id_token", jwt(claims))
            addProperty("token_type", "Bearer")
            addProperty("expires_in", EXPIRES_IN)
            addProperty("scope", scope)
        }
    }

    private fun jwt(claims: JsonObject): String {
        val header = JsonObject().apply {
            addProperty("alg", "RS256")
            addProperty("typ", "JWT")
            addProperty("kid", keyId)
        }
        val signingInput = "${base64(header.toString().toByteArray())}.${base64(claims.toString().toByteArray())}"
        val signature = Signature.getInstance("SHA256withRSA").apply {
            initSign(keyPair.private)
            update(signingInput.toByteArray(StandardCharsets.US_ASCII))
        }.sign()
        return "$signingInput.${base64(signature)}"
    }

    private fun base64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    private companion object {
        const val EXPIRES_IN = 86_400L
    }
}
