/*
 * Frame parameters for an embedded tweet, adding a nested Tweet identified by its id to the
 * web-embed parameters. Equality, hashing and copying each build on the parent's versions through
 * super.
 */
package com.sylavel.newskit.data.api.model

import java.io.Serializable

open class TwitterFrameParams : com.sylavel.newskit.data.api.model.WebEmbedFrameParams {
  lateinit var tweet: Tweet

  constructor() : super()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TwitterFrameParams) return false
    // The parent's check needs the exact same runtime class, and its own fields must match.
    if (!super.equals(other)) return false

    if (tweet != other.tweet) return false

    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + tweet.hashCode()
    return result
  }

  /**
   * Builds a new Tweet instead of sharing the source's. This throws if the source's tweet was
   * never set.
   */
  constructor(from: TwitterFrameParams) : super(from) {
    tweet = Tweet(from.tweet)
  }

  open class Tweet : Serializable {
    lateinit var id: String

    constructor()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Tweet) return false

      if (id != other.id) return false

      return true
    }

    override fun hashCode(): Int {
      return 31 * id.hashCode()
    }

    constructor(from: Tweet) {
      id = from.id
    }
  }
}
