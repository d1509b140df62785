/*
 * Picks a bottom-navigation icon for a menu label: the label is compared with a fixed set of
 * strings, and the matching drawable resource is loaded through the injected Context. Labels with
 * no match give null.
 */
package com.zensario.tsliveen.ui.baseactivity.mapper

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.zensario.tsliveen.R

import javax.inject.Inject

class MenuItemIconFinder @Inject constructor(private val context: Context) {
    /**
     * Matching uses exact, case-sensitive string equality. So "live" or "News " (with a trailing
     * space) falls through to null, and callers must handle a missing icon.
     */
    fun getMenuIconByMenuId(theaterId: String): Drawable? {
        return when (theaterId) {
             "Listen live", "On air now", "Live" -> {
                ContextCompat.getDrawable(context, R.drawable.selector_bottom_nav_listen_live)
            }
            "Schedule" -> {
                ContextCompat.getDrawable(context, R.drawable.selector_bottom_nav_schedule)
            }
            "News" -> {
                ContextCompat.getDrawable(context, R.drawable.selector_bottom_nav_news)
            }
            "Podcasts" -> {
                ContextCompat.getDrawable(context, R.drawable.selector_bottom_nav_podcasts)
            }
            "Live games" -> {
                ContextCompat.getDrawable(context, R.drawable.selector_bottom_nav_live_games)
            }
            "Settings" -> {
                ContextCompat.getDrawable(context, R.drawable.selector_bottom_nav_settings)
            }
            "Schedules" -> {
                // "Schedules" loads the same drawable as "Schedule", so both spellings show one
                // icon.
                ContextCompat.getDrawable(context, R.drawable.selector_bottom_nav_schedule)
            }
            else -> {
                null
            }
        }
    }
}
