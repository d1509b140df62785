/*
 * Forwards the tap to onCompleteRegistrationClick on the current MessageOverlayFragment. The hard
 * cast throws ClassCastException when a different fragment is the current navigation fragment.
 */
package com.zensario.tsliveen.actions

import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.models.base.Action
import com.zensario.tsliveen.ui.errorscreen.MessageOverlayFragment
import com.zensario.tsliveen.ui.utils.getCurrentNavFragment

class NavigateToProfileActions : Action() {
    override fun execute(frameViewHolder: FrameViewHolder<*>) {
        (frameViewHolder.getCurrentNavFragment() as MessageOverlayFragment).onCompleteRegistrationClick()
    }

    companion object {
        const val ACTION_TYPE = "navigateToProfileDetails"
    }
}
