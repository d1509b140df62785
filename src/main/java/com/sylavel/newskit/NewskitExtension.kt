/*
 * Hooks through which a module registers its theaters, actions, additions and frames. Every method
 * has an empty default, so an implementation overrides only the registries it needs.
 */
package com.sylavel.newskit

import com.news.screens.frames.FrameRegistry
import com.news.screens.models.base.Action
import com.news.screens.models.base.Addition
import com.news.screens.models.base.Theater
import com.news.screens.util.TypeRegistry

interface NewskitExtension {
    fun registerTheaters(registry: TypeRegistry<Theater<*, *>>) {}

    fun registerActions(registry: TypeRegistry<Action>) {}

    fun registerAdditions(registry: TypeRegistry<Addition>) {}

    fun registerFrames(registry: FrameRegistry) {}
}
