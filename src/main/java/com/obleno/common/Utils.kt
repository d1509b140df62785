package com.obleno.common

import android.content.Context
import android.content.pm.PackageManager
import android.os.SystemClock
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.random.Random

/** The SDK's shared helpers: clocks, blocking HTTP calls, query strings, copies. */
object Utils {
    enum class HttpMethodEnum { GET, POST, PUT, DELETE }

    /** Set by the integrator's tests to add the OMID verification and compliance scripts. */
    @JvmField var enablOmidTesting: Boolean = false

    val currentTimeMillis: Long
        @JvmName("currentTimeMillisValue") get() = System.currentTimeMillis()

    @JvmStatic fun getCurrentTimeMillis(): Long = System.currentTimeMillis()

    @JvmStatic fun getUptimeMillis(): Long = SystemClock.uptimeMillis()

    fun random8Digits(): Int = Random.nextInt(10_000_000, 100_000_000)

    /** "?k=v&k2=v2" with the values URL-encoded; "" for no parameters. */
    fun urlQueryStringFor(params: Map<String, Any?>): String =
        params.entries.filter { it.value != null }.joinToString("&", prefix = if (params.values.all { it == null }) "" else "?") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value.toString(), "UTF-8")
        }

    /** A copy through Java serialization; null for null or a value that can't be serialized. */
    @Suppress("UNCHECKED_CAST")
    fun <T> deepCopy(value: T?): T? {
        if (value !is Serializable) return null
        return try {
            val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { o -> o.writeObject(value) } }.toByteArray()
            ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() as T }
        } catch (e: Exception) {
            null
        }
    }

    /** Whether the device can pair a watch for tap-tap ads (it has the watch feature or a Wear OS companion). */
    fun isTapTapCapable(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH) ||
            try {
                context.packageManager.getPackageInfo("com.google.android.wearable.app", 0); true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }

    /** Blocking call; the body of a 2xx answer, else null. */
    fun synchronousApiCall(
        url: String, method: HttpMethodEnum, headers: Map<String, Any>?, body: ByteArray?, timeout: Int
    ): String? = call(url, method, headers, body, timeout, 0).let { (code, text) -> if (code in 200..299) text else null }

    /** Blocking call; the HTTP status, or -1 when no answer came. */
    fun synchronousApiCallWithStatus(
        url: String, method: HttpMethodEnum, headers: Map<String, Any>?, body: ByteArray?, timeout: Int, redirectCount: Int
    ): Int = call(url, method, headers, body, timeout, redirectCount).first

    internal fun call(
        url: String, method: HttpMethodEnum, headers: Map<String, Any>?, body: ByteArray?, timeout: Int, redirectCount: Int
    ): Pair<Int, String?> {
        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = method.name
                connection.connectTimeout = timeout
                connection.readTimeout = timeout
                connection.instanceFollowRedirects = redirectCount > 0
                headers?.forEach { (k, v) -> connection.setRequestProperty(k, v.toString()) }
                if (body != null) {
                    connection.doOutput = true
                    connection.outputStream.use { it.write(body) }
                }
                val code = connection.responseCode
                val stream = if (code < 400) connection.inputStream else connection.errorStream
                code to stream?.bufferedReader()?.use { it.readText() }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            -1 to null
        }
    }
}
