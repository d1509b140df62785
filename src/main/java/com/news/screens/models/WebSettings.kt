/*
 * Holds three boolean web settings with value equality; JavaScript and DOM storage default to on
 * and multi-window support defaults to off.
 */
package com.news.screens.models

import java.io.Serializable
import java.util.Objects

open class WebSettings : Serializable {
    var javascriptEnabled = true
    var domStorageEnabled = true
    var multiWindowSupportEnabled: Boolean = false

    constructor()

    constructor(from: WebSettings) {
        this.javascriptEnabled = from.javascriptEnabled
        this.domStorageEnabled = from.domStorageEnabled
        this.multiWindowSupportEnabled = from.multiWindowSupportEnabled
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Uses an is-check, unlike the exact class check in JavascriptConfig, so a subclass
        // instance can equal a base instance.
        if (other !is WebSettings) {
            return false
        }

        if (this.javascriptEnabled != other.javascriptEnabled) {
            return false
        }

        if (this.domStorageEnabled != other.domStorageEnabled) {
            return false
        }

        if (this.multiWindowSupportEnabled != other.multiWindowSupportEnabled) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same three flags that equals compares, so equal settings always produce the
        // same hash.
        return Objects.hash(this.javascriptEnabled, this.domStorageEnabled,
                this.multiWindowSupportEnabled)
    }
}
