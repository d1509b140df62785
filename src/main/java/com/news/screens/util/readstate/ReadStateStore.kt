package com.news.screens.util.readstate

/** Which contents the user has read. */
interface ReadStateStore {
    fun clear()
    fun isRead(readable: Readable): Boolean
    fun markAsRead(readable: Readable): Boolean
    fun markAsUnread(readable: Readable): Boolean
}
