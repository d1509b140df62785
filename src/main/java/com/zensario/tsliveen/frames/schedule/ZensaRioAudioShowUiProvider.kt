/*
 * Supplies the audio show row's views and icons to the shared audio-show UI code, looking each one
 * up by id in the row view given to initProvider on every access. The description is expanded or
 * collapsed by toggling the visibility of its expandable container, the same view that
 * expandableContainer returns. initProvider must run before any member that reads the row.
 */
package com.zensario.tsliveen.frames.schedule

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.news.screens.ui.misc.AsyncTextView
import com.news.screens.ui.misc.TextView as NSTextView
import com.zensario.tsliveen.R
import com.wd.mobile.frames.common.providers.AudioShowUiProvider
import com.wd.mobile.frames.common.views.WDImageView
import com.wd.mobile.frames.common.views.player.AudioPlayerView
import javax.inject.Inject

/**
 * Implementation of AudioShowUiProvider
 */
class ZensaRioAudioShowUiProvider @Inject constructor() : AudioShowUiProvider {

    private lateinit var itemView: View

    override val defaultExpandIconId: Int get() = R.drawable.ic_arrow_down

    override val defaultCollapseIconId: Int? get() = R.drawable.ic_arrow_up

    /**
     * A purple collapse icon kept apart from the default collapse icon for the listen-live case.
     */
    override val defaultListenLiveCollapseIconId: Int? get() = R.drawable.ic_arrow_up_purple

    override val expandCollapseIcon: ImageView get() = itemView.findViewById(R.id.arrowDown)

    /**
     * Constant true for every row, as is the highlight flag below.
     */
    override fun forceShowExpandIcon(): Boolean = true

    override val expandableContainer: View get() =
        itemView.findViewById<FrameLayout>(R.id.audio_show_description_expandable_view)

    override val isSelectedFrameNeedHighlight: Boolean get() = true

    override val descriptionView: TextView get() =
        itemView.findViewById<TextView>(R.id.labelDescription)

    /**
     * Looked up as the news screens TextView alias rather than Android's TextView.
     */
    override val timeTextView: TextView get() =
        itemView.findViewById<NSTextView>(R.id.labelShowTime)

    override val titleView: TextView get() =
        itemView.findViewById<AsyncTextView>(R.id.labelShowTitle)

    override val dividerView: View get() =
        itemView.findViewById<View>(R.id.audio_show_bottom_divider)

    override val thumbnailImageView: ImageView get() =
        itemView.findViewById<WDImageView>(R.id.imageShow)

    /**
     * findViewById gives null when the layout has no view with this id, which the nullable type
     * allows.
     */
    override val playerButtonFrame: View? get() {
        return itemView.findViewById<ConstraintLayout>(R.id.buttonPlayFrame)
    }

    override val playerButtonTextView: TextView? get() {
        return itemView.findViewById<NSTextView>(R.id.buttonText)
    }

    override val playerView: AudioPlayerView get() =
        itemView.findViewById<AudioPlayerView>(R.id.playerButton)

    override fun collapseDescriptionView() {
        // GONE removes the container from layout, so the row shrinks instead of keeping blank
        // space.
        itemView.findViewById<FrameLayout>(R.id.audio_show_description_expandable_view).visibility = View.GONE
    }

    override fun expandDescriptionView() {
        itemView.findViewById<FrameLayout>(R.id.audio_show_description_expandable_view).visibility = View.VISIBLE
    }

    override fun initProvider(itemView: View) {
        this.itemView = itemView
    }
}
