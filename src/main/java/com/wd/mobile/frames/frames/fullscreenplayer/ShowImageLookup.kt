/*
 * Finds the image view with id playerPresenterImage inside the stored item view, searching again
 * on every call.
 */
package com.wd.mobile.frames.frames.fullscreenplayer

import android.view.View
import android.widget.ImageView
import com.wd.mobile.frames.R

internal class ShowImageLookup(private val itemView: View) : () -> ImageView {
    override fun invoke(): ImageView {
        return itemView.findViewById(R.id.playerPresenterImage)
    }
}
