/*
 * A content entry with an optional type and id and an integer priority. Equality and hash use all
 * three fields, and the copy constructor copies each one.
 */
package com.news.screens.models.base

import java.io.Serializable
import java.util.Objects

open class ContentEntry() : Serializable {
  var type: String? = null
  var id: String? = null
  var priority: Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ContentEntry) return false
    if (type != other.type) return false
    if (id != other.id) return false
    return priority == other.priority
  }

  override fun hashCode(): Int {
    return Objects.hash(type, id, priority)
  }

  constructor(from: ContentEntry) : this() {
    this.type = from.type
    this.id = from.id
    this.priority = from.priority
  }
}
