package com.zensario.tsliveen.ui.utils

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.news.screens.frames.FrameViewHolderRegistry
import com.zensario.tsliveen.R

/** The fragment that the main navigation host shows (a dialog destination over the screen first), found from the frame's view. */
fun FrameViewHolderRegistry.FrameViewHolder<*>.getCurrentNavFragment(): Fragment? {
    var context: Context? = itemView.context
    while (context is ContextWrapper && context !is FragmentActivity) context = context.baseContext
    val host = (context as? FragmentActivity)?.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment)
    return host?.childFragmentManager?.fragments?.lastOrNull { it is DialogFragment }
        ?: host?.childFragmentManager?.primaryNavigationFragment ?: host?.childFragmentManager?.fragments?.lastOrNull()
}

@JvmName("getCurrentNavFragmentOf")
fun getCurrentNavFragment(frameViewHolder: FrameViewHolderRegistry.FrameViewHolder<*>): Fragment? =
    frameViewHolder.getCurrentNavFragment()

/**
 * Opens the main graph's screen of a theater id (the ids of the theater version's TheaterIdToNavigationTypeMapper);
 * an id with no screen here opens nothing.
 */
fun NavController.navigateToTheater(theaterId: String?) {
    val destination = when (theaterId) {
        "listen-live" -> R.id.listen_live_id
        "schedule" -> R.id.schedules_id
        "sleep-timer" -> R.id.sleep_timer_id
        "landing" -> R.id.landing_id
        "settings" -> R.id.settings_id
        else -> return
    }
    navigate(destination)
}
