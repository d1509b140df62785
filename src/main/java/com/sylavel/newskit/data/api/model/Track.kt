/*
 * Serializable audio track data with a copy constructor that copies each field from another track.
 */
package com.sylavel.newskit.data.api.model

import java.io.Serializable

/**
 * <p>Audio track model.</p>
 *
 */
open class Track : Serializable {
  /**
   * URL of the content of the track.
   */
  lateinit var contentUrl: String

  lateinit var title: String

  var id: String? = null

  var album: String? = null

  var artist: String? = null

  var genre: String? = null

  var thumbnail: String? = null
  var metadata: Map<String, Any>? = null

  constructor()
  /**
   * Reading contentUrl or title throws UninitializedPropertyAccessException if the source never
   * set them. The metadata assignment copies only the reference, so both tracks share one map.
   */
  constructor(track: Track) {
    contentUrl = track.contentUrl
    title = track.title
    id = track.id
    album = track.album
    artist = track.artist
    genre = track.genre
    thumbnail = track.thumbnail
    metadata = track.metadata
  }
}
