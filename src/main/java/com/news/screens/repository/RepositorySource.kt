package com.news.screens.repository

/** Where [Repository.obtain] takes its data from. */
enum class RepositorySource {
    /** The network, falling back to the caches when it fails. */
    FreshData,

    /** The memory or disk cache when they hold a valid value, else the network. */
    LocalDataFirst,

    /** Only the memory and disk caches. */
    OnlyLocalData
}
