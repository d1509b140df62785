/*
 * Supplies the audio show row's views, icons and backgrounds to the shared audio-show UI code,
 * finding each view by id in the row view passed to initProvider. Every view getter repeats its
 * lookup on each access, so nothing is cached and initProvider must run before any of them.
 * Drawables are loaded from the row's own resources with no theme. The description is expanded or
 * collapsed by changing its line limit, so it stays visible in both states and only its height
 * changes.
 */
package com.zensario.tsliveen.frames.schedule

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.airbnb.lottie.LottieAnimationView
import com.news.screens.ui.misc.AsyncTextView
import com.zensario.tsliveen.R
import com.wd.mobile.frames.common.providers.AudioShowUiProvider
import com.wd.mobile.frames.common.views.WDImageView
import com.wd.mobile.frames.common.views.player.AudioPlayerView
import javax.inject.Inject

/**
 * Implementation of AudioShowUiProvider
 */
class TimesRadioAudioShowUiProvider @Inject constructor() : AudioShowUiProvider {

    companion object {
        /**
         * Line limit applied to the description while it is collapsed, so a long description shows
         * its first two lines.
         */
        const val SHORT_DESCRIPTION_MAX_LINES = 2
    }

    private lateinit var itemView: View

    override val defaultExpandIconId: Int get() = R.drawable.chevron_down

    override val defaultCollapseIconId: Int? get() = R.drawable.chevron_up

    override val expandCollapseIcon: ImageView get() =
        itemView.findViewById<ImageView>(R.id.arrowDown)

    override val descriptionView: TextView get() =
        itemView.findViewById<AsyncTextView>(R.id.labelDescription)

    override val timeTextView: TextView get() =
        itemView.findViewById<AsyncTextView>(R.id.labelShowTime)

    override val titleView: TextView get() =
        itemView.findViewById<AsyncTextView>(R.id.labelShowTitle)

    override val dividerView: View get() =
        itemView.findViewById<View>(R.id.audio_show_bottom_divider)

    override val thumbnailImageView: ImageView get() =
        itemView.findViewById<WDImageView>(R.id.imageShow)

    override fun thumbnailBackgroundView(): ImageView? =
        itemView.findViewById<ImageView>(R.id.imageShowBackground)

    /**
     * Loaded fresh on each call, and the null theme means no theme attributes are resolved for
     * this drawable.
     */
    override fun thumbnailDefaultBackground(): Drawable? =
        ResourcesCompat.getDrawable(
            itemView.resources,
            R.drawable.audio_show_presenter_background_grey,
            null
        )

    /**
     * Red variant of the thumbnail background, returned separately from the grey default above.
     */
    override fun thumbnailListenLiveBackground(): Drawable? =
        ResourcesCompat.getDrawable(
            itemView.resources,
            R.drawable.audio_show_presenter_background_red,
            null
        )

    override fun listenLiveAnimationView(): LottieAnimationView? =
        itemView.findViewById<LottieAnimationView>(R.id.liveAnimation)

    override fun listenLiveTextView(): TextView? =
        itemView.findViewById<AsyncTextView>(R.id.liveTextView)

    override fun liveCellBackground(): Drawable? =
        ResourcesCompat.getDrawable(
            itemView.resources,
            R.drawable.audio_show_background,
            null
        )

    override val playerView: AudioPlayerView get() =
        itemView.findViewById<AudioPlayerView>(R.id.playerButton)

    override fun collapseDescriptionView() {
        // Looks the description up again rather than reading descriptionView, which resolves the
        // same id.
        itemView.findViewById<AsyncTextView>(R.id.labelDescription).maxLines =
            SHORT_DESCRIPTION_MAX_LINES
        // Asks for a new layout pass so the row's height follows the changed line count.
        itemView.requestLayout()
    }

    override fun expandDescriptionView() {
        // Integer.MAX_VALUE effectively removes the line limit, so the whole description is shown.
        itemView.findViewById<AsyncTextView>(R.id.labelDescription).maxLines =
            Integer.MAX_VALUE
        itemView.requestLayout()
    }

    /**
     * Fixed at true for every row, whatever the description contains.
     */
    override val isDescriptionClickable get() = true

    override fun initProvider(itemView: View) {
        this.itemView = itemView
    }
}
