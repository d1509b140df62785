/*
 * Holds a block-quote frame's quote Text and optional Divider on top of the shared FrameParams
 * fields, and adds both to equality and hashing.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import java.util.Objects

open class BlockQuoteFrameParams : FrameParams {
    var blockquote: Text? = null
    var divider: Divider? = null

    constructor()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlockQuoteFrameParams) return false
        if (!super.equals(other)) return false

        if (blockquote != other.blockquote) return false
        if (divider != other.divider) return false

        return true
    }

    override fun hashCode() =
        31 * super.hashCode() + Objects.hash(blockquote, divider)

    /**
     * cloned copy constructor
     */
    @Suppress("CopyConstructorMissingCall")
    constructor(from: BlockQuoteFrameParams) : super(from) {
        // Each nested value is rebuilt through its own copy constructor, so the copy and the
        // source never hold the same Text or Divider instance; null stays null.
        this.blockquote = from.blockquote?.let { Text(it) }
        this.divider = from.divider?.let { Divider(it) }
    }

}
