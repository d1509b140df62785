/*
 * Navigates to another theater by taking the frame's current fragment, getting its NavController
 * and calling navigateToTheater with theaterID, which is inherited from the library
 * NavigationAction.
 */
package com.zensario.tsliveen.actions

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.news.screens.frames.Frame
import com.news.screens.frames.FrameViewHolderRegistry
import com.zensario.tsliveen.ui.utils.getCurrentNavFragment
import com.zensario.tsliveen.ui.utils.navigateToTheater

class NavigationAction : com.news.screens.models.base.NavigationAction() {

    override fun execute(frameViewHolder: FrameViewHolderRegistry.FrameViewHolder<out Frame<*>>) {
        val fragment = getCurrentNavFragment(frameViewHolder)
        // When no fragment is found, the action does nothing.
        fragment?.findNavController()?.let { navController: NavController ->
            navController.navigateToTheater(theaterID)
        }
    }

    companion object {
        const val ACTION_TYPE = "navigation"
    }
}
