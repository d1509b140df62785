/*
 * Describes a list item frame made of a body text and a bullet text over the base FrameParams.
 * equals and hashCode both combine the base result with these two fields. The copy constructor
 * rebuilds each non-null text through Text's constructor.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import java.util.Objects

open class ListElementFrameParams : FrameParams {

    var body: Text? = null

    var bullet: Text? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListElementFrameParams) return false
        if (!super.equals(other)) return false

        if (body != other.body) return false
        if (bullet != other.bullet) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + Objects.hash(body, bullet)
        return result
    }

    constructor(from: ListElementFrameParams) : super(from) {
        body = from.body?.let { Text(it) }
        bullet = from.bullet?.let { Text(it) }
    }

    constructor() : super()
}
