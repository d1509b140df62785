/*
 * Lets the host activity react when the minibar starts expanding or collapsing.
 */
package com.wd.mobile.frames.frames.minibar

interface MinibarActionListener {
    fun onAudioMiniBarExpandStarted()
    fun onAudioMiniBarCollapseStarted()
}
