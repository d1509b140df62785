/*
 * Raw serializable action. Its type, trigger and metadata may each be null.
 */
package com.wd.mobile.frames.frames.podcast.model

import java.io.Serializable

class WDPodcastActionFrameParams(
    val type: String?,
    val trigger: String?,
    val metadata: WDPodcastActionMetaDataFrameParams?
): Serializable
