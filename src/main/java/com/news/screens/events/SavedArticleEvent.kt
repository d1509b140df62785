package com.news.screens.events

/** The saved state of the article [id] changed. */
class SavedArticleEvent(val id: String, val isSaved: Boolean) : Event()
