/*
 * Holds optional before and after cursor strings, with a copy constructor that copies both.
 */
package com.sylavel.newskit.data.api.model

import java.io.Serializable

open class SearchResultCursors() : Serializable {
    var before: String? = null
    var after: String? = null

    constructor(from: SearchResultCursors) : this() {
        this.before = from.before
        this.after = from.after
    }
}
