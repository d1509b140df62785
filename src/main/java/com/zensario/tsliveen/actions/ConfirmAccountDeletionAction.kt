/*
 * Confirms account deletion by walking the activity's fragment tree down to the
 * AccountDeletionFragment and telling it to delete the user profile.
 */
package com.zensario.tsliveen.actions

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.models.base.Action
import com.zensario.tsliveen.ui.accountdeletion.AccountDeletionFragment

class ConfirmAccountDeletionAction : Action() {

    override fun execute(frameViewHolder: FrameViewHolder<*>) {
        // Relies on fragment order: the activity's first fragment must be the NavHostFragment, and
        // its first child must be the deletion screen. An empty list makes first() throw
        // NoSuchElementException.
        val navFragment = (frameViewHolder.itemView.context as FragmentActivity).supportFragmentManager.fragments.first() as NavHostFragment
        val accountFragment = navFragment.childFragmentManager.fragments.first()
            as AccountDeletionFragment
        accountFragment.deleteUserProfile()
    }

    companion object {
        const val ACTION_TYPE = "confirmAccountDeletion"
    }
}
