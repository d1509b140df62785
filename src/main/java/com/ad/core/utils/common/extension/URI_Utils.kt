package com.ad.core.utils.common.extension

import android.net.Uri
import androidx.annotation.Keep
import java.net.URI
import java.net.URL

/**For adding query parameters and values.
 * When [key] already exists in [this] URI- Old value of [key] will be REPLACED with new [newValue]
 * If [key] or [newValue] is empty [this] uri is returned
 *
 * Avoid using this for big URIs because it rebuilds the entire URI to add a new query parameter. Might have performance issues.*/
@Keep
fun Uri.addUriParameter(key: String, newValue: String): Uri {
    // Either argument being empty returns the same Uri unchanged. Nothing is rebuilt.
    if (key.isEmpty() || newValue.isEmpty()) return this
    val params = this.queryParameterNames
    // Clearing and re-appending every name keeps the replaced key at its original position and
    // keeps the order of the other keys.
    val newUri = this.buildUpon().clearQuery()
    var containsKey = false
    params.forEach {
        // A name that occurs several times is written once, with its first value only.
        newUri.appendQueryParameter(it, if (it == key) newValue else this.getQueryParameter(it))
        if (it == key) containsKey = true
    }
    if (!containsKey) newUri.appendQueryParameter(key, newValue)
    return newUri.build()
}

/**Appends url query parameter.
 * [queryParams] must be in the format  key=value&key2=value2&key3=value3.
 *
 * If [urlString] already contains a query parameter, appends [queryParams] at the end preceded by a & symbol
 * else, appends [queryParams] at the end preceded by a ? symbol*/
@Keep
fun appendQueryParams(urlString: String, queryParams: String): String {
    if (urlString.isEmpty() || queryParams.isEmpty()) return urlString
    try {
        // Parsing only validates the URL. A malformed URL falls through to return the input
        // unchanged.
        val uri = URL(urlString)
        val preUri = if (uri.query.isNullOrEmpty()) {
            val value = urlString.substring(urlString.length - 1)
            if (value.endsWith("?", true)) "" else "?"
        } else {
            val value = urlString.substring(urlString.length - 1)
            if (value.endsWith("&", true)) "" else "&"
        }
        return "$urlString$preUri$queryParams"
    } catch (e: Exception) {
    }
    return urlString
}

/** Appends string at the end of [this] URI*/
@Keep
fun Uri.appendString(customString: String): Uri {
    if (customString.isEmpty()) return this
    var newUri = this
    try {
        // The text is added raw, with no separator or encoding.
        newUri = Uri.parse("$this$customString")
    } catch (e: Exception) {
    }
    return newUri
}

/** Extracts and returns [Map] of query params and their values from [this] URI.
 * If values for some param is not present, parameter also will be removed*/
@Keep
fun URI.extractQueryParams(): Map<String, String> {
    var map = mutableMapOf<String, String>()
    this.query?.let {
        val arr: List<String> = it.split("&").map { param -> param.trim() }
        arr.forEach { keyVal ->
            val r: List<String> = keyVal.split("=").map { param -> param.trim() }
            // A pair is kept only with exactly one "=". Both "a=b=c" and "a" are dropped, and a
            // repeated key keeps its last value.
            if (r.size == 2) map[r[0]] = r[1]
        }
    }
    return map
}

/** Extracts and returns [List<Pair>] - Pairs are key,value where key is query param and value is the value of param
 * This handles the blank values and unusual formatting in the query string
 * */
@Keep
fun URI.getListOfQueryParams(): List<Pair<String, String>> {
    return this.query?.split("&")?.let { queryString ->
        fun List<String>.handleBlankQueryParams() = this.indexOfLast { it.isNotEmpty() }.let { if (it >= 0) this.subList(0, it + 1) else emptyList() } //if last is a &

        // Only trailing empty segments are removed. "a=1&b&&" gives [(a,1), (b,"")].
        queryString.handleBlankQueryParams().map {
            it.split('=')
        }.map { sp ->
            Pair(sp.getOrEmpty(0), sp.getOrEmpty(1))
        }
    } ?: listOf()
}

/** Returns the element at [index], or an empty string when [index] is out of bounds */
@Keep
fun List<String>.getOrEmpty(index: Int): String = if (index in 0..lastIndex) this[index] else ""
