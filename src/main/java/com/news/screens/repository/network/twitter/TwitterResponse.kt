/*
 * Holds the oEmbed JSON reply, with each property bound to its snake_case JSON key through Gson's
 * SerializedName.
 */
package com.news.screens.repository.network.twitter

import com.google.gson.annotations.SerializedName

/**
 * Only height is typed nullable, so callers must handle it being absent.
 */
data class TwitterResponse(
    @SerializedName("url") var url: String,
    @SerializedName("author_name") var authorName: String,
    @SerializedName("author_url") var authorUrl: String,
    @SerializedName("html") var html: String,
    @SerializedName("width") var width: Int,
    @SerializedName("height") var height: Int?,
    @SerializedName("type") var type: String,
    @SerializedName("cache_age") var cacheAge: String,
    @SerializedName("provider_name") var providerName: String,
    @SerializedName("provider_url") var providerUrl: String,
    @SerializedName("version") var version: String
)
