/*
 * Builds a screen background view from a colour, gradient, image or video model and puts it behind
 * the parent's other children, animating the old background out. setupScreenBackground dispatches
 * through applyBackground, whose type-specific methods answer through onSuccess, which hands over
 * a view to place, or onFailure, which moves down the fallback chain. applyBackgroundView and
 * animateBackgroundChange share the last animator, so a new change cancels the one still running.
 * A single video player is kept, and willAppear, willDisappear and release drive it.
 */
package com.news.screens.util.background

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.news.screens.R
import com.news.screens.models.base.Background
import com.news.screens.models.base.ColorBackground
import com.news.screens.models.base.GradientBackground
import com.news.screens.models.base.ImageBackground
import com.news.screens.models.base.VideoBackground
import com.news.screens.ui.NCImageView
import com.news.screens.ui.container.Container
import com.news.screens.ui.tools.ImageLoader
import com.news.screens.util.background.animators.AnimatorFactory
import com.news.screens.util.styles.ColorStyleHelper
import com.news.screens.util.styles.GradientStyleHelper
import timber.log.Timber

open class ScreenBackgroundHelperImpl(
    val imageLoader: ImageLoader,
    val colorStyleHelper: ColorStyleHelper,
    val gradientStyleHelper: GradientStyleHelper,
    val animatorFactory: AnimatorFactory,
) : ScreenBackgroundHelper {

    /**
     * Last background given to setupScreenBackground, so an equal one is skipped; release clears
     * it so the next setup applies again.
     */
    private var currentBackground: Background? = null
    /**
     * Animator of the latest change; cancelling it makes its listener remove the view it was
     * animating out.
     */
    private var previousAnimator: Animator? = null

    /**
     * Player of the current video background, or null; a new video background or setup releases
     * the old one first.
     */
    private var exoPlayer: SimpleExoPlayer? = null

    /**
     * Places a built view as the bottom child of parent and animates the previous background out.
     * A shared tag tells background views apart from the screen's content.
     */
    private fun applyBackgroundView(
        view: View,
        parent: ViewGroup,
        container: Container
    ) {
        // Cancelling first removes any view still animating out, so normally at most the old and
        // the new background remain tagged.
        container.background = null
        previousAnimator?.cancel()
        val backgroundTag = "background"
        //Setting the tag for the view.
        view.tag = backgroundTag
        // A video view can arrive here more than once, because onSuccess runs on each STATE_READY;
        // a view that already has a parent isn't added again.
        if(view.parent == null) {
            val params = FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            //Adding the view to the very bottom.
            parent.addView(view, 0, params)
        }
        // Tagged children in child order. New views go to index 0, so the old one follows: with an
        // old and a new view the list is [0, 1], and index 1 is the old view.
        val backgroundChildredIds = (0 until parent.childCount).filter { id ->
            parent.getChildAt(id).tag == backgroundTag
        }
        //We assume the at most 2 views will be child.
        if(backgroundChildredIds.size > 1) {
            // Three or more tagged views throw IllegalArgumentException.
            require(backgroundChildredIds.size < 3) {
                "Something wrong happened and parent end up having more that " +
                        "2 views as background.\n" +
                        "Probably this is caused by mix up in animation canceling."
            }
            val backgroundViews = backgroundChildredIds.map { parent.getChildAt(it) }
            animateBackgroundChange(backgroundViews[1])
        }
    }

    /**
     * Each failing background tries its own fallback, until one succeeds or the chain reaches
     * null.
     */
    private fun applyFallback(
        background: Background?,
        parent: ViewGroup,
        container: Container
    ) {
        if (background == null) return

        applyBackground(
            background = background,
            parent = parent,
            container = container,
            onSuccess = { view -> applyBackgroundView(view, parent, container) },
            onFailure = { applyFallback(background.fallback, parent, container) }
        )
    }

    /**
     * Animates the outgoing view for 1500 ms with an animator from animatorFactory, and removes it
     * from its parent on pause, cancel or end.
     */
    open fun animateBackgroundChange(startBackground: View) {
        val animator = animatorFactory.create(startBackground).apply {
            duration = 1500
            addListener(object: AnimatorListenerAdapter() {
                // Cancel is followed by an end callback, so removal can run twice; the safe cast
                // makes the second call do nothing once the view has no parent.
                override fun onAnimationPause(animation: Animator) = onAnimationEnd(animation)
                override fun onAnimationCancel(animation: Animator) = onAnimationEnd(animation)

                //When either the animation stop or get canceled, we remove view if parent is accessible
                override fun onAnimationEnd(animation: Animator) {
                    (startBackground.parent as? ViewGroup)?.removeView(startBackground)
                }
            })
        }

        //Finally starting the animation
        animator.start()
        // Kept so the next applyBackgroundView can cancel this animation first.
        previousAnimator = animator
    }

    /**
     * Dispatches on the model's type; null or any other type logs and calls onFailure.
     */
    open fun applyBackground(
        background: Background?,
        parent: ViewGroup,
        container: Container,
        onSuccess: (View) -> Unit,
        onFailure: () -> Unit
    ) {
        when (background) {
            is ColorBackground -> {
                applyColorBackground(background, parent, container, onSuccess, onFailure)
            }
            is GradientBackground -> {
                applyGradientBackground(background, parent, container, onSuccess, onFailure)
            }
            is ImageBackground -> {
                applyImageBackground(background, parent, container, onSuccess, onFailure)
            }
            is VideoBackground -> {
                applyVideoBackground(background, parent, container, onSuccess, onFailure)
            }
            else -> {
                Timber.d("Unknown background received.")
                onFailure()
            }
        }
    }

    open fun applyColorBackground(
        background: ColorBackground,
        parent: ViewGroup,
        container: Container,
        onSuccess: (View) -> Unit,
        onFailure: () -> Unit
    ) {

        // A null colour sends control to onFailure and so to the fallback.
        val maybeColor = colorStyleHelper.obtainColor(
            colorStyleID = background.backgroundColorID,
            colorStyles = container.colorStyles
        )

        maybeColor?.let { color ->
            val view = View(parent.context)
            view.setBackgroundColor(color)
            onSuccess.invoke(view)
        } ?: onFailure.invoke()

    }

    open fun applyGradientBackground(
        background: GradientBackground,
        parent: ViewGroup,
        container: Container,
        onSuccess: (View) -> Unit,
        onFailure: () -> Unit
    ) {
        // Same pattern as colour: a drawable built from the container's gradient and colour
        // styles, or onFailure when none comes back.
        val maybeDrawable = gradientStyleHelper.obtainGradientDrawable(
            gradientId = background.gradientID,
            gradientStyles = container.gradientStyles,
            colorStyles = container.colorStyles
        )

        maybeDrawable?.let { drawable ->
            val view = View(parent.context)
            view.background = drawable
            onSuccess.invoke(view)
        } ?: onFailure.invoke()
    }

    open fun applyImageBackground(
        imageBackground: ImageBackground,
        parent: ViewGroup,
        container: Container,
        onSuccess: (View) -> Unit,
        onFailure: () -> Unit
    ){
        val imageView = NCImageView(parent.context)

        // The image view is passed to onSuccess below without waiting for the load; a failed load
        // still calls onFailure and can start the fallback.
        imageLoader.loadInto(
            image = imageBackground.image,
            imageView = imageView,
            onSuccess = {},
            onFailure = { onFailure() }
        )

        // The image's optional colour is painted on the parent itself, behind all tagged
        // background views.
        imageBackground.image.backgroundColorID?.let { colorId ->
            colorStyleHelper.obtainColor(
                colorStyleID = colorId,
                colorStyles = container.colorStyles
            )?.let { color ->
                parent.setBackgroundColor(color)
            }
        }

        onSuccess.invoke(imageView)
    }

    /**
     * Builds a muted, looping player for the video URL and passes its PlayerView to onSuccess only
     * once playback is ready.
     */
    open fun applyVideoBackground(
        background: VideoBackground,
        parent: ViewGroup,
        container: Container,
        onSuccess: (View) -> Unit,
        onFailure: () -> Unit
    ) {

        exoPlayer?.release()

        // An override of createPlayer must return a SimpleExoPlayer, or this cast throws
        // ClassCastException.
        exoPlayer = createPlayer(parent.context) as SimpleExoPlayer

        // Inflated without attaching; applyBackgroundView adds it when the player reports ready.
        val groupPlayerView = LayoutInflater.from(parent.context)
            .inflate(R.layout.video_player_texture_view, parent, false) as PlayerView

        val videoItem = MediaItem.fromUri(background.contentUrl)
        exoPlayer?.addMediaItem(videoItem)
        exoPlayer?.prepare()
        exoPlayer?.playWhenReady = true
        exoPlayer?.volume = 0f
        exoPlayer?.repeatMode = Player.REPEAT_MODE_ONE

        exoPlayer?.addListener(object: Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // Each move into STATE_READY, such as after rebuffering, calls onSuccess again.
                if (playbackState == Player.STATE_READY) {
                    onSuccess.invoke(groupPlayerView)
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                // Only source errors start the fallback; other errors trigger nothing here.
                if (error is ExoPlaybackException) {
                    if (error.type == ExoPlaybackException.TYPE_SOURCE) {
                        onFailure.invoke()
                    }
                }
            }
        })

        groupPlayerView.player = exoPlayer
        groupPlayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        groupPlayerView.controllerAutoShow = false

    }

    /**
     * Open so a subclass can supply the player, subject to the SimpleExoPlayer cast in
     * applyVideoBackground.
     */
    open fun createPlayer(context: Context): ExoPlayer {
        return SimpleExoPlayer.Builder(context).build()
    }

    /**
     * Clearing currentBackground lets a later setup apply the same background again.
     */
    override fun release() {
        exoPlayer?.release()
        currentBackground = null
    }

    override fun setupScreenBackground(
        background: Background,
        parent: ViewGroup,
        container: Container
    ) {

        // Compares with equals, so an equal model, not only the same instance, is skipped.
        if(currentBackground == background)
            return

        currentBackground = background

        // Any player from an earlier video background is freed before the new background applies.
        exoPlayer?.release()
        exoPlayer = null

        applyBackground(
            background = background,
            parent = parent,
            container = container,
            onSuccess = { view -> applyBackgroundView(view, parent, container) },
            onFailure = { applyFallback(background.fallback, parent, container) }
        )

    }

    /**
     * Resumes video playback when the screen shows; with no player nothing happens.
     */
    override fun willAppear() {
        exoPlayer?.play()
    }

    override fun willDisappear() {
        // Pauses only while playing; with no player nothing happens.
        exoPlayer?.apply {
            if (isPlaying) {
                pause()
            }
        }
    }
}
