package com.news.screens.events

import com.news.screens.analytics.models.ContainerInfo

/** A screen became visible: its type, what it shows, and how it was reached ([viewType]). */
class ScreenLoaded(val type: String?, val containerInfo: ContainerInfo?, val viewType: Int) : Event()
