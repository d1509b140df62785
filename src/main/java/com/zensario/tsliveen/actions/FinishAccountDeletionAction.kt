/*
 * Ends account deletion by popping one entry off the back stack of the currently shown navigation
 * fragment, returning the user to the previous screen.
 */
package com.zensario.tsliveen.actions

import androidx.navigation.fragment.findNavController
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.Action
import com.zensario.tsliveen.ui.utils.getCurrentNavFragment

class FinishAccountDeletionAction : Action() {

    override fun execute(frameViewHolder: FrameViewHolderRegistry.FrameViewHolder<out Frame<*>>) {
        // Does nothing when no current navigation fragment can be resolved from the holder.
        getCurrentNavFragment(frameViewHolder)?.let { fragment ->
            fragment.findNavController()?.apply {
                popBackStack()
            }
        }
    }

    companion object {
        const val ACTION_TYPE = "finishAccountDeletion"
    }
}
