/*
 * Stand-in for the Obleno ad server (VAST, AFR companion and podcast endpoints), which is not
 * rebuilt. A plain HTTP/1.1 server on 127.0.0.1 that answers the SDK's requests with minimal valid
 * VAST documents built from the request's zone; no real ads. Tests start it on a free port and
 * point the SDK's server setting at it.
 */
package adserver

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

class AdServer(port: Int = 0) : AutoCloseable {
    /** A request as received: method, path, query parameters and headers (lower-case names). */
    data class Request(val method: String, val path: String, val query: Map<String, String>, val headers: Map<String, String>, val body: String)

    private val socket = ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))
    val port: Int get() = socket.localPort
    /** host:port, the form of the SDK's server setting. */
    val host: String get() = "127.0.0.1:$port"
    val requests = CopyOnWriteArrayList<Request>()
    private val sessions = CopyOnWriteArrayList<String>()
    /** While set, RAD uploads are answered 503 (the measurement service is down). */
    @Volatile var radUnavailable = false

    init {
        thread(isDaemon = true, name = "ad-server") {
            while (!socket.isClosed) {
                val client = try { socket.accept() } catch (e: Exception) { break }
                thread(isDaemon = true) { client.use { serve(it) } }
            }
        }
    }

    override fun close() = socket.close()

    private fun serve(client: Socket) {
        val reader = BufferedReader(InputStreamReader(client.getInputStream(), Charsets.ISO_8859_1))
        val (method, target) = reader.readLine()?.split(" ")?.let { it[0] to it[1] } ?: return
        val headers = generateSequence { reader.readLine()?.takeIf { it.isNotEmpty() } }
            .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
        val length = headers["content-length"]?.toIntOrNull() ?: 0
        val body = CharArray(length).also { var read = 0; while (read < length) { val n = reader.read(it, read, length - read); if (n < 0) break; read += n } }
        val path = target.substringBefore('?')
        val query = target.substringAfter('?', "").split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val request = Request(method, path, query, headers, String(body))
        requests.add(request)
        respond(client, request)
    }

    private fun respond(client: Socket, request: Request) {
        val base = "http://$host"
        when {
            request.path.startsWith("/podcast/") && request.query["listeningSessionID"] == null -> {
                val id = UUID.randomUUID().toString().also { sessions.add(it) }
                write(client, 302, "text/plain", ByteArray(0), "Location: $base${request.path}?listeningSessionID=$id")
            }
            request.path.startsWith("/podcast/") || request.path.startsWith("/media/") ->
                write(client, 200, "audio/mpeg", audioBytes(request.path))
            request.path == "/metadata" -> {
                val session = request.headers["cookie"]?.substringAfter("AISSessionId=", "")?.substringBefore(';')
                if (session.isNullOrEmpty() || session !in sessions) write(client, 401, "text/plain", "unknown session".toByteArray())
                else write(client, 200, "application/xml", vast(base, "podcast-$session").toByteArray())
            }
            // A DVR stream's session: the parameters every request for the session's stream carries.
            request.path == "/generateSDKSessionId" -> {
                val id = UUID.randomUUID().toString().also { sessions.add(it) }
                write(client, 200, "application/json", "{\"params\":{\"dvr_playback_session_id\":\"$id\"}}".toByteArray())
            }
            request.path.startsWith("/track/") -> write(client, 204, "text/plain", ByteArray(0))
            request.path.startsWith("/rad/") -> when {
                radUnavailable -> write(client, 503, "text/plain", "unavailable".toByteArray())
                request.method != "POST" || !request.body.trimStart().startsWith("{\"audioSessions\"") ->
                    write(client, 400, "text/plain", "bad RAD body".toByteArray())
                else -> write(client, 204, "text/plain", ByteArray(0))
            }
            request.method == "POST" -> write(client, 404, "text/plain", "no such endpoint".toByteArray())
            else -> {
                val zone = request.query["zone_alias"] ?: request.query["aw_0_1st.zoneId"] ?: request.query["companion_zone"]
                if (zone.isNullOrEmpty()) write(client, 200, "application/xml", "<VAST version=\"4.1\"><Error>$base/track/error?code=[ERRORCODE]</Error></VAST>".toByteArray())
                else write(client, 200, "application/xml", vast(base, zone).toByteArray())
            }
        }
    }

    /** A VAST document with one inline audio ad for the zone, its tracking pointing back here. */
    fun vast(base: String, zone: String): String = """
        <VAST version="4.1">
          <Ad id="ad-$zone">
            <InLine>
              <AdSystem>stand-in</AdSystem>
              <AdTitle>$zone</AdTitle>
              <Error><![CDATA[$base/track/error?zone=$zone&code=[ERRORCODE]]]></Error>
              <Impression><![CDATA[$base/track/impression?zone=$zone]]></Impression>
              <AdVerifications>
                <Verification vendor="stand-in.example-omid">
                  <JavaScriptResource apiFramework="omid" browserOptional="true"><![CDATA[$base/omid/verify.js]]></JavaScriptResource>
                  <VerificationParameters><![CDATA[zone=$zone]]></VerificationParameters>
                </Verification>
              </AdVerifications>
              <Creatives>
                <Creative id="creative-$zone">
                  <Linear>
                    <Duration>00:00:15</Duration>
                    <TrackingEvents>
                      <Tracking event="start"><![CDATA[$base/track/start?zone=$zone]]></Tracking>
                      <Tracking event="complete"><![CDATA[$base/track/complete?zone=$zone]]></Tracking>
                    </TrackingEvents>
                    <MediaFiles>
                      <MediaFile delivery="progressive" type="audio/mpeg" bitrate="128"><![CDATA[$base/media/$zone.mp3]]></MediaFile>
                    </MediaFiles>
                  </Linear>
                </Creative>
                <Creative id="companion-$zone">
                  <CompanionAds>
                    <Companion width="300" height="250">
                      <StaticResource creativeType="image/png"><![CDATA[$base/media/$zone.png]]></StaticResource>
                      <TrackingEvents>
                        <Tracking event="creativeView"><![CDATA[$base/track/companion?zone=$zone]]></Tracking>
                      </TrackingEvents>
                    </Companion>
                  </CompanionAds>
                </Creative>
              </Creatives>
              <Extensions>
                <Extension type="AdServer">
                  <CompanionZoneId>$zone</CompanionZoneId>
                </Extension>
              </Extensions>
            </InLine>
          </Ad>
        </VAST>
    """.trimIndent()

    /** Audio bytes derived from the path (the same path gives the same bytes). */
    fun audioBytes(path: String): ByteArray = ByteArray(4096 + path.length) { (path.hashCode() + it).toByte() }

    private fun write(client: Socket, status: Int, type: String, body: ByteArray, extraHeader: String? = null) {
        val reason = mapOf(200 to "OK", 204 to "No Content", 302 to "Found", 400 to "Bad Request", 401 to "Unauthorized", 404 to "Not Found", 503 to "Service Unavailable")[status] ?: "Status"
        val head = buildString {
            append("HTTP/1.1 $status $reason\r\nContent-Type: $type\r\nContent-Length: ${body.size}\r\nConnection: close\r\n")
            extraHeader?.let { append(it).append("\r\n") }
            append("\r\n")
        }
        client.getOutputStream().apply { write(head.toByteArray(Charsets.ISO_8859_1)); write(body); flush() }
    }
}
