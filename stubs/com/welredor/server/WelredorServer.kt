package com.welredor.server

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/**
 * Stand-in for the Welredor workspace server (segments script, events, identity, errors), which
 * can't be had. It serves one workspace on 127.0.0.1: requests for another workspace or with
 * another API key get 401. The script it serves computes a segment per query from the events the
 * app's engine feeds it; events and errors are kept, identities resolve through the aliases seen.
 */
class WelredorServer(
    private val workspaceId: UUID,
    private val apiKey: UUID,
    /** Segment queries: a segment holds once `min` events named `event` (with `property` = `value`) are seen. */
    private val queries: List<Query> = listOf(Query(1, "page_view", min = 1))
) : AutoCloseable {
    data class Query(val id: Int, val event: String, val property: String? = null, val value: String? = null, val min: Int = 1)

    private val socket = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val mapAdapter = moshi.adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )
    /** Owner user id of each alias seen, keyed "name:value". */
    val aliasOwners = ConcurrentHashMap<String, String>()

    private val listAdapter = moshi.adapter<List<Map<String, Any?>>>(
        Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    )

    /** The aliases ("name:value") of each identify request, in order. */
    val identified = CopyOnWriteArrayList<List<String>>()

    /** Every event taken, with the user id it was sent for under "user_id". */
    val events = CopyOnWriteArrayList<Map<String, Any?>>()
    val errors = CopyOnWriteArrayList<Map<String, Any?>>()

    val url: String get() = "http://127.0.0.1:${socket.localPort}"

    fun start() = apply {
        thread(isDaemon = true, name = "WelredorServer") {
            while (!socket.isClosed) {
                val client = runCatching { socket.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { client.use(::serve) }
            }
        }
    }

    override fun close() = socket.close()

    private fun serve(client: Socket) {
        val reader = BufferedReader(InputStreamReader(client.getInputStream(), Charsets.UTF_8))
        val (method, path) = reader.readLine().orEmpty().split(" ").let { it.getOrElse(0) { "" } to it.getOrElse(1) { "" } }
        val headers = generateSequence { reader.readLine()?.takeIf { it.isNotEmpty() } }
            .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
        val length = headers["content-length"]?.toInt() ?: 0
        val body = CharArray(length).also { var read = 0; while (read < length) read += reader.read(it, read, length - read) }
        val (status, response) = answer(method, path, headers["x-api-key"], String(body))
        val bytes = response.toByteArray(Charsets.UTF_8)
        client.getOutputStream().apply {
            write("HTTP/1.1 $status\r\nContent-Length: ${bytes.size}\r\nConnection: close\r\n\r\n".toByteArray())
            write(bytes)
            flush()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun answer(method: String, path: String, key: String?, body: String): Pair<String, String> {
        val prefix = "/v1/workspaces/$workspaceId/"
        if (!path.startsWith(prefix) || key != apiKey.toString()) return "401 Unauthorized" to ""
        if (method == "POST" && path.endsWith("/errors")) {
            errors.addAll(listAdapter.fromJson(body).orEmpty())
            return "200 OK" to ""
        }
        val request = if (method == "POST") mapAdapter.fromJson(body).orEmpty() else emptyMap()
        return when ("$method ${path.removePrefix(prefix)}") {
            "GET script" -> "200 OK" to script()
            "POST events" -> {
                // An event needs a name.
                if ((request["events"] as List<Map<String, Any?>>).any { (it["name"] as? String).isNullOrEmpty() }) {
                    return "400 Bad Request" to ""
                }
                val taken = (request["events"] as List<Map<String, Any?>>).map { it + ("user_id" to request["user_id"]) }
                val ids = taken.map { events.add(it); "evt-${events.size}" }
                "200 OK" to mapAdapter.toJson(mapOf("ids" to ids))
            }
            "POST identify" -> {
                val keys = (request["aliases"] as List<Map<String, String>>).map { "${it["name"]}:${it["value"]}" }
                identified.add(keys)
                val userId = keys.firstNotNullOfOrNull(aliasOwners::get) ?: request["user_id"] as String
                keys.forEach { aliasOwners[it] = userId }
                "200 OK" to mapAdapter.toJson(mapOf("user_id" to userId))
            }
            else -> "404 Not Found" to ""
        }
    }

    /** The segments script: init, process_events, update_environment and query_ids over [queries]. */
    private fun script(): String = """
        /*! segments-${queries.size} */
        var QUERIES = ${moshi.adapter<List<Query>>(Types.newParameterizedType(List::class.java, Query::class.java)).toJson(queries)};
        var states = {};
        var env = {};
        function query_ids() { return QUERIES.map(function (q) { return String(q.id); }); }
        function matches(q, e) {
            if (e.name !== q.event) return false;
            if (!q.property) return true;
            var v = e.properties;
            q.property.split('.').forEach(function (k) { v = (v == null) ? undefined : v[k]; });
            return String(v) === q.value;
        }
        function count(events) {
            events.forEach(function (e) {
                QUERIES.forEach(function (q) {
                    if (!matches(q, e)) return;
                    var s = states[String(q.id)];
                    s.state.count += 1;
                    s.result = s.state.count >= q.min;
                });
            });
        }
        function init(queryStates, environment, events) {
            states = {};
            env = environment;
            var fresh = [];
            QUERIES.forEach(function (q) {
                var id = String(q.id);
                if (queryStates[id]) { states[id] = queryStates[id]; } else { states[id] = { result: false, state: { count: 0 } }; fresh.push(q); }
            });
            var stored = QUERIES; QUERIES = fresh; count(events); QUERIES = stored;
            onStateChange(JSON.stringify(states));
        }
        function process_events(events) { count(events); onStateChange(JSON.stringify(states)); }
        function update_environment(environment) { for (var k in environment) { env[k] = environment[k]; } }
    """.trimIndent()
}
