/*
 * Closes the current screen by popping the navigation back stack of the fragment that
 * getCurrentNavFragment finds for the frame's view holder.
 */
package com.zensario.tsliveen.actions

import androidx.navigation.fragment.findNavController

import com.news.screens.frames.Frame
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.Action
import com.zensario.tsliveen.ui.utils.getCurrentNavFragment

class DismissModalAction : Action() {

    companion object {
        const val ACTION_TYPE = "dismiss"
    }

    override fun execute(frameViewHolder: FrameViewHolderRegistry.FrameViewHolder<out Frame<*>>) {
        val fragment = getCurrentNavFragment(frameViewHolder)
        // Only a null fragment is skipped; popBackStack's boolean result is ignored.
        fragment?.findNavController()?.popBackStack()
    }
}
