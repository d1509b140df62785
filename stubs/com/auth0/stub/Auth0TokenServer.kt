// Stand-in for an Auth0 tenant's hosted login and token endpoints (https://{com_auth0_domain}/...), which the served
// Auth0 SDK signs in and renews stored credentials with: a small HTTPS server on a free port of 127.0.0.1 (the SDK
// takes https domains only; the key pair and certificate come from the caller's SSLContext). signIn is what the
// hosted /authorize page does once a user has signed in: a one-time code bound to the request's PKCE
// code_challenge, nonce and scope, and the redirect_uri (with the request's state) it sends the browser back to.
// /oauth/token answers the authorization_code grant (the code_verifier must hash to that code_challenge) and the
// refresh_token grant (a refresh token it issued for this client) with new tokens for that user, the ID token an
// RS256 JWT signed with a key pair the server makes and publishes at /.well-known/jwks.json; an unknown code, a
// wrong verifier or an unknown refresh token gets 403 invalid_grant, another grant 403 unsupported_grant_type, as
// Auth0 answers.
package com.auth0.stub

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import com.sun.net.httpserver.HttpExchange
import java.io.InputStreamReader
import java.math.BigInteger
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Signature
import java.security.interfaces.RSAPublicKey
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.SSLContext

class Auth0TokenServer(sslContext: SSLContext, private val clientId: String) {
    private val keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    private val keyId = UUID.randomUUID().toString()

    /** Refresh token -> the user it was issued to. */
    private val refreshTokens = ConcurrentHashMap<String, String>()

    /** A signed-in user's one-time code, with what its /authorize request asked for. */
    private class Code(val user: String, val codeChallenge: String, val scope: String, val claims: JsonObject)

    private val codes = ConcurrentHashMap<String, Code>()

    private val server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        httpsConfigurator = HttpsConfigurator(sslContext)
        createContext("/oauth/token") { exchange ->
            val (status, answer) = try {
                val request = InputStreamReader(exchange.requestBody, StandardCharsets.UTF_8).use { JsonParser.parseReader(it) }
                    .takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
                val user = request["refresh_token"]?.asString?.let { refreshTokens[it] }
                val grant = request["grant_type"]?.asString
                when {
                    exchange.requestMethod != "POST" -> 405 to error("method_not_allowed", "POST only")
                    request["client_id"]?.asString != clientId -> 401 to error("access_denied", "Unauthorized")
                    grant == "authorization_code" -> codeGrant(request)
                    grant != "refresh_token" -> 403 to error("unsupported_grant_type", "Unsupported grant type")
                    user == null -> 403 to error("invalid_grant", "Unknown or invalid refresh token.")
                    else -> 200 to tokens(user, request["scope"]?.asString ?: "openid profile email offline_access")
                }
            } catch (e: Exception) {
                500 to error("server_error", e.message ?: "")
            }
            respond(exchange, status, answer)
        }
        createContext("/.well-known/jwks.json") { exchange -> respond(exchange, 200, jwks()) }
    }

    private fun respond(exchange: HttpExchange, status: Int, answer: JsonObject) {
        val body = answer.toString().toByteArray(StandardCharsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
        exchange.close()
    }

    /** The value com_auth0_domain takes to point the SDK here. */
    val domain: String get() = "127.0.0.1:${server.address.port}"

    fun start(): Auth0TokenServer = apply { server.start() }

    fun stop() = server.stop(0)

    /** A refresh token for [user], as a past sign-in with offline_access would have left on the device. */
    fun issueRefreshToken(user: String): String = UUID.randomUUID().toString().also { refreshTokens[it] = user }

    /**
     * The hosted login page's answer once [user] (with the profile [claims] the tenant puts in ID tokens) has signed
     * in on the page at [authorizeUrl]: the redirect_uri with a one-time code for that request, and its state.
     */
    fun signIn(authorizeUrl: String, user: String, claims: Map<String, String>): String {
        val query = URI(authorizeUrl).rawQuery.split('&').associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        require(query["client_id"] == clientId && query["response_type"] == "code" && query["code_challenge_method"] == "S256") {
            "not a PKCE code request of this client: $authorizeUrl"
        }
        val idClaims = JsonObject().apply {
            claims.forEach { (name, value) -> addProperty(name, value) }
            query["nonce"]?.let { addProperty("nonce", it) }
        }
        val code = UUID.randomUUID().toString()
        codes[code] = Code(user, query.getValue("code_challenge"), query["scope"] ?: "openid", idClaims)
        return "${query["redirect_uri"]}?code=$code" + query["state"]?.let { "&state=" + URLEncoder.encode(it, "UTF-8") }.orEmpty()
    }

    /** The authorization_code grant: the code once, for the code_verifier whose SHA-256 is its code_challenge. */
    private fun codeGrant(request: JsonObject): Pair<Int, JsonObject> {
        val code = request["code"]?.asString?.let { codes.remove(it) }
            ?: return 403 to error("invalid_grant", "Invalid authorization code")
        val verifier = request["code_verifier"]?.asString.orEmpty().toByteArray(StandardCharsets.US_ASCII)
        if (base64(MessageDigest.getInstance("SHA-256").digest(verifier)) != code.codeChallenge) {
            return 403 to error("invalid_grant", "Failed to verify code verifier")
        }
        return 200 to tokens(code.user, code.scope, code.claims)
    }

    private fun jwks() = JsonObject().apply {
        val key = keyPair.public as RSAPublicKey
        fun unsigned(n: BigInteger) = base64(n.toByteArray().dropWhile { it == 0.toByte() }.toByteArray())
        add("keys", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("kty", "RSA")
                addProperty("use", "sig")
                addProperty("alg", "RS256")
                addProperty("kid", keyId)
                addProperty("n", unsigned(key.modulus))
                addProperty("e", unsigned(key.publicExponent))
            })
        })
    }

    private fun error(code: String, description: String) = JsonObject().apply {
        addProperty("error", code)
        addProperty("error_description", description)
    }

    private fun tokens(user: String, scope: String, extraClaims: JsonObject = JsonObject()): JsonObject {
        val now = System.currentTimeMillis() / 1000
        val claims = extraClaims.deepCopy().apply {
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
