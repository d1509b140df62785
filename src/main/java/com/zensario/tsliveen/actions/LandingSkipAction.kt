package com.zensario.tsliveen.actions

import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.models.base.Action
import com.zensario.login.presentation.AuthenticationActions
import com.zensario.tsliveen.ui.utils.getCurrentNavFragment

class LandingSkipAction : Action() {

    /**
     * With as?, a current fragment that is no login screen (AuthenticationActions) makes this action do nothing.
     */
    override fun execute(frameViewHolder: FrameViewHolder<*>) {
        (frameViewHolder.getCurrentNavFragment() as? AuthenticationActions)?.skip()
    }

    companion object {
        const val ACTION_TYPE = "landingSkipAction"
    }
}
