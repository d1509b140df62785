/*
 * Contract for fetching a tweet's embed data; getBaseUrl has a default.
 */
package com.news.screens.repository.network.twitter

interface TwitterNetwork {
    fun getBaseUrl(): String = "https://twitter.com"
    suspend fun getTwitterResponse(params: TwitterParams): TwitterResponse
}
