/*
 * Holds a required text string plus an optional label, loading label, error label, fallback locale
 * and network flag, with equality over all of them and a deep copy. The nested TtsLanguage pairs a
 * language with a country, has its own equality, and is rebuilt by the outer copy constructor.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable
import java.util.Objects

open class TextToSpeechFrameParams : FrameParams {
    lateinit var text: String
    var errorLabel: Text? = null
    var fallbackLocale: TtsLanguage? = null
    var label: Text? = null
    var loadingLabel: Text? = null
    /**
     * A nullable Boolean, so leaving it unset stays distinct from false in equals.
     */
    var allowNetwork: Boolean? = null

    constructor() : super()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextToSpeechFrameParams) return false
        if (!super.equals(other)) return false

        if (text != other.text) return false
        if (errorLabel != other.errorLabel) return false
        if (fallbackLocale != other.fallbackLocale) return false
        if (label != other.label) return false
        if (loadingLabel != other.loadingLabel) return false
        if (allowNetwork != other.allowNetwork) return false

        return true
    }

    /**
     * Hashes only text, label and errorLabel; instances that differ only in the other fields share
     * a hash, and equals still tells them apart.
     */
    override fun hashCode(): Int {
        return super.hashCode() * 31 + Objects.hash(text, label, errorLabel)
    }

    /**
     * Each Text and TtsLanguage is rebuilt as a new object; text and allowNetwork are copied as
     * they are.
     */
    constructor(from: TextToSpeechFrameParams): super(from) {
        this.text = from.text
        this.errorLabel = from.errorLabel?.let { Text(it) }
        this.fallbackLocale = from.fallbackLocale?.let { TtsLanguage(it) }
        this.label = from.label?.let { Text(it) }
        this.loadingLabel = from.loadingLabel?.let { Text(it) }
        this.allowNetwork = from.allowNetwork
    }

    open class TtsLanguage : Serializable, Verifiable {
        lateinit var language: String
        var country: String = ""

        constructor()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TtsLanguage) return false

            if (language != other.language) return false
            if (country != other.country) return false

            return true
        }

        override fun hashCode(): Int = Objects.hash(language, country)

        constructor(from: TtsLanguage) {
            this.language = from.language
            this.country = from.country
        }
    }
}
