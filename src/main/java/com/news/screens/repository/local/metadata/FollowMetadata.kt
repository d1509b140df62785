package com.news.screens.repository.local.metadata

/** A followed item: its [id] and the [topic] (domain) it belongs to. */
open class FollowMetadata : StoredMetadata {
    var topic: String? = null

    constructor() : super()

    constructor(id: String, topic: String?) : super(id) {
        this.topic = topic
    }
}
