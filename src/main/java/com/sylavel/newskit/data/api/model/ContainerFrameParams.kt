/*
 * Serves as the base for frame parameters that hold child frames. It derives equality, hashing and
 * owned screen IDs from the list that subclasses return from getChildFrames.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.frames.ScreenOwner
import com.news.screens.models.base.FrameParams

abstract class ContainerFrameParams : FrameParams, ScreenOwner {

    constructor()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContainerFrameParams) return false
        if (!super.equals(other)) return false

        if (getChildFrames() != other.getChildFrames()) return false

        return true
    }

    /**
     * Gathers screen IDs only from children that are ScreenOwners and skips the rest. The set
     * drops duplicates, so children owning {a, b} and {b} give {a, b}.
     */
    override fun getScreenIds(): Set<String> {
        val ids = arrayListOf<String>()
        getChildFrames().forEach { frameParams ->
            val owner = (frameParams as? ScreenOwner)
            val childIds = owner?.getScreenIds() ?: emptySet()
            ids.addAll(childIds)
        }
        return ids.toSet()
    }

    abstract fun getChildFrames(): List<FrameParams>

    override fun hashCode(): Int {
        return 31 * super.hashCode() + getChildFrames().hashCode()
    }

    /**
     * cloned copy constructor
     */
    @Suppress("CopyConstructorMissingCall")
    constructor(from: ContainerFrameParams) : super(from)

}
