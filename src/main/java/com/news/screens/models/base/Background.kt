/*
 * A background that may carry a fallback Background. Equality and hash follow the fallback chain
 * recursively, so two backgrounds match only when their fallbacks match at every level.
 */
package com.news.screens.models.base

import com.news.screens.repository.typeadapter.Verifiable

import java.io.Serializable

open class Background(
        var fallback: Background? = null
) : Serializable, Verifiable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Background) return false
        if (fallback != other.fallback) return false
        return true
    }

    override fun hashCode(): Int {
        return 31 * (fallback?.hashCode() ?: 0)
    }
}
