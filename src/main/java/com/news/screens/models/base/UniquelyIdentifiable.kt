package com.news.screens.models.base

/** Frame params that keep one identity across reloads (used to diff frames). */
interface UniquelyIdentifiable {
    val uniqueId: String
}
