/*
 * Serializable navigation target. Either ID may be null.
 */
package com.wd.mobile.frames.frames.podcast.model

import java.io.Serializable

class WDPodcastActionMetaDataFrameParams(
    val theaterID: String?,
    val screenID: String?
): Serializable
