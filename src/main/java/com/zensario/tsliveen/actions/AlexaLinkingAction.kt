/*
 * Starts Alexa account linking by passing the tap to the current navigation fragment, which must
 * be an AlexaLinkingFragment.
 */
package com.zensario.tsliveen.actions

import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.models.base.Action
import com.zensario.tsliveen.ui.alexa.AlexaLinkingFragment
import com.zensario.tsliveen.ui.utils.getCurrentNavFragment

class AlexaLinkingAction : Action() {

    /**
     * The hard cast throws ClassCastException when any other fragment is current, so this action
     * only works on the linking screen.
     */
    override fun execute(frameViewHolder: FrameViewHolder<*>) {
        (frameViewHolder.getCurrentNavFragment() as AlexaLinkingFragment).startLinking()
    }

    companion object {
        const val ACTION_TYPE = "alexa-link"
    }
}
