package com.welredor.android.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.UUID

/**
 * The Welredor workspace API: the segments script, event upload and identity. Every call names the
 * workspace in the path.
 */
internal class WelredorApi(
    baseUrl: String,
    private val workspaceId: UUID,
    private val moshi: Moshi,
    private val client: OkHttpClient
) {
    /** The workspace's root URL, ending in '/'; the client sends the API key with every call. */
    val workspaceUrl = "${baseUrl.trimEnd('/')}/v1/workspaces/$workspaceId/"
    private val mapAdapter = moshi.adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )

    fun script(): String = call(Request.Builder().url("${workspaceUrl}script").get())

    /** Uploads events; the server answers with one id per event, in order. */
    @Suppress("UNCHECKED_CAST")
    fun publishEvents(userId: String, events: List<Map<String, Any?>>): List<String> =
        post("events", mapOf("user_id" to userId, "events" to events))["ids"] as List<String>

    /** Sends the aliases of the current user; the server answers with the user id they resolve to. */
    fun identify(userId: String, aliases: List<Map<String, String>>): String =
        post("identify", mapOf("user_id" to userId, "aliases" to aliases))["user_id"] as String

    private fun post(path: String, body: Map<String, Any?>): Map<String, Any?> {
        val json = mapAdapter.toJson(body).toRequestBody(JSON)
        return mapAdapter.fromJson(call(Request.Builder().url("$workspaceUrl$path").post(json))) ?: emptyMap()
    }

    private fun call(request: Request.Builder): String =
        client.newCall(request.build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Welredor API ${response.code} for ${response.request.url}")
            response.body?.string().orEmpty()
        }

    companion object {
        const val API_KEY_HEADER = "X-Api-Key"
        private val JSON = "application/json".toMediaType()
    }
}
