/*
 * Wraps an optional script string that is compared by value.
 */
package com.news.screens.models

import java.io.Serializable

open class JavascriptConfig : Serializable {
    var script: String? = null

    constructor()

    constructor(from: JavascriptConfig) {
        this.script = from.script
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Compares the exact runtime classes, so a subclass instance never equals a base instance,
        // even with the same script.
        if (javaClass != other?.javaClass) {
            return false
        }

        other as JavascriptConfig

        if (script != other.script) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // A null script hashes to 0.
        return script?.hashCode() ?: 0
    }
}
