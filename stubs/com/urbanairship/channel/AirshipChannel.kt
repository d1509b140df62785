// Stand-in for the Airship SDK's channel and its tag editor (not served), called members only: the
// channel keeps its tags in memory; no Airship server is told.
package com.urbanairship.channel

class AirshipChannel {
    val tags = mutableSetOf<String>()

    fun editTags() = TagEditor(this)
}

class TagEditor internal constructor(private val channel: AirshipChannel) {
    private val toAdd = mutableSetOf<String>()

    fun addTag(tag: String) = apply { toAdd += tag }

    fun apply() {
        channel.tags += toAdd
    }
}
