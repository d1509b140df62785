/*
 * Holds a toggle's required label and key, an initial state that defaults to false, and optional
 * on and off tint colour ids. All of these take part in equality, hashing and copying.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import java.util.Objects

open class ToggleFrameParams : FrameParams {
    lateinit var label: Text
    lateinit var key: String
    var initialState: Boolean = false

    var onTintColorID: String? = null
    var offTintColorID: String? = null

    constructor() : super()

    /**
     * An unset label or key throws on access here and in hashCode, so compare only fully built
     * instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleFrameParams) return false
        if (!super.equals(other)) return false

        if (label != other.label) return false
        if (key != other.key) return false
        if (initialState != other.initialState) return false
        if (onTintColorID != other.onTintColorID) return false
        if (offTintColorID != other.offTintColorID) return false

        return true
    }

    override fun hashCode(): Int {
        return super.hashCode() * 31 + Objects.hash(label, key, initialState, onTintColorID, offTintColorID)
    }

    /**
     * The label gets a new Text; the other fields are immutable values and are copied directly.
     */
    constructor(from: ToggleFrameParams): super(from) {
        this.label = Text(from.label)
        this.key = from.key
        this.initialState = from.initialState
        this.onTintColorID = from.onTintColorID
        this.offTintColorID = from.offTintColorID
    }
}
