/*
 * Wraps a Screen as a container frame whose child frames are that screen's frames, so the screen
 * must be set before getChildFrames, equals or hashCode are called.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams
import com.news.screens.models.base.Screen

open class ScreenFrameParams : ContainerFrameParams {
    lateinit var screen: Screen<*>

    override fun getChildFrames(): List<FrameParams> = screen.frames

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenFrameParams) return false
        if (!super.equals(other)) return false

        if (screen != other.screen) return false

        return true
    }

    override fun hashCode(): Int {
        return super.hashCode() * 31 + screen.hashCode()
    }

    constructor() : super()

    constructor(screen: Screen<*>) : super() {
        this.screen = screen
    }

    constructor(from: ScreenFrameParams) : super(from) {
        // The copy keeps the same Screen object instead of copying it, so changes to that screen
        // show through both.
        this.screen = from.screen
    }
}
