/*
 * Holds the settings of a frame that shows rich body text, with an optional vertical alignment
 * that Gson reads from the lowercase names "top", "center" and "bottom". The copy constructor,
 * equals and hashCode all defer to FrameParams first and then handle body and verticalAlignment,
 * so a new field must be added to all three.
 */
package com.news.screens.models.frames

import com.google.gson.annotations.SerializedName
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text

/**
 * A body frame shows (auto-formatted) body text.
 */
open class BodyFrameParams : FrameParams {
    enum class VerticalAlignment {
        @SerializedName("top")
        TOP,
        @SerializedName("center")
        CENTER,
        @SerializedName("bottom")
        BOTTOM
    }

    /**
     * The (rich-formatted) body text of the frame.
     */
    lateinit var body: Text // rich text

    var verticalAlignment: VerticalAlignment? = null

    constructor() {
    }

    /**
     * body is lateinit, so copying a source whose body was never set throws; the body is rebuilt
     * through Text's copy constructor instead of being shared.
     */
    constructor(from: BodyFrameParams) : super(from) {
        this.body = Text(from.body)
        this.verticalAlignment = from.verticalAlignment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BodyFrameParams) return false
        if (!super.equals(other)) return false

        if (body != other.body) return false
        if (verticalAlignment != other.verticalAlignment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + (verticalAlignment?.hashCode() ?: 0)
        return result
    }
}
