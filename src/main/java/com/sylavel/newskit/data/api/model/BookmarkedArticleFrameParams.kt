/*
 * Extends article frame parameters with the bookmark's article type key and a deleted flag, and
 * both take part in equality, hashing and copying.
 */
package com.sylavel.newskit.data.api.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

open class BookmarkedArticleFrameParams : ArticleFrameParams {
    var articleTypeKey: String? = null

    /**
     * Gson reads and writes this property under the JSON key "deleted" rather than the backing
     * field's name.
     */
    @SerializedName(value = "deleted")
    var isDeleted: Boolean = false

    constructor()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookmarkedArticleFrameParams) return false
        if (!super.equals(other)) return false

        if (articleTypeKey != other.articleTypeKey) return false
        if (isDeleted != other.isDeleted) return false

        return true
    }

    override fun hashCode() =
        31 * super.hashCode() + Objects.hash(articleTypeKey, isDeleted)

    /**
     * cloned copy constructor
     */
    @Suppress("CopyConstructorMissingCall")
    constructor(from: BookmarkedArticleFrameParams) : super(from) {
        this.articleTypeKey = from.articleTypeKey
        this.isDeleted = from.isDeleted
    }

}
