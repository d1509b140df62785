/*
 * Describes a frame's size and grid position: its starting column, span, height, wrapping, sticky
 * behaviour, and flags for tucking, forced position and ignoring container margin or gutter.
 * Height is stored in its serialized form in _height and exposed through the height property,
 * which converts to and from a Height on each access. Copies rebuild wrapping, _height and
 * stickyBehavior through their own constructors, and equals and hashCode compare _height, not the
 * derived height.
 */
package com.news.screens.models.styles

import com.google.gson.annotations.SerializedName
import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable
import java.util.Objects

/**
 * A frame layout describes the size of a frame, and its position in the container.
 */
open class FrameLayout : Serializable, Verifiable {
    lateinit var id: String

    var wrapping: Wrapping? = null

    /**
     * Gson fills this from the JSON key "height". When the key is absent it stays null.
     */
    @SerializedName("height")
    var _height: FrameLayoutHeight? = null

    var height: Height
        get() {
            // Joins number and unit into one string: value 50.0 with type "T" gives "50.0T",
            // because Double.toString always keeps the decimal part.
            _height?.let {
                return Height(it.value.toString() + it.type)
            }

            // Without a stored height the getter falls back to Height.intrinsic(). Each read
            // builds a new Height, so changing the returned object does not change this frame.
            return Height.intrinsic()
        }
        set(value) {
            // Replaces _height with a fresh object instead of editing the old one, so a
            // FrameLayoutHeight that is shared elsewhere is not altered.
            _height = FrameLayoutHeight()
            _height?.type = value.unit
            _height?.value = value.number
        }

    /**
     * By default a frame starts at column 0 and spans one column.
     */
    var columnStart: Int = 0

    var columnSpan: Int = 1

    @SerializedName("ignoresContainerMargin")
    var isIgnoresContainerMargin: Boolean = false

    @SerializedName("ignoreContainerGutter")
    var isIgnoreContainerGutter: Boolean = false

    @SerializedName("tuckingEnabled")
    var isTuckingEnabled: Boolean = false

    @SerializedName("forcePosition")
    var isForcePosition: Boolean = false

    var tuckingTolerance: Float = 0f

    var stickyBehavior: StickyBehavior? = null

    constructor() {
    }

    constructor(id: String) {
        this.id = id
    }

    constructor(from: FrameLayout) {
        this.id = from.id
        this.wrapping = from.wrapping?.let { Wrapping(it) }
        this._height = from._height?.let { FrameLayoutHeight(it) }
        this.columnStart = from.columnStart
        this.columnSpan = from.columnSpan
        this.isIgnoresContainerMargin = from.isIgnoresContainerMargin
        this.isIgnoreContainerGutter = from.isIgnoreContainerGutter
        this.isTuckingEnabled = from.isTuckingEnabled
        this.isForcePosition = from.isForcePosition
        this.tuckingTolerance = from.tuckingTolerance
        this.stickyBehavior = from.stickyBehavior?.let { StickyBehavior(it) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FrameLayout) return false

        if (id != other.id) return false
        if (wrapping != other.wrapping) return false
        if (_height != other._height) return false
        if (columnStart != other.columnStart) return false
        if (columnSpan != other.columnSpan) return false
        if (isIgnoresContainerMargin != other.isIgnoresContainerMargin) return false
        if (isIgnoreContainerGutter != other.isIgnoreContainerGutter) return false
        if (isTuckingEnabled != other.isTuckingEnabled) return false
        if (isForcePosition != other.isForcePosition) return false
        if (tuckingTolerance != other.tuckingTolerance) return false
        if (stickyBehavior != other.stickyBehavior) return false

        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(id, wrapping, _height, columnStart, columnSpan, isIgnoresContainerMargin, isIgnoreContainerGutter, isTuckingEnabled, isForcePosition, tuckingTolerance, stickyBehavior)
    }
}
