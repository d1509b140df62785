/*
 * A base action keyed only by its identifier: equality and hash use that one field, and execute
 * does nothing unless a subclass overrides it, as ChangeBackgroundAction does.
 */
package com.news.screens.models.base

import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.repository.typeadapter.Verifiable

import java.io.Serializable

open class Action() : Serializable, Verifiable {
    lateinit var identifier: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Action) return false
        if (identifier != other.identifier) return false
        return true
    }

    override fun hashCode(): Int {
        // This reads the lateinit identifier, so hashing an action before it is set throws.
        return 31 * identifier.hashCode()
    }

    open fun execute(frameViewHolder: FrameViewHolderRegistry.FrameViewHolder<*>) { }

    constructor(other: Action) : this() {
        this.identifier = other.identifier
    }
}
