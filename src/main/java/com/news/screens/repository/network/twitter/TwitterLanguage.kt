package com.news.screens.repository.network.twitter

/** The oEmbed "lang" value of an embedded tweet. */
enum class TwitterLanguage(val code: String) {
    ENGLISH("en")
}
