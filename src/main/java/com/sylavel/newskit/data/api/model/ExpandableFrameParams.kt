/*
 * Container frame params that pair a top frame with a collapsible frame, which expands on a given
 * event and can start expanded. getChildFrames reports both frames in top-then-collapsible order.
 * The two frames, the event and the flag all take part in equality and hashing.
 */
package com.sylavel.newskit.data.api.model

import com.google.gson.annotations.SerializedName
import com.news.screens.models.base.Event
import com.news.screens.models.base.FrameParams
import java.util.Objects

open class ExpandableFrameParams : ContainerFrameParams {
    /**
     * The three lateinit properties must be set, normally by deserialization, before equals,
     * hashCode, getChildFrames or the copy constructor reads them. Otherwise an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var topFrame: FrameParams
    lateinit var collapsibleFrame: FrameParams
    lateinit var expandOn: Event
    @SerializedName("expandedByDefault")
    var isExpandedByDefault: Boolean = false

    constructor() : super()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpandableFrameParams) return false
        if (!super.equals(other)) return false
        if (topFrame != other.topFrame) return false
        if (collapsibleFrame != other.collapsibleFrame) return false
        if (expandOn != other.expandOn) return false
        if (isExpandedByDefault != other.isExpandedByDefault) return false
        return true
    }

    override fun getChildFrames(): List<FrameParams> = listOf(topFrame, collapsibleFrame)

    override fun hashCode(): Int = super.hashCode()
            .times(31)
            .plus(Objects.hash(topFrame, collapsibleFrame, expandOn, isExpandedByDefault))

    constructor(from: ExpandableFrameParams) : super(from) {
        // The event is copied. Both frames are shared with the source, as in the other container
        // params, so each keeps its own params type and fields.
        this.topFrame = from.topFrame
        this.collapsibleFrame = from.collapsibleFrame
        this.expandOn = Event(from.expandOn)
        this.isExpandedByDefault = from.isExpandedByDefault
    }
}
