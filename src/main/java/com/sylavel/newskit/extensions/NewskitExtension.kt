package com.sylavel.newskit.extensions

import com.news.screens.frames.FrameRegistry
import com.news.screens.models.base.Action
import com.news.screens.models.base.Addition
import com.news.screens.models.base.Background
import com.news.screens.models.base.Theater
import com.news.screens.util.TypeRegistry

/**
 * Registers frames and [Theater], [Action], [Background] and [Addition] types.
 * Every registration does nothing by default.
 */
interface NewskitExtension {
    /**
     * Empty default bodies let an extension override only the registrations it needs.
     */
    fun registerFrames(registry: FrameRegistry) {}
    /**
     * Theater's two type arguments are wildcards so any theater type can register.
     */
    fun registerTheaters(registry: TypeRegistry<Theater<*, *>>) {}
    fun registerActions(registry: TypeRegistry<Action>) {}
    fun registerAdditions(registry: TypeRegistry<Addition>) {}
    fun registerBackgrounds(registry: TypeRegistry<Background>) {}
}
