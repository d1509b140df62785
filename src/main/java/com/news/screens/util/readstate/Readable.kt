package com.news.screens.util.readstate

/** Content whose read state is kept by [ReadStateStore]. */
interface Readable {
    val id: String
}
