package com.obleno.core.watch

import adrequest.AdRequest
import app.topics.module.TopicsModule

internal class TopicsFetcher(private val ownerHelper: AdRequest) {
    /**
     * Turns the current topics into the pair appended to the URI later.
     */
    suspend fun fetch(): Pair<String, String> {
        // getCurrentTopics is compiled with an extra Continuation parameter
        return ownerHelper.topicsToQueryPair(TopicsModule.getCurrentTopics())
    }
}
