package com.zensario.tsliveen.ui.utils

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.news.screens.frames.FrameViewHolderRegistry
import com.zensario.tsliveen.R

/** The fragment that the main navigation host shows, found from the frame's view. */
fun FrameViewHolderRegistry.FrameViewHolder<*>.getCurrentNavFragment(): Fragment? {
    var context: Context? = itemView.context
    while (context is ContextWrapper && context !is FragmentActivity) context = context.baseContext
    val host = (context as? FragmentActivity)?.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment)
    return host?.childFragmentManager?.primaryNavigationFragment ?: host?.childFragmentManager?.fragments?.lastOrNull()
}

@JvmName("getCurrentNavFragmentOf")
fun getCurrentNavFragment(frameViewHolder: FrameViewHolderRegistry.FrameViewHolder<*>): Fragment? =
    frameViewHolder.getCurrentNavFragment()
