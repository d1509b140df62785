package com.news.screens.models.styles

import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable

/** Margins in dp. */
open class Margin() : Serializable, Verifiable {
    var top: Int = 0
    var bottom: Int = 0
    var left: Int = 0
    var right: Int = 0

    constructor(left: Int, top: Int, right: Int, bottom: Int) : this() {
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
    }

    constructor(from: Margin) : this(from.left, from.top, from.right, from.bottom)

    override fun equals(other: Any?): Boolean =
        other is Margin && top == other.top && bottom == other.bottom && left == other.left && right == other.right

    override fun hashCode(): Int = java.util.Objects.hash(top, bottom, left, right)
}
