package com.zensario.tsliveen.actions

import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.models.base.Action
import com.zensario.tsliveen.ui.landingscreen.BaseAuthFragment
import com.zensario.tsliveen.ui.utils.getCurrentNavFragment

class LandingSkipAction : Action() {

    /**
     * With as?, a current fragment that is not a BaseAuthFragment makes this action do nothing.
     */
    override fun execute(frameViewHolder: FrameViewHolder<*>) {
        (frameViewHolder.getCurrentNavFragment() as? BaseAuthFragment)?.skip()
    }

    companion object {
        const val ACTION_TYPE = "landingSkipAction"
    }
}
