/*
 * Holds the settings for a frame that shows web content: the content value, whether it is HTML or
 * Base64-encoded, whether it scrolls, a base URL, web settings, injected scripts and an optional
 * overlay. Gson fills the fields from JSON, and two of them are read from the keys named in their
 * annotations. The copy constructor makes a shallow copy, so the settings object, script list and
 * overlay are shared with the source. equals and hashCode add these fields on top of the parent's
 * versions, so two params match only when the base fields and these fields all match.
 */
package com.sylavel.newskit.data.api.model

import com.google.gson.annotations.SerializedName
import com.news.screens.models.JavascriptConfig
import com.news.screens.models.WebSettings
import com.news.screens.models.base.FrameParams
import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString
import java.io.Serializable
import java.util.Objects

open class WebViewFrameParams : FrameParams {

    var value: String? = null

    @SerializedName(value = "asHtml")
    var isAsHtml: Boolean = false

    var isBase64Encoded: Boolean = false

    var isScrollable: Boolean = false

    @SerializedName(value = "baseURL")
    var baseUrl: String? = null

    var webSettings: WebSettings? = null

    var injectedJsAndroid: List<JavascriptConfig> = listOf()

    var userInteractionOverlay: UserInteractionOverlay? = null

    constructor() : super() {}

    constructor(from: WebViewFrameParams) : super(from) {
        this.value = from.value
        this.isAsHtml = from.isAsHtml
        this.isBase64Encoded = from.isBase64Encoded
        this.isScrollable = from.isScrollable
        this.baseUrl = from.baseUrl
        this.webSettings = from.webSettings
        this.injectedJsAndroid = from.injectedJsAndroid
        this.userInteractionOverlay = from.userInteractionOverlay
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebViewFrameParams) return false
        // The parent comparison must pass first, so differences in inherited fields also make the
        // objects unequal.
        if (!super.equals(other)) return false
        if (value != other.value) {
            return false
        } else if (isAsHtml != other.isAsHtml) {
            return false
        } else if (isBase64Encoded != other.isBase64Encoded) {
            return false
        } else if (isScrollable != other.isScrollable) {
            return false
        } else if (baseUrl != other.baseUrl) {
            return false
        } else if (webSettings != other.webSettings) {
            return false
        } else if (injectedJsAndroid != other.injectedJsAndroid) {
            return false
        } else if (userInteractionOverlay != other.userInteractionOverlay) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Folding the parent hash in with these same fields keeps hashCode consistent with equals:
        // any two objects that equals accepts produce the same number.
        return super.hashCode() * 31 + Objects.hash(
                value,
                isAsHtml,
                isBase64Encoded,
                isScrollable,
                baseUrl,
                webSettings,
                injectedJsAndroid,
                userInteractionOverlay)
    }

    /**
     * Overlay settings whose fields may all be absent in the JSON; the getters below give defaults
     * so callers need not handle null.
     */
    class UserInteractionOverlay : Serializable, Verifiable {

        var enabled: Boolean? = null

        @ColorString
        var color: String? = null

        var alpha: Double? = null

        /**
         * Null alpha yields 0.5, while a set alpha such as 0.2 is returned unchanged.
         */
        val alphaOrDefault: Double
            get() = alpha ?: DEFAULT_ALPHA

        val colorOrDefault: String
            get() = color ?: DEFAULT_COLOR

        constructor()

        constructor(from: UserInteractionOverlay) {
            this.enabled = from.enabled
            this.color = from.color
            this.alpha = from.alpha
        }

        companion object {
            private const val DEFAULT_COLOR = "#000000"
            private const val DEFAULT_ALPHA = 0.5
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Requires exactly the same runtime class, unlike the outer equals, whose is-check
            // also accepts subclasses.
            if (javaClass != other?.javaClass) return false

            other as UserInteractionOverlay

            if (enabled != other.enabled) {
                return false
            } else if (color != other.color) {
                return false
            } else if (alpha != other.alpha) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            // Null fields count as 0, so an overlay with every field null hashes to 0.
            var result = enabled?.hashCode() ?: 0
            result = 31 * result + (color?.hashCode() ?: 0)
            result = 31 * result + (alpha?.hashCode() ?: 0)
            return result
        }
    }
}
