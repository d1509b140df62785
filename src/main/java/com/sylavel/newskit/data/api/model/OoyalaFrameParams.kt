/*
 * Holds the Gson-mapped parameters of an Ooyala video frame on top of the shared FrameParams
 * fields, with a copy constructor and value equality. The copy constructor runs super(from) first.
 * It then copies the strings and the flag as they are and builds new TextStyle and Padding
 * objects, so changing those in the copy leaves the source alone. equals and hashCode both chain
 * to the superclass and cover the same six fields, which keeps them consistent.
 */
package com.sylavel.newskit.data.api.model

import com.google.gson.annotations.SerializedName
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Padding
import com.news.screens.models.styles.TextStyle

import java.util.Objects

open class OoyalaFrameParams : FrameParams {

    constructor()

    // Copy constructor; style and inset are copied deeply
    constructor(from: OoyalaFrameParams) : super(from) {
        isInline = from.isInline
        contentId = from.contentId
        code = from.code
        domain = from.domain
        textStyle = from.textStyle?.let { TextStyle(it) }
        textInset = from.textInset?.let { Padding(it) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OoyalaFrameParams) return false
        // The superclass check comes first, so a mismatch in the shared frame fields ends the
        // comparison before these fields are read.
        if (!super.equals(other)) return false

        if (isInline != other.isInline) return false
        if (contentId != other.contentId) return false
        if (code != other.code) return false
        if (domain != other.domain) return false
        if (textStyle != other.textStyle) return false
        if (textInset != other.textInset) return false

        return true
    }

    override fun hashCode(): Int =
        31 * super.hashCode() + Objects.hash(isInline, contentId, code, domain, textStyle, textInset)

    /**
     * Maps the JSON key "inline" onto the Kotlin-style property name.
     */
    @SerializedName("inline") var isInline: Boolean = false
    var contentId: String? = null
    var code: String? = null
    var domain: String? = null
    var textStyle: TextStyle? = null
    var textInset: Padding? = null
}
