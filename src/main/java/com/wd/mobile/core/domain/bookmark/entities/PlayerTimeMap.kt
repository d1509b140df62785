/*
 * Pairs a string id with one stored playback time.
 */
package com.wd.mobile.core.domain.bookmark.entities

data class PlayerTimeMap(val id: String, val time: Long)
