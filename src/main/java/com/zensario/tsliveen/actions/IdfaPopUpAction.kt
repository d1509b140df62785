/*
 * Asks for permissions through the MessageOverlayFragment shown as the current navigation
 * fragment. Any other fragment there makes the cast throw ClassCastException.
 */
package com.zensario.tsliveen.actions

import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.models.base.Action
import com.zensario.tsliveen.ui.errorscreen.MessageOverlayFragment
import com.zensario.tsliveen.ui.utils.getCurrentNavFragment

class IdfaPopUpAction : Action() {

    override fun execute(frameViewHolder: FrameViewHolder<*>) {
        (frameViewHolder.getCurrentNavFragment() as MessageOverlayFragment).requestPermissions()
    }

    companion object {
        const val ACTION_TYPE = "idfa-popup"
    }
}
