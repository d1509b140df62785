/*
 * Holds the accessibility metadata for one element: a required description and property name, an
 * optional id, value and action hint, and a heading flag. Equality and hashing cover all six
 * fields, and the nested hint compares its two platform strings, so two items match only when
 * every field agrees, the hint included. The copy constructor builds a separate hint object but
 * shares the string references.
 */
package com.news.screens.models.base

import com.news.screens.repository.typeadapter.Verifiable

import java.io.Serializable
import java.util.Objects

open class AccessibilityItem() : Serializable, Verifiable {
    /**
     * description and propertyName are lateinit, so reading either before it is set throws;
     * equals, hashCode and the copy constructor all read both.
     */
    lateinit var description: String
    lateinit var propertyName: String
    var id: String? = null
    var value: String? = null
    var accessibilityActionHint: AccessibilityActionHint? = null
    var isHeading: Boolean = false

    open class AccessibilityActionHint() : Serializable {
        var iOS: String? = null
        var android: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AccessibilityActionHint) return false
            if (iOS != other.iOS) return false
            return android == other.android
        }

        override fun hashCode(): Int {
            return Objects.hash(iOS, android)
        }

        constructor(from: AccessibilityActionHint) : this() {
            this.iOS = from.iOS
            this.android = from.android
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessibilityItem) return false
        if (description != other.description) return false
        if (propertyName != other.propertyName) return false
        if (id != other.id) return false
        if (value != other.value) return false
        if (accessibilityActionHint != other.accessibilityActionHint) return false
        return isHeading == other.isHeading
    }

    override fun hashCode(): Int {
        return Objects.hash(description, propertyName, id, value, accessibilityActionHint, isHeading)
    }

    constructor(from: AccessibilityItem) : this() {
        this.description = from.description
        this.propertyName = from.propertyName
        this.id = from.id
        this.value = from.value
        // A null hint stays null; otherwise the hint's own copy constructor makes a new object.
        this.accessibilityActionHint = from.accessibilityActionHint?.let { AccessibilityActionHint(from = it) }
        this.isHeading = from.isHeading
    }
}
