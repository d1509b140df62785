/*
 * Forwards the tap to signIn on the current LandingFragment. The hard cast throws
 * ClassCastException when another fragment is current, unlike the as? used in LandingSkipAction.
 */
package com.zensario.tsliveen.actions

import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.models.base.Action
import com.zensario.tsliveen.ui.landingscreen.LandingFragment
import com.zensario.tsliveen.ui.utils.getCurrentNavFragment

class LandingSignInAction : Action() {

    override fun execute(frameViewHolder: FrameViewHolder<*>) {
        (frameViewHolder.getCurrentNavFragment() as LandingFragment).signIn()
    }

    companion object {
        const val ACTION_TYPE = "landingSignInAction"
    }
}
