/*
 * Three player control states with display names; toString reaches Buffering through its else
 * branch.
 */
package com.wd.mobile.core.model

sealed class TransportControls {
    object Play : TransportControls()
    object Stop : TransportControls()
    object Buffering : TransportControls()

    override fun toString(): String {
        return when (this) {
            is Play -> "Play"
            is Stop -> "Stop"
            else -> "Buffering"
        }
    }
}
