// Stand-in for the app's own REST backend (R.string.api_base_url) and the account servers it calls
// (Alexa account linking, user profile): a small HTTP server on 127.0.0.1 that serves the routes
// the WD core services call from the data file beside it (wd-api.json), computing each answer from
// the request: station, podcast, episode and brand ids, paging, the x-access-token header, the
// Authorization and Cookie headers, 404 for an unknown id. The schedules and live games are moved to
// be current at the request. Profile deletion and e-mail verification change its state. It also
// serves the feature flag datafile (api_optimizely_url), which the Optimizely CDN hands out without
// a token, the live video service's stream urls
// (simple_stream_url), the stations' live audio streams (streams/{stationId}.wav) and the podcast
// episodes, catch-up shows and live games' commentary (media/{name}.wav, as long as the data says):
// silence as 16-bit PCM WAV, computed per request, with Range. Urls in the data at
// http://127.0.0.1:8080/ are answered at the server's real address.
package com.wd.mobile.stub.api

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.io.InputStreamReader
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

class WdApiServer(
    dataFile: Path = DEFAULT_DATA_FILE,
    private val token: String = DEFAULT_TOKEN,
    port: Int = 0,
) {
    private val data: JsonObject = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8).use {
        JsonParser.parseReader(it).asJsonObject
    }
    private val deletedProfiles = ConcurrentHashMap.newKeySet<String>()
    private val verifications = ConcurrentHashMap<String, JsonObject>()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        // A stream being sent holds its thread, so each exchange gets one.
        server.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path.trim('/').split('/')
            if (path.size == 2 && path[0] == "streams" && exchange.requestMethod == "GET") return@createContext stream(exchange, path[1])
            if (path.size == 2 && path[0] == "media" && exchange.requestMethod == "GET") {
                return@createContext audio(exchange, mediaLength(DATA_BASE_URL + path.joinToString("/")), "media")
            }
            val response = try {
                route(exchange)
            } catch (e: Exception) {
                Response(500, error("server error: ${e.message}"))
            }
            val body = response.body.replace(DATA_BASE_URL, baseUrl).toByteArray(StandardCharsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", response.contentType)
            exchange.sendResponseHeaders(response.status, if (body.isEmpty()) -1 else body.size.toLong())
            if (body.isNotEmpty()) exchange.responseBody.use { it.write(body) }
            exchange.close()
        }
    }

    val port: Int get() = server.address.port

    /** The base url the app's api_base_url setting points at. */
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    fun start(): WdApiServer = apply { server.start() }

    fun stop() = server.stop(0)

    private class Response(val status: Int, val body: String, val contentType: String = "application/json")

    private fun ok(element: JsonElement) = Response(200, element.toString())

    private fun error(message: String) = JsonObject().apply { addProperty("error", message) }.toString()

    private fun notFound(what: String) = Response(404, error("unknown $what"))

    private fun route(exchange: HttpExchange): Response {
        val path = exchange.requestURI.path.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
        val query = queryOf(exchange.requestURI.rawQuery)
        val method = exchange.requestMethod
        return when {
            path.getOrNull(0) == "accountlinking" -> alexa(exchange, path)
            // Feature flag datafiles come from Optimizely's public CDN, which takes no token.
            path.getOrNull(0) == "datafiles" && method == "GET" -> api(path, query)
            // The live video service (simple_stream_url) takes no token either.
            path.getOrNull(0) == "live" && method == "GET" -> liveVideo(path.getOrNull(1))
            path.take(3) == listOf("audio", "v2", "user-profile") -> profile(exchange, method, path.drop(3))
            exchange.requestHeaders.getFirst("x-access-token") != token -> Response(401, error("bad token"))
            method != "GET" -> Response(405, error("method not allowed"))
            else -> api(path, query)
        }
    }

    private fun api(path: List<String>, query: Map<String, String>): Response = when (path.getOrNull(0)) {
        "config" -> ok(data["config"])
        "on-air" -> if (path.size == 1) ok(onAir) else station(path[1])?.let(::ok) ?: notFound("station")
        "live-games" -> liveGames(path)
        "schedule" -> schedule(path)
        "recently-played" -> byStation(path, "recentlyPlayed")
        "news" -> byKey("news", path.getOrNull(1), "brand")
        "videos" -> byKey("videos", path.getOrNull(1), "brand")
        "podcasts" -> ok(data["podcasts"])
        "podcast" -> podcast(path, query)
        "datafiles" -> byKey("datafiles", path.getOrNull(1)?.removeSuffix(".json"), "data file")
        else -> notFound("route")
    }

    private val onAir: JsonArray get() = data.getAsJsonArray("onAir")

    private fun station(stationId: String): JsonObject? =
        onAir.map { it.asJsonObject }.firstOrNull { it["stationID"].asString == stationId }

    private fun byStation(path: List<String>, section: String): Response {
        val stationId = path.getOrNull(1) ?: return notFound("station")
        if (station(stationId) == null) return notFound("station")
        return ok(data.getAsJsonObject(section)[stationId] ?: JsonArray())
    }

    /**
     * live-games/{stationId}: the station's games moved in time together, so that the first one started an
     * hour before the request, as a live server's games are current whenever it is asked.
     */
    private fun liveGames(path: List<String>): Response {
        val response = byStation(path, "liveGames")
        val games = if (response.status == 200) JsonParser.parseString(response.body).asJsonArray else return response
        val first = games.firstOrNull()?.asJsonObject?.get("startTime")?.asString ?: return response
        val shift = Duration.between(Instant.parse(first), Instant.now().truncatedTo(ChronoUnit.MINUTES).minus(Duration.ofHours(1)))
        moveTimes(games.map { it.asJsonObject }) { it.plus(shift) }
        return ok(games)
    }

    /**
     * schedule/{stationId}: the station's shows moved together by whole days, so that the station's last day in the
     * data (in the default time zone, as the app reckons days) is the day of the request; times of day stay.
     */
    private fun schedule(path: List<String>): Response {
        val response = byStation(path, "schedule")
        val schedule = JsonParser.parseString(response.body).takeIf { response.status == 200 && it.isJsonObject } ?: return response
        val shows = schedule.asJsonObject.getAsJsonArray("shows")?.map { it.asJsonObject } ?: return response
        fun day(time: String) = Instant.parse(time).atZone(ZoneId.systemDefault()).toLocalDate()
        val last = shows.maxOfOrNull { day(it["startTime"].asString) } ?: return response
        val days = ChronoUnit.DAYS.between(last, LocalDate.now())
        moveTimes(shows) { it.atZone(ZoneId.systemDefault()).plusDays(days).toInstant() }
        return ok(schedule)
    }

    /** Sets each item's startTime and endTime to where [move] takes them. */
    private fun moveTimes(items: List<JsonObject>, move: (Instant) -> Instant) = items.forEach { item ->
        listOf("startTime", "endTime").forEach { key -> item.addProperty(key, move(Instant.parse(item[key].asString)).toString()) }
    }

    /** live/{stationId}: the live video stream of a station whose live video is a simple stream; no ad server, so no ads. */
    private fun liveVideo(stationId: String?): Response {
        val station = stationId?.let(::station)?.takeIf { it["liveVideoType"]?.asString == "simpleStream" }
        val stream = station?.let { data.getAsJsonObject("liveVideo")[stationId] } ?: return notFound("live video")
        return ok(JsonObject().apply { add("response", JsonObject().apply { add("stream", stream) }) })
    }

    /** streams/{stationId}.wav: the station's live audio, [STREAM_HOURS] of it. 404 for an unknown station. */
    private fun stream(exchange: HttpExchange, file: String) {
        val stationId = file.removeSuffix(".wav").takeIf { file.endsWith(".wav") }
        audio(exchange, stationId?.let(::station)?.let { Duration.ofHours(STREAM_HOURS.toLong()) }, "station")
    }

    /**
     * The length of the episode, catch-up show or live game whose audio the data puts at [url]: the episode's
     * duration, the show's or game's time from start to end; null for an unknown url.
     */
    private fun mediaLength(url: String): Duration? {
        fun items(section: String, list: (JsonElement) -> JsonArray) =
            data.getAsJsonObject(section).entrySet().flatMap { list(it.value) }.map { it.asJsonObject }
        items("episodes") { it.asJsonArray }.firstOrNull { it["stream"].asJsonObject["url"].asString == url }
            ?.let { return Duration.parse(it["stream"].asJsonObject["duration"].asString) }
        val timed = items("schedule") { it.asJsonObject["shows"].asJsonArray }.filter { it["catchUpUrl"]?.asString == url } +
            items("liveGames") { it.asJsonArray }.filter { it["mediaUrl"]?.asString == url }
        return timed.firstOrNull()?.let { Duration.between(Instant.parse(it["startTime"].asString), Instant.parse(it["endTime"].asString)) }
    }

    /**
     * Audio of [length] as silence in 8 kHz 16-bit mono PCM (which the player plays without a codec) under one WAV
     * header whose lengths are true; a Range request gets the bytes asked for (206). 404 (unknown [what]) for no length.
     */
    private fun audio(exchange: HttpExchange, length: Duration?, what: String) {
        try {
            if (length == null) {
                val body = error("unknown $what").toByteArray(StandardCharsets.UTF_8)
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(404, body.size.toLong())
                exchange.responseBody.write(body)
                return
            }
            val data = 8_000L * 2 * length.seconds
            val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".toByteArray()).putInt((36 + data).toInt()).put("WAVEfmt ".toByteArray()).putInt(16)
                .putShort(1).putShort(1).putInt(8_000).putInt(16_000).putShort(2).putShort(16)
                .put("data".toByteArray()).putInt(data.toInt()).array()
            val total = header.size + data
            val range = Regex("bytes=(\\d+)-(\\d*)").matchEntire(exchange.requestHeaders.getFirst("Range").orEmpty())
            val first = range?.groupValues?.get(1)?.toLong() ?: 0L
            val last = range?.groupValues?.get(2)?.toLongOrNull()?.coerceAtMost(total - 1) ?: (total - 1)
            exchange.responseHeaders.add("Content-Type", "audio/wav")
            exchange.responseHeaders.add("Accept-Ranges", "bytes")
            if (first >= total || last < first) {
                exchange.responseHeaders.add("Content-Range", "bytes */$total")
                exchange.sendResponseHeaders(416, -1)
                return
            }
            if (range != null) exchange.responseHeaders.add("Content-Range", "bytes $first-$last/$total")
            exchange.sendResponseHeaders(if (range != null) 206 else 200, last - first + 1)
            val chunk = ByteArray(16_000)
            var at = first
            try {
                exchange.responseBody.use { out ->
                    while (at <= last) {
                        val n = minOf(chunk.size.toLong(), last - at + 1).toInt()
                        chunk.fill(0)
                        if (at < header.size) header.copyInto(chunk, 0, at.toInt(), minOf(header.size.toLong(), at + n).toInt())
                        out.write(chunk, 0, n)
                        at += n
                    }
                }
            } catch (_: IOException) {
                // The player closed the connection (it stopped, or it seeks with a new request).
            }
        } finally {
            exchange.close()
        }
    }

    private fun byKey(section: String, key: String?, what: String): Response =
        key?.let { data.getAsJsonObject(section)[it] }?.let(::ok) ?: notFound(what)

    /** podcast/{id}/episodes?page=&perPage= (pages counted from 1) and podcast/{id}/episodes/{episodeId}. */
    private fun podcast(path: List<String>, query: Map<String, String>): Response {
        val podcastId = path.getOrNull(1) ?: return notFound("podcast")
        if (path.getOrNull(2) != "episodes") return notFound("route")
        val episodes = data.getAsJsonObject("episodes")[podcastId]?.asJsonArray ?: return notFound("podcast")
        val episodeId = path.getOrNull(3)
        if (episodeId != null) {
            val episode = episodes.map { it.asJsonObject }.firstOrNull { it["id"].asString == episodeId }
                ?: return notFound("episode")
            return ok(JsonObject().apply { add("episode", episode) })
        }
        val page = query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val perPage = query["perPage"]?.toIntOrNull()?.coerceAtLeast(1) ?: 10
        val slice = JsonArray()
        episodes.drop((page - 1) * perPage).take(perPage).forEach(slice::add)
        return ok(JsonObject().apply {
            addProperty("episodeCount", episodes.size())
            add("episodes", slice)
        })
    }

    /** accountlinking/v1/amazon/alexa/tenants/wls/application-groups/{app}/urls and /status. */
    private fun alexa(exchange: HttpExchange, path: List<String>): Response {
        val authorization = exchange.requestHeaders.getFirst("Authorization")
        if (authorization.isNullOrBlank()) return Response(401, error("no authorization"))
        val app = path.getOrNull(7) ?: return notFound("route")
        val alexa = data.getAsJsonObject("alexa")[app]?.asJsonObject ?: return notFound("application group")
        return when (path.getOrNull(8)) {
            "urls" -> ok(JsonObject().apply {
                addProperty("appUrl", alexa["appUrl"].asString)
                addProperty("lwaUrl", alexa["lwaUrl"].asString)
            })
            "status" -> {
                val linked = alexa.getAsJsonArray("linkedTokens").any { "Bearer ${it.asString}" == authorization }
                ok(JsonObject().apply { addProperty("accountLinkStatus", if (linked) "LINKED" else "NOT_LINKED") })
            }
            else -> notFound("route")
        }
    }

    /** GET user-profile/{cpn}, POST user-profile/{cpn}/delete and POST user-profile/{cpn}/status. */
    private fun profile(exchange: HttpExchange, method: String, path: List<String>): Response {
        val cpn = path.getOrNull(0) ?: return notFound("profile")
        val profile = data.getAsJsonObject("profiles")[cpn]?.asJsonObject
        if (profile == null || cpn in deletedProfiles) return notFound("profile")
        val cookie = exchange.requestHeaders.getFirst("Cookie")
        if (cookie != profile["cookie"].asString) return Response(401, error("not signed in"))
        return when {
            path.size == 1 && method == "GET" -> ok(profile.deepCopy().apply { remove("cookie") })
            path.getOrNull(1) == "delete" && method == "POST" -> {
                val appId = body(exchange)?.get("appId")?.asString
                if (appId.isNullOrEmpty()) return Response(400, error("no appId"))
                deletedProfiles.add(cpn)
                Response(200, "")
            }
            path.getOrNull(1) == "status" && method == "POST" -> {
                val email = body(exchange)?.get("email")?.asString
                if (email != profile["email"]?.asString) return Response(400, error("unknown email"))
                ok(verifications.getOrPut(cpn) {
                    JsonObject().apply {
                        val now = Instant.now().toString()
                        val verified = profile["emailVerified"]?.asBoolean == true
                        addProperty("verificationStatus", if (verified) "VERIFIED" else "PENDING")
                        addProperty("createdTime", now)
                        if (verified) addProperty("verifiedTime", now)
                    }
                })
            }
            else -> Response(405, error("method not allowed"))
        }
    }

    private fun body(exchange: HttpExchange): JsonObject? =
        InputStreamReader(exchange.requestBody, StandardCharsets.UTF_8).use { reader ->
            JsonParser.parseReader(reader).takeIf { it.isJsonObject }?.asJsonObject
        }

    private fun queryOf(raw: String?): Map<String, String> = raw.orEmpty().split('&')
        .filter { it.contains('=') }
        .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    companion object {
        val DEFAULT_DATA_FILE: Path = Paths.get("stubs/com/wd/mobile/stub/api/wd-api.json")
        const val DEFAULT_TOKEN = "local-api-v1-token"

        /** Where the data file's own urls (the stations' streams, the episodes', shows' and games' audio) point; each answer names the server's real address instead. */
        private const val DATA_BASE_URL = "http://127.0.0.1:8080/"
        private const val STREAM_HOURS = 4

        /** Runs the server on 127.0.0.1 (port from the first argument, 8080 by default) until stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = WdApiServer(port = args.firstOrNull()?.toInt() ?: 8080).start()
            println("WD API stand-in on ${server.baseUrl}")
        }
    }
}

