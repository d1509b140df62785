/*
 * Applies MainActivity's minibar visibility to each navigation destination, showing the container
 * only on allowed destinations.
 */
package com.zensario.tsliveen.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class MinibarListener(private val activity: MainActivity) : NavController.OnDestinationChangedListener {

    var visibility: Boolean = false

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        activity.binding.minibarFragment.apply {
            // Both must hold: e.g. true on settings shows it, true on the fullscreen player hides
            // it.
            this.visibility = if (this@MinibarListener.visibility &&
                destination.id in MainActivity.allowedMinibarDestinations
            ) {
                View.VISIBLE
            } else View.GONE
        }
    }
}
