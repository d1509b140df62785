package com.obleno.sdk

/** Settings of one playback session; progressiveDownload asks the server for the whole file at once. */
class OblenoPlaybackSessionConfiguration {
    @JvmField var progressiveDownload: Boolean = false
}
