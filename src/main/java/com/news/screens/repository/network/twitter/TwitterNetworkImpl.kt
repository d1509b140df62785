/*
 * Builds an oEmbed request URL from TwitterParams, fetches it through Network, and hands the
 * response body to TwitterParser to produce a TwitterResponse.
 */
package com.news.screens.repository.network.twitter

import com.news.screens.repository.network.Network

open class TwitterNetworkImpl(val network: Network,
                              val parser: TwitterParser) : TwitterNetwork {

    companion object {
        const val TWITTER_OEMBED_URL = "https://publish.twitter.com/oembed"
        const val TWITTER_STATUS_URL = "https://twitter.com/Interior/status/"
        const val PARAMS_SEPARATOR = "&"
    }

    override suspend fun getTwitterResponse(params: TwitterParams): TwitterResponse {
        val uri = mapOf(
            "url" to "$TWITTER_STATUS_URL${params.tweetId}",
            "theme" to if (params.isDarkOn) "dark" else "light",
            "maxwidth" to params.width,
            "align" to params.alignment.code,
            "lang" to params.language.code,
            "hide_media" to params.isHideMedia,
            "hide_thread" to params.isHideThread,
            "omit_script" to params.isOmitScript,
            "dnt" to params.isDnt
        ).entries.map { "${it.key}=${it.value}" }.joinToString(PARAMS_SEPARATOR)

        val tweetUrl = "$TWITTER_OEMBED_URL?$uri"
        // A null body throws IllegalStateException, so the parser never runs.
        return parser.parse(network.getHttpResponse(tweetUrl).body ?: throw IllegalStateException("Received a null body"))
    }
}
