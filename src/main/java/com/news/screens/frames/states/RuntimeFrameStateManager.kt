package com.news.screens.frames.states

/** Keeps frame states (e.g. a gallery's page) while the app runs, by frame id. */
interface RuntimeFrameStateManager {
    fun restore(id: String): FrameState?
    fun store(state: FrameState)
}
