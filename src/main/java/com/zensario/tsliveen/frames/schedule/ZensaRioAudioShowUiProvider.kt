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

    /**
     * Set only by initProvider. Every getter and the expand/collapse calls read it, so using any
     * of them first throws UninitializedPropertyAccessException.
     */
    private lateinit var itemView: View

    override fun getDefaultExpandIconId(): Int = R.drawable.ic_arrow_down

    /**
     * Declared nullable, but this provider always supplies a drawable.
     */
    override fun getDefaultCollapseIconId(): Int? = R.drawable.ic_arrow_up

    override fun getDefaultListenLiveCollapseIconId(): Int? = R.drawable.ic_arrow_up_purple

    override fun getExpandCollapseIcon(): ImageView = itemView.findViewById(R.id.arrowDown)

    override fun forceShowExpandIcon(): Boolean = true

    override fun getExpandableContainer(): View =
        itemView.findViewById<FrameLayout>(R.id.audio_show_description_expandable_view)

    override fun isSelectedFrameNeedHighlight(): Boolean = true

    override fun getDescriptionView(): TextView =
        itemView.findViewById<TextView>(R.id.labelDescription)

    override fun getTimeTextView(): TextView =
        itemView.findViewById<NSTextView>(R.id.labelShowTime)

    override fun getTitleView(): TextView =
        itemView.findViewById<AsyncTextView>(R.id.labelShowTitle)

    override fun getDividerView(): View =
        itemView.findViewById<View>(R.id.audio_show_bottom_divider)

    override fun getThumbnailImageView(): ImageView =
        itemView.findViewById<WDImageView>(R.id.imageShow)

    /**
     * Nullable because findViewById returns null when the bound layout has no buttonPlayFrame, so
     * callers must handle its absence.
     */
    override fun getPlayerButtonFrame(): View? {
        return itemView.findViewById<ConstraintLayout>(R.id.buttonPlayFrame)
    }

    override fun getPlayerButtonTextView(): TextView? {
        return itemView.findViewById<NSTextView>(R.id.buttonText)
    }

    override fun getPlayerView(): AudioPlayerView =
        itemView.findViewById<AudioPlayerView>(R.id.playerButton)

    /**
     * GONE removes the container from layout so it takes no space. expandDescriptionView restores
     * it with VISIBLE.
     */
    override fun collapseDescriptionView() {
        itemView.findViewById<FrameLayout>(R.id.audio_show_description_expandable_view).visibility = View.GONE
    }

    override fun expandDescriptionView() {
        itemView.findViewById<FrameLayout>(R.id.audio_show_description_expandable_view).visibility = View.VISIBLE
    }

    override fun initProvider(itemView: View) {
        this.itemView = itemView
    }
}
