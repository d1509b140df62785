/*
 * Text labels for the media kinds and a reverse mapping from metadata integers.
 */
@file:JvmName("MediaTypeKt")

package com.wd.mobile.core.model

const val LIVE = "live"
const val PODCAST = "podcast"
const val CATCH_UP = "catch up"

/**
 * Any integer other than 3 or 4 yields CatchUp.
 */
val Int.asMediaType: MediaType
    get() = when (this) {
        3 -> MediaType.Podcast
        4 -> MediaType.Live
        else -> MediaType.CatchUp
    }
