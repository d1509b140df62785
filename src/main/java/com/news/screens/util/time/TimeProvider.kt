package com.news.screens.util.time

/** The current time; replaced in tests. */
interface TimeProvider {
    val currentTimeMillis: Long
}
