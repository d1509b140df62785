/*
 * Shows an audio item as a screen frame with a player and an overlay play button. The frame gets
 * its service manager injected from the application component. The factories build the frame from
 * params and inflate its layout. On bind, the ViewHolder styles the controls from params,
 * registers a connection listener and asks the manager to reattach. When the service connects, the
 * holder keeps the player adapter only if it plays this frame's content URL; it then attaches the
 * player and cross-fades from the play button to the player view. Idle or ended playback, unbind
 * or view destruction drop the adapter and its listeners.
 */
package com.sylavel.newskit.frame.audio

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageButton
import android.widget.ImageView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.ui.NCImageView
import com.news.screens.util.color.ColorParserImpl
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.AudioFrameParams
import com.sylavel.newskit.data.api.model.Media
import com.sylavel.newskit.di.HasNewsKitComponent
import com.wd.mobile.core.ext.DebouncedOnClickListener
import com.sylavel.newskit.ui.NKRouter
import com.sylavel.newskit.ui.video.ExoPlayerEventListener
import com.sylavel.newskit.util.ButtonUtils
import javax.inject.Inject

open class AudioFrame : Frame<AudioFrameParams> {

    @Inject
    lateinit var audioPlayerServiceManager: AudioPlayerServiceManager

    constructor(context: Context, params: AudioFrameParams) : super(context, params) {
        // The application context must implement HasNewsKitComponent or this cast throws.
        // Injecting in the constructor sets audioPlayerServiceManager before any holder binds this
        // frame.
        context.applicationContext
            .let { it as HasNewsKitComponent }
            .let { it.newsKitComponent }
            .inject(this)
    }

    /**
     * Matches the type returned by ViewHolderFactory.getViewTypes, which links frames of this
     * class to that holder.
     */
    override val viewType: String = VIEW_TYPE_AUDIO_FRAME

    /* Default text styling is not need */
    override fun setFrameTextStyle() {}

    /* FrameFactory */

    open class Factory : FrameFactory<AudioFrameParams> {
        override fun typeKey(): String = "audio"
        override fun paramClass(): Class<AudioFrameParams> = AudioFrameParams::class.java
        override fun make(context: Context, audioFrameParams: AudioFrameParams): AudioFrame = AudioFrame(context, audioFrameParams)
    }

