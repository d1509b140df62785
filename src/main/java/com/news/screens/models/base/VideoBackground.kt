package com.news.screens.models.base

/**
 * Supporting object [Background] of type [VideoBackground]: The source that contains the video and it's metadata.
 * @property contentUrl The master playlist of the video to be shown.
 */
data class VideoBackground(var contentUrl : String) : Background()
