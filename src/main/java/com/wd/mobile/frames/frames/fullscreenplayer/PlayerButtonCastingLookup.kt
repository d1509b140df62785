/*
 * Finds the MediaRouteButton with id playerButtonCasting inside the stored item view, searching
 * again on every call, without caching any result.
 */
package com.wd.mobile.frames.frames.fullscreenplayer

import android.view.View
import androidx.mediarouter.app.MediaRouteButton
import com.wd.mobile.frames.R

internal class PlayerButtonCastingLookup(private val itemView: View) : () -> MediaRouteButton {
    override fun invoke(): MediaRouteButton {
        return itemView.findViewById(R.id.playerButtonCasting)
    }
}
