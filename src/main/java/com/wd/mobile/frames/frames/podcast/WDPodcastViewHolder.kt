/*
 * Binds a podcast frame's meta to its row: the title goes into one label, the cover into an image,
 * and the info into a description label that is hidden when its text is empty. Views are looked up
 * lazily on first access in bind, after the init block has run dependency injection.
 */
package com.wd.mobile.frames.frames.podcast

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.wd.mobile.frames.R
import com.wd.mobile.frames.application.WDNewsKitApplication
import com.wd.mobile.frames.common.tools.WDFrameViewHolder
import com.wd.mobile.frames.frames.podcast.model.WDPodcastFrameParams

class WDPodcastViewHolder(itemView: View) : WDFrameViewHolder<WDPodcastFrameParams, WDPodcastFrame>(itemView) {

    init {
        (itemView.context.applicationContext as WDNewsKitApplication).appComponent.inject(this)
    }

    private val labelPodcastTitle :TextView by lazy { itemView.findViewById(R.id.labelPodcastTitle) }
    private val labelPodcastDescription :TextView by lazy { itemView.findViewById(R.id.labelPodcastDescription) }
    private val imagePodcast : ImageView by lazy { itemView.findViewById(R.id.imagePodcast) }

    override fun bind(frame: WDPodcastFrame) {
        super.bind(frame)
        bindNullableText(labelPodcastTitle, frame.params.meta?.title)

        // With no cover the drawable is cleared, so a reused holder does not keep showing a
        // previous frame's image.
        frame.params.meta?.cover?.also {
            frame.imageLoader.loadInto(it, imagePodcast)
        } ?: imagePodcast.setImageDrawable(null)

        labelPodcastDescription.apply {
            // True only for a non-null, zero-length text; a null meta, info or text gives null ==
            // 0, which is false, so those cases go to the else branch.
            val isDescriptionEmpty = frame.params.meta?.info?.text?.length == 0
            if (isDescriptionEmpty) {
                visibility = View.GONE
            } else {
                bindNullableText(this, frame.params.meta?.info)
                setTextIsSelectable(false)
                ellipsize = TextUtils.TruncateAt.END
            }
        }
    }
}
