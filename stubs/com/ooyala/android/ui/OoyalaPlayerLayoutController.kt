// Stand-in for the Ooyala Android player SDK's layout controller and controls (com.ooyala.android.ui), which is
// discontinued and which no served registry has: it ties a player to its layout, holds the inline controls that
// can be taken off and given back, and the full-screen state.
package com.ooyala.android.ui

import com.ooyala.android.OoyalaPlayer
import com.ooyala.android.OoyalaPlayerLayout

/** The controls drawn over the player. */
class OoyalaPlayerControls(val layout: OoyalaPlayerLayout)

class OoyalaPlayerLayoutController(val layout: OoyalaPlayerLayout, val player: OoyalaPlayer) {
    private var inlineControls: OoyalaPlayerControls? = OoyalaPlayerControls(layout)
    /** Whether the player shows full screen (set from Java as setFullscreen). */
    var isFullscreen = false

    /** The inline controls, null while taken off. */
    fun getInlineControls(): OoyalaPlayerControls? = inlineControls

    /** Sets the inline controls; null takes them off. */
    fun setInlineControls(controls: OoyalaPlayerControls?) {
        inlineControls = controls
    }
}
