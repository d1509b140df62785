/*
 * Holds a caption frame's Text on top of the shared FrameParams fields, with value equality and a
 * copy constructor that gives the copy its own Text.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text

open class CaptionFrameParams : FrameParams {
    var caption: Text? = null

    constructor()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaptionFrameParams) return false
        if (!super.equals(other)) return false

        if (caption != other.caption) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // A null caption adds 0, so the hash is then 31 times the inherited hash.
        result = 31 * result + (caption?.hashCode() ?: 0)
        return result
    }

    /**
     * cloned copy constructor
     */
    @Suppress("CopyConstructorMissingCall")
    constructor(from: CaptionFrameParams) : super(from) {
        this.caption = from.caption?.let { Text(it) }
    }

}