    /* FrameViewHolderFactory */

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {

        override fun getViewTypes(): Array<String> = arrayOf(VIEW_TYPE_AUDIO_FRAME)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): ViewHolder {
            // Passing false for attachToRoot leaves attaching the inflated view to the parent.
            return inflater.inflate(R.layout.audio_frame, parent, false)
                .let { ViewHolder(it) }
        }
    }


    /* FrameViewHolder */

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<AudioFrame>(itemView) {

        /* Views */
        protected val context: Context = itemView.context
        /**
         * The transport controls are looked up inside playerView, so each is null when the
         * controller layout lacks that id. btnPlay and the thumbnail come from the item root
         * instead.
         */
        protected val playerView: PlayerView= itemView.findViewById(R.id.exo_player_view)
        protected val buttonPlay: ImageButton? = playerView.findViewById(R.id.exo_play)
        protected val buttonPrev: ImageButton? = playerView.findViewById(R.id.exo_prev)
        protected val buttonRew: ImageButton? = playerView.findViewById(R.id.exo_rew)
        protected val buttonPause: ImageButton? = playerView.findViewById(R.id.exo_pause)
        protected val buttonFfwd: ImageButton? = playerView.findViewById(R.id.exo_ffwd)
        protected val buttonNext: ImageButton? = playerView.findViewById(R.id.exo_next)
        protected val progress: DefaultTimeBar? = playerView.findViewById(R.id.exo_progress)
        protected val layoutController: ViewGroup? = playerView.findViewById(R.id.playback_controller)
        protected val btnPlay: ImageView? = itemView.findViewById(R.id.btn_play)
        protected val imageView: NCImageView? = itemView.findViewById(R.id.thumbnail)
        /**
         * Lazy, so the same listener instance is both added to and removed from the adapter.
         */
        protected val eventListener: ExoPlayerEventListener by lazy {
            object : ExoPlayerEventListener() {

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    super.onPlayerStateChanged(playWhenReady, playbackState)
                    when (playbackState) {
                        // When playback stops or finishes, the holder detaches from the adapter
                        // and shows the overlay play button again while fading out the player.
                        Player.STATE_IDLE, Player.STATE_ENDED -> {
                            clearPlayerAdapter()
                            btnPlay?.let { crossFade(it, playerView) }
                        }
                    }
                }
            }
        }
        protected val notificationListener: PlayerAdapter.PlayerNotificationListener by lazy {
            object : PlayerAdapter.PlayerNotificationListener {
                override fun onNotificationStarted() {}

                override fun onNotificationCancelled() {}

                /**
                 * Returns null while no frame is bound; the router is cast to NKRouter to build
                 * the intent from the frame's params.
                 */
                override fun getPendingIntent(): PendingIntent? = frame?.let { frame ->
                    (frame.router as NKRouter).getPendingIntentForAudio(context, frame.params)
                }
            }
        }

        /* PlayerAdapter */
        var playerAdapter: PlayerAdapter? = null
            protected set

        override fun needsLifeCycle(): Boolean = true

        override fun bind(frame: AudioFrame) {
            super.bind(frame)
            frame.run {
                with(params) {
                    // With a thumbnail, the image is loaded and shown; without one, the view is
                    // set to GONE.
                    imageView?.apply {
                        (thumbnail
                            ?.let { addImageRequest(frame.imageLoader.loadInto(it, this)); View.VISIBLE }
                            ?: View.GONE)
                            .run { visibility = this}
                    }
                    // The play button starts out visible and the player view fades out. The player
                    // view comes back only when the service connects with matching media.
                    btnPlay?.let {
                        it.setOnClickListener(object : DebouncedOnClickListener(){
                            override fun onDebouncedClick(v: View) {
                                onButtonPlayClicked(this@with, it)
                            }
                        })
                        crossFade(it, playerView)
                    }
                    initializePlayerView()
                    customizeControls(this)
                    handleProgressTouch()
                    // The listener is added before reAttach so that a connection reported for the
                    // reattach intent can reach this holder.
                    frame.audioPlayerServiceManager.addServiceConnectionListener(connection)
                    buildAudioServiceIntent(this).let {
                        frame.audioPlayerServiceManager.reAttach(it, connection)
                    }
                }
            }
        }

        /**
         * Hook for subclasses; the default ignores btn and just plays.
         */
        protected open fun onButtonPlayClicked(params: AudioFrameParams, btn: ImageView) = play(params)

        private fun initializePlayerView() {
            with(playerView) {
                // A timeout of 0 stops the controller from hiding itself, and turning off
                // hide-on-touch keeps taps from hiding it, so the audio controls stay visible.
                setControllerShowTimeoutMs(0)
                setControllerHideOnTouch(false)
                removeView(playerView.videoSurfaceView)
            }
        }

        /**
         * Both teardown paths run the same cleanup, and repeating it is harmless because
         * clearPlayerAdapter checks for null.
         */
        override fun onDestroyView() {
            unBindFromServiceConnection()
            super.onDestroyView()
        }

        override fun unbind() {
            super.unbind()
            unBindFromServiceConnection()
        }

        protected open fun play(params: AudioFrameParams) {
            frame?.apply {
                // Does nothing while no frame is bound; the service reports back through the
                // connection listener.
                audioPlayerServiceManager.play(buildAudioServiceIntent(params))
            }
        }

        /* Attach views with configured player and start */
        protected open fun prepareAudio() {
            // Does nothing unless an adapter with a non-null player is attached.
            playerAdapter?.apply {
                player?.let {
                    playerView.apply {
                        setPlayer(it)
                        showController()
                    }
                    takeIf { shouldStartPlayback(this) }?.apply { play() }
                }
            }
        }

        protected fun shouldStartPlayback(playerAdapter: PlayerAdapter): Boolean {
            // For example, READY and not playing (paused) gives false, so a paused session stays
            // paused when reattached. BUFFERING and not playing gives true, so play is called.
            return playerAdapter.playbackState != Player.STATE_READY || playerAdapter.isPlaying
        }

        /**
         * Determine if PlayerAdapter is set to play the same media that this Frame is set to play
         * */
        protected open fun shouldAttachPlayerAdapter(nowPlayingMedia: Media?): Boolean {
            // Because ?: binds tighter than ==, the now-playing URL is compared with the frame's
            // URL, or with false when the frame or its media URL is missing. That case always
            // yields false, so only equal URLs return true.
            return nowPlayingMedia?.contentUrl ==  frame?.params?.media?.contentUrl ?: false
        }

        /**
         * Starts at root's parent and walks up while the current node is a ViewGroup, telling each
         * ancestor whether it may intercept touches. This includes the first non-ViewGroup parent
         * reached.
         */
        private fun attemptClaimDrag(root: ViewParent, claim: Boolean) {
            var currentParent = root
            while (currentParent is ViewGroup) {
                currentParent = currentParent.parent
                currentParent.requestDisallowInterceptTouchEvent(claim)
            }
        }

        /* Animate a cross fade between two views */
        internal fun crossFade(fadeIn: View?, fadeOut: View?) {
            // Alpha is reset to 0 before showing so the view fades in from clear. Setting the
            // listener to null removes any end listener left by an earlier fade-out, which would
            // otherwise hide the view again.
            fadeIn?.apply {
                alpha = 0f
                visibility = View.VISIBLE
                animate().alpha(1f).setDuration(200).setListener(null)
            }

            fadeOut?.apply {
                // GONE is set only after the fade finishes, so the view stays visible for the
                // whole animation.
                animate().alpha(0f).setDuration(200).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        visibility = View.GONE
                    }
                })
            }
        }

        /**
         * Removes both listeners first so the shared adapter stops calling back into this holder,
         * then drops the reference.
         */
        internal fun clearPlayerAdapter() {
            playerAdapter?.apply {
                removeEventListener(eventListener)
                removePlayerNotificationListener(notificationListener)
            }
            playerAdapter = null
        }

        /* NulL-safe binding */
        private fun customizeControls(params: AudioFrameParams) = with(params) {
            customizePlayerControlLayout(this)
            customizeProgress(this)
            customizeButtons(this)
        }

        protected open fun customizePlayerControlLayout(params: AudioFrameParams) {
            layoutController?.apply {
                // Color strings in params are parsed with ColorParserImpl; a missing value leaves
                // the layout's own background.
                params.controlsBackground?.let { setBackgroundColor(ColorParserImpl.parse(it)) }
            }
        }

        protected open fun customizeProgress(params: AudioFrameParams) { with(params)  {
            progress?.let { timeBar ->
                trackBackgroundColor?.let { ColorParserImpl.parse(it).apply { timeBar.setUnplayedColor(this) }}
                (trackSecondaryProgressColor ?: trackBackgroundColor)
                    ?.let { ColorParserImpl.parse(it).apply { timeBar.setBufferedColor(toInt()) }}
                trackProgressColor?.let { ColorParserImpl.parse(it).apply { timeBar.setPlayedColor(this) }}
                progressIndicatorColor?.let { ColorParserImpl.parse(it).apply { timeBar.setScrubberColor(this) }}
            }
        } }

        protected open fun customizeButtons(params: AudioFrameParams) {
            // One parsed color tints all six transport buttons; buttons missing from the layout
            // are skipped.
            params.controlsIconColor
                ?.let { ColorParserImpl.parse(it) }
                ?.let { intValue ->
                    arrayOf(buttonPlay, buttonPrev, buttonRew, buttonPause, buttonNext, buttonFfwd)
                        .forEach { it?.apply { ButtonUtils.tintButton(it, intValue) } }
                }
        }

        @SuppressLint("ClickableViewAccessibility")
        private fun handleProgressTouch() {
            // Returning v.onTouchEvent lets the time bar still handle scrubbing after ancestors
            // are told about the drag.
            progress?.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    val parent = v.parent
                    when (event.action) {
                        // On down, ancestors are told not to intercept, so a scrolling container
                        // cannot take over the scrub; up or cancel allows intercepting again.
                        MotionEvent.ACTION_DOWN -> attemptClaimDrag(parent, true)
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> attemptClaimDrag(parent, false)
                    }
                    return v.onTouchEvent(event)
                }
            })
        }

        private fun unBindFromServiceConnection() {
            clearPlayerAdapter()
            frame?.audioPlayerServiceManager?.removeServiceConnectionListener(connection)
        }

        /**
         * A single instance, so the same listener object is both added and removed on the manager.
         */
        private val connection = object : AudioPlayerServiceManager.ServiceConnectionListener {
            override fun onAudioServiceConnected(playerAdapter: PlayerAdapter) = this@ViewHolder.onAudioServiceConnected(playerAdapter)

            override fun onAudioServiceDisconnected() = this@ViewHolder.onAudioServiceDisconnected()
        }

        protected open fun onAudioServiceConnected(playerAdapter: PlayerAdapter) {
            // The adapter is stored before the check so that, on a mismatch, clearPlayerAdapter
            // can remove the listeners and reset it to null.
            this.playerAdapter = playerAdapter
            if (shouldAttachPlayerAdapter(playerAdapter.nowPlayingMedia)) {
                prepareAudio()
                playerAdapter.setPlayerNotificationListener(notificationListener)
                playerAdapter.addEventListener(eventListener)
                btnPlay?.let { crossFade(playerView, it) }
            } else clearPlayerAdapter()
        }

        /**
         * Empty hook for subclasses; the default does nothing when the service disconnects.
         */
        protected open fun onAudioServiceDisconnected() {}

        /**
         * Media is always set; title, description and the thumbnail's URL as the large icon are
         * added only when present.
         */
        protected open fun buildAudioServiceIntent(params: AudioFrameParams): Intent = with(params) {
            AudioPlayerService.IntentBuilder(context)
                .apply {
                    media(media)
                    title?.run { title(this) }
                    description?.run { description(this) }
                    thumbnail?.run { largeIconUrl(this.url) }
                }
                .build()
        }
    }

    companion object {

        /**
         * Must differ from the other frames' view-type strings so holders are chosen correctly.
         */
        protected const val VIEW_TYPE_AUDIO_FRAME = "AudioFrame.VIEW_TYPE_AUDIO_FRAME"
    }
}
