package com.news.screens.repository.config

/** The kind of content an endpoint serves; its name prefixes the cache keys of that content. */
enum class EndpointType {
    APP,
    THEATER,
    SEARCH,
    MANIFEST,
    EDITION,
    ARTICLE,
    COLLECTION,
    FILE,
    GOOGLE_REMOTE_MEDIA
}
