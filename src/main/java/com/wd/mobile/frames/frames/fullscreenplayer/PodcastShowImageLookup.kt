/*
 * Finds the ShapeableImageView with id playerPodcastPresenterImage inside the stored item view,
 * searching again on every call, without caching any result.
 */
package com.wd.mobile.frames.frames.fullscreenplayer

import android.view.View
import com.google.android.material.imageview.ShapeableImageView
import com.wd.mobile.frames.R

internal class PodcastShowImageLookup(private val itemView: View) : () -> ShapeableImageView {
    override fun invoke(): ShapeableImageView {
        return itemView.findViewById(R.id.playerPodcastPresenterImage)
    }
}
