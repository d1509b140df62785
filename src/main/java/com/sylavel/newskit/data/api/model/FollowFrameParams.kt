/*
 * Frame params naming something to follow through a display name, a domain and a value. Equality
 * and the hash build on the superclass result and add these three fields.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import java.util.Objects

open class FollowFrameParams : FrameParams {
    var name: Text? = null
    var domain: String? = null
    var value: String? = null

    constructor() : super()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FollowFrameParams) return false
        if (!super.equals(other)) return false
        if (name != other.name) return false
        if (domain != other.domain) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int = super.hashCode() * 31 + Objects.hash(name, domain, value)

    constructor(from: FollowFrameParams) : super(from) {
        // The name Text gets a new instance, while the two strings are assigned directly because
        // strings are immutable.
        this.name = from.name?.let { Text(it) }
        this.domain = from.domain
        this.value = from.value
    }
}
