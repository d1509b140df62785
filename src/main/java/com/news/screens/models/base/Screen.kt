/*
 * Describes one screen: an id, its frames, generic metadata of type T, and optional layout, style,
 * paging, refresh, action, filter and background data. Equality and hashing compare every field
 * except background, so two screens that differ only in background count as equal.
 * refreshDateTime, actions and initialFilter can be set only within this module, as update in
 * ScreenKt does.
 */
package com.news.screens.models.base

import com.news.screens.models.styles.Layouts
import com.news.screens.models.styles.Style
import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable
import java.util.Date
import java.util.Objects

open class Screen<T : Serializable> : Serializable, Verifiable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Screen<*>) return false

        if (id != other.id) return false
        if (frames != other.frames) return false
        if (metadata != other.metadata) return false
        if (type != other.type) return false
        if (layouts != other.layouts) return false
        if (styles != other.styles) return false
        if (nextPage != other.nextPage) return false
        if (refreshDateTime != other.refreshDateTime) return false
        if (actions != other.actions) return false
        if (initialFilter != other.initialFilter) return false

        return true
    }

    /**
     * Hashes exactly the fields that equals compares, which keeps the equals/hashCode contract; a
     * field added to one must be added to the other.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            id,
            frames,
            metadata,
            type,
            layouts,
            styles,
            nextPage,
            refreshDateTime,
            actions,
            initialFilter
        )
    }

    lateinit var id: String
    lateinit var frames: FrameList

    var metadata: T? = null
    var type: String? = null

    var layouts: Layouts? = null
    var styles: Style? = null
    var nextPage: String? = null

    var refreshDateTime: Date? = null
        internal set
    var actions: Collection<Action>? = null
        internal set
    var initialFilter: Filter? = null
        internal set

    var background: Background? = null

    constructor()

    constructor(
        id: String,
        frames: List<FrameParams>
    ) {
        this.id = id
        this.frames = FrameList(frames.toMutableList())
    }

    /**
     * Builds new Layouts, Style and Filter objects, wraps frames in a new FrameList and copies
     * actions into a new list. metadata, background and each Action are shared with the source.
     */
    constructor(from: Screen<T>) {
        this.id = from.id
        this.frames = FrameList(from.frames)
        this.metadata = from.metadata
        this.type = from.type
        this.layouts = from.layouts?.let { Layouts(it) }
        this.styles = from.styles?.let { Style(it) }
        this.nextPage = from.nextPage
        this.refreshDateTime = from.refreshDateTime
        this.actions = from.actions?.toList()
        this.initialFilter = from.initialFilter?.let { Filter(it) }
        this.background = from.background
    }
}
