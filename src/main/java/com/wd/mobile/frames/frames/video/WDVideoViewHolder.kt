/*
 * Binds a video frame to its row and turns a click into navigation: bind fills the title, loads
 * the cover and button images when present, and sets the click listener and content description.
 * On click, meta is mapped to a VideoDto and passed to the Router that the hosting context must
 * implement.
 */
package com.wd.mobile.frames.frames.video

import android.view.View
import android.widget.ImageView
import com.news.screens.ui.misc.TextView
import com.wd.mobile.core.Router
import com.wd.mobile.core.data.accessibility.rootAccessibilityItem
import com.wd.mobile.core.data.video.model.VideoDto
import com.wd.mobile.frames.R
import com.wd.mobile.frames.application.WDNewsKitApplication
import com.wd.mobile.frames.common.tools.WDFrameViewHolder
import com.wd.mobile.frames.frames.video.model.WDVideoFrameMetaParams
import com.wd.mobile.frames.frames.video.model.WDVideoFrameParams

class WDVideoViewHolder(itemView: View) : WDFrameViewHolder<WDVideoFrameParams, WDVideoFrame>(itemView) {
    init {
        (itemView.context.applicationContext as WDNewsKitApplication).appComponent.inject(this)
    }

    private val videoTitle: TextView by lazy { itemView.findViewById(R.id.videoTitle) }
    private val videoImage: ImageView by lazy { itemView.findViewById(R.id.videoImage) }
    private val videoButton: ImageView by lazy { itemView.findViewById(R.id.videoButton) }

    /**
     * Fills defaults for missing fields; for example, a meta with only videoId set yields an empty
     * title, rowNumber 0 and an empty videoPageSection.
     */
    private fun mapVideo(params: WDVideoFrameMetaParams): VideoDto {
        return VideoDto(
            title = params.title?.text.orEmpty(),
            rowNumber = params.rowNumber ?: 0,
            videoPageSection = params.videoPageSection ?: "",
            videoId = params.videoId ?: ""
        )
    }

    override fun bind(frame: WDVideoFrame) {
        super.bind(frame)
        bindNullableText(videoTitle, frame.params.meta?.title)
        frame.params.meta?.cover?.let {
            frame.imageLoader.loadInto(it, videoImage)
        }
        frame.params.meta?.videoButton?.let {
            frame.imageLoader.loadInto(it, videoButton)
        }
        itemView.setOnClickListener {
            // meta is read when the click happens, and a null meta makes the click do nothing; the
            // cast throws ClassCastException if the context is not a Router.
            frame.params.meta?.run {
                (itemView.context as Router).openVideo(mapVideo(this))
            }
        }
        // When an accessibility item is returned, its description becomes the row's content
        // description.
        frame.params.rootAccessibilityItem()
            ?.let { itemView.contentDescription = it.description }
    }
}
