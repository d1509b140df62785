package com.news.screens.events

import com.news.screens.analytics.models.ContainerInfo

/** An analytics event of a frame (e.g. a video view), with the container it belongs to. */
class FrameEvent(
    val event: String?,
    val category: String?,
    val action: String?,
    val label: String?,
    val value: Long?,
    val containerInfo: ContainerInfo?
) : Event()
