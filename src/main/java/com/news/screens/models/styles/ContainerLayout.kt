/*
 * Holds a container's grid settings: margins, column count, gutter width and whether tucking is
 * on. The copy constructor, equals and hashCode all cover these four fields.
 */
package com.news.screens.models.styles

import com.google.gson.annotations.SerializedName
import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable
import java.util.Objects

/**
 * The container defines the layout of your frames.
 */
open class ContainerLayout : Serializable, Verifiable {
    /**
     * lateinit: the no-arg constructor leaves it unset, and copying, equals or hashCode then throw
     * until it is assigned.
     */
    lateinit var margins: Margin

    /**
     * Gson maps the JSON key "tuckingEnabled" onto this is-prefixed property.
     */
    @SerializedName("tuckingEnabled")
    var isTuckingEnabled: Boolean = false
    /** number of columns in the container */
    var columns: Int = 0
    /** width of the gutter between columns in the container */
    var gutter: Int = 0

    constructor()

    constructor(isTuckingEnabled: Boolean, columns: Int, gutter: Int, margins: Margin) {
        this.isTuckingEnabled = isTuckingEnabled
        this.columns = columns
        this.gutter = gutter
        this.margins = margins
    }

    constructor(from: ContainerLayout) {
        // The margins get a new Margin built from the source, so the copy does not share that
        // object.
        this.margins = Margin(from.margins)
        this.isTuckingEnabled = from.isTuckingEnabled
        this.columns = from.columns
        this.gutter = from.gutter
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContainerLayout) return false

        if (margins != other.margins) return false
        if (isTuckingEnabled != other.isTuckingEnabled) return false
        if (columns != other.columns) return false
        if (gutter != other.gutter) return false

        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(margins, isTuckingEnabled, columns, gutter)
    }
}
