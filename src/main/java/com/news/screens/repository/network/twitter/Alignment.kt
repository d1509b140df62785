package com.news.screens.repository.network.twitter

/** The oEmbed "align" value of an embedded tweet. */
enum class Alignment(val code: String) {
    NONE("none"),
    LEFT("left"),
    CENTER("center"),
    RIGHT("right")
}
