/*
 * Goes back one screen by popping the back stack of the NavController found from the first child
 * of the activity's first fragment.
 */
package com.wd.mobile.frames.actions

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.Action

/**
 * Navigate back/previous, destroying the fragment.
 */
internal class NavigateBack : Action() {

    companion object {
        const val ACTION_TYPE = "navigate-to-previous-screen"
    }

    override fun execute(frameViewHolder: FrameViewHolderRegistry.FrameViewHolder<out Frame<*>>) {
        // Both casts throw unless the context is a FragmentActivity whose first fragment is a
        // NavHostFragment, including when it has no fragments.
        val navHostFragment = (frameViewHolder.itemView.context as FragmentActivity)
            .supportFragmentManager.fragments.firstOrNull() as NavHostFragment
        // With no child fragment, the null-safe chain skips the pop silently.
        val currentFragment = navHostFragment.childFragmentManager.fragments.firstOrNull()
        currentFragment?.findNavController()?.popBackStack()
    }
}
