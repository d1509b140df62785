package com.news.screens.events

import com.news.screens.analytics.models.ContainerInfo

/** The user saved ([isSaved]) or removed the article that [containerInfo] describes. */
class BookmarkEvent(val containerInfo: ContainerInfo, val isSaved: Boolean) : Event()
