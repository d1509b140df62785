/*
 * Holds frame states in one in-memory map per process; storing a state with an existing id
 * replaces the earlier one.
 */
package com.news.screens.frames.states

object RuntimeFrameStateManagerImpl : RuntimeFrameStateManager {
    private val mapStates = mutableMapOf<String, FrameState>()

    override fun restore(id: String): FrameState? = mapStates[id]

    override fun store(state: FrameState) {
        mapStates[state.id] = state
    }
}
