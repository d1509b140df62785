/*
 * Opens the account deletion screen from settings by following a navigation graph action.
 */
package com.zensario.tsliveen.actions

import androidx.navigation.Navigation
import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.models.base.Action
import com.zensario.tsliveen.R

class DeleteAccountAction : Action() {

    override fun execute(frameViewHolder: FrameViewHolder<*>) {
        // findNavController searches the view's hierarchy for a NavController. navigate throws
        // IllegalArgumentException if the current destination has no such action.
        Navigation.findNavController(frameViewHolder.itemView).navigate(
            R.id.action_settingsId_to_accountDeletionId
        )
    }

    companion object {
        const val ACTION_TYPE = "deleteAccountAction"
    }
}
