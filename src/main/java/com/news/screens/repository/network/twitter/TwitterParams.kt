/*
 * Mutable options for one tweet embed; tweetId must be set before a request, the rest default,
 * e.g. width 325.
 */
package com.news.screens.repository.network.twitter

open class TwitterParams {
    lateinit var tweetId: String
    var isDarkOn = false
    var width: Int = 325
    var isHideMedia: Boolean = false
    var isHideThread: Boolean = false
    var isOmitScript: Boolean = false
    var isDnt: Boolean = false
    var alignment: Alignment = Alignment.NONE
    var language: TwitterLanguage = TwitterLanguage.ENGLISH
}
