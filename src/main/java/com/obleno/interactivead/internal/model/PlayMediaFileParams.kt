package com.obleno.interactivead.internal.model

/** An interactive ad's "play a media file" action: the file, its duration (ms) and the action's info. */
data class PlayMediaFileParams(
    val mediaFile: String,
    val mediaFileDuration: Long,
    val interactiveInfo: String? = null
)
