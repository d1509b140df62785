/*
 * Describes the views and drawables that an audio show cell exposes to frame code, extending
 * FrameUiProvider. Most optional members default to null or false, so an implementation overrides
 * only what its layout has, and all the listen-live pieces are optional. Callers must therefore
 * handle nulls from these defaults.
 */
package com.wd.mobile.frames.common.providers

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.wd.mobile.frames.common.views.player.AudioPlayerView

interface AudioShowUiProvider : FrameUiProvider {
    val expandCollapseIcon: ImageView
    val descriptionView: TextView
    val timeTextView: TextView
    val playerView: AudioPlayerView
    val titleView: TextView
    val dividerView: View
    val thumbnailImageView: ImageView
    val defaultExpandIconId: Int
    val defaultCollapseIconId: Int? get() = null
    //just use this if this is an audio show
    val isDescriptionClickable: Boolean get() = false
    val expandableContainer: View? get() = null

    val defaultListenLiveCollapseIconId: Int? get() = null
    fun listenLiveAnimationView(): LottieAnimationView? = null
    fun listenLiveTextView(): TextView? = null
    fun thumbnailBackgroundView(): ImageView? = null
    fun thumbnailListenLiveBackground(): Drawable? = null
    fun thumbnailDefaultBackground(): Drawable? = null
    fun liveCellBackground(): Drawable? = null

    /**
     * These two have no default body, so every implementation must supply the expand and collapse
     * behaviour of the description.
     */
    fun expandDescriptionView()
    fun collapseDescriptionView()

    val isSelectedFrameNeedHighlight: Boolean get() = false

    fun forceShowExpandIcon() : Boolean = false

    val playerButtonTextView: TextView? get() = null
    val playerButtonFrame : View? get() = null
}
