package com.news.screens.models.styles

import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable

/** Paddings in dp. */
open class Padding() : Serializable, Verifiable {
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

    constructor(from: Padding) : this(from.left, from.top, from.right, from.bottom)

    override fun equals(other: Any?): Boolean =
        other is Padding && top == other.top && bottom == other.bottom && left == other.left && right == other.right

    override fun hashCode(): Int = java.util.Objects.hash(top, bottom, left, right)
}
