/*
 * Serializable post reference made of an id and a user. Two posts are equal when both strings
 * match, and two nulls count as a match. The hash combines the same two values.
 */
package com.sylavel.newskit.data.api.model

import java.io.Serializable
import java.util.Objects

open class FBPost : Serializable {
    var id: String? = null
    var user: String? = null

    constructor()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FBPost) return false
        if (id != other.id) return false
        if (user != other.user) return false
        return true
    }

    override fun hashCode(): Int = Objects.hash(id, user)

    constructor(from: FBPost) {
        this.id = from.id
        this.user = from.user
    }
}
