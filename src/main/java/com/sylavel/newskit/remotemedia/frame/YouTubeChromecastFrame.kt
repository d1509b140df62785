/*
 * An inline YouTube frame that can hand playback over to a Chromecast and take it back again. The
 * factory hands out the cast-aware view holder only for inline frames when casting is enabled. On
 * bind, the holder collects two flows from an injected YouTubeCastManager. A non-null cast player
 * switches it to cast mode, where the embedded player is hidden and a thumbnail with cast controls
 * is shown. A null player switches it back to local playback, resuming from the cast position.
 * State updates refresh the controls, and while an error is shown all cast updates are ignored
 * until unbind.
 */
package com.sylavel.newskit.remotemedia.frame

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.news.screens.ui.NCImageView
import com.sylavel.newskit.NewsKitApplication
import com.wd.mobile.core.ext.DebouncedOnClickListener
import com.sylavel.newskit.frame.YouTubeFrame
import com.sylavel.newskit.frame.YouTubeState
import com.sylavel.newskit.remotemedia.R
import com.sylavel.newskit.remotemedia.googleRemoteMediaSubcomponent
import com.sylavel.newskit.remotemedia.api.YouTubeCastManager
import com.sylavel.newskit.remotemedia.app.widget.YouTubeControlView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import javax.inject.Inject
import kotlinx.coroutines.launch

open class YouTubeChromecastFrame {

    open class ViewHolderFactory(
        val chromecastEnabled: Boolean
    ) : YouTubeFrame.ViewHolderFactory() {

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): YouTubeFrame.ViewHolder {
            return when {
                // Only this combination gets the cast layout; any other view type, or casting
                // turned off, falls through to the base factory.
                chromecastEnabled && viewTypeId == YouTubeFrame.VIEW_TYPE_YOUTUBE_INLINE -> {
                    val view = inflater.inflate(R.layout.frame_youtube_chromecast, parent, false)
                    CastYouTubeViewHolder(view)
                }
                else -> super.makeViewHolder(inflater, parent, viewTypeId)
            }
        }
    }

    /**
     * This is the injection target, filled in the holder's init block. Its manager is lateinit, so
     * reading castManger before that injection throws.
     */
    class Injected {

        @Inject
        lateinit var youtubeCastManager: YouTubeCastManager
    }

    open class CastYouTubeViewHolder(
        itemView: View
    ) : YouTubeFrame.InlineYouTubeViewHolder(itemView) {

        var isCasting: Boolean = false
            set(value) {
                field = value
                youtubePlayerView.visibility = if (isCasting) View.GONE else View.VISIBLE
                thumbnailView?.visibility = if (isCasting) View.VISIBLE else View.GONE
                controls?.visibility = if (isCasting) View.VISIBLE else View.GONE
            }

        /**
         * Set by showError and cleared only in unbind; while it is true, cast player and state
         * updates are ignored.
         */
        var isShowingError: Boolean = false

        private val injected = Injected()

        open val thumbnailView: NCImageView? = itemView.findViewById(R.id.thumbnail_image_view)
        open val controls: YouTubeControlView? = itemView.findViewById(R.id.youtube_controls)

        private val castManger: YouTubeCastManager
        get() = injected.youtubeCastManager

        /**
         * Reads the state flow's current value synchronously, and serves as the default argument
         * of isCastingCurrentVideo.
         */
        val castState: YouTubeState
        get() = castManger.playerStateFlow.value

        init {
            (itemView.context.applicationContext as NewsKitApplication)
                .googleRemoteMediaSubcomponent()
                .inject(injected)
        }

        /**
         * [onAppear] and [onVisibilityChange] should not trigger when we are casting
         * (on show)
         */
        override fun onAppear() {
            if (isCasting) return
            super.onAppear()
        }

        /**
         * [onAppear] and [onVisibilityChange] should not trigger when we are casting
         * (on hide)
         */
        override fun onDisappear() {
            if (isCasting) return
            super.onDisappear()
        }

        override fun onVisibilityChange(visible: Boolean) {
            if (isCasting) return
            super.onVisibilityChange(visible)
        }

        open fun isCastingCurrentVideo(state: YouTubeState = castState) : Boolean {
            // With no bound frame or params there is nothing to match, so the result is false.
            // Otherwise, a frame id of abc and a cast state id of abc give true, and a cast state
            // for any other id gives false.
            val videoId = frame?.params?.videoId ?: return false
            return videoId == state.videoId
        }

        override fun showError() {
            isShowingError = true
            // Clearing casting makes the embedded player view visible again and hides the
            // thumbnail and controls.
            isCasting = false
            super.showError()
        }

        open fun switchToCast(castPlayer: YouTubePlayer) {
            // The layout flips to cast mode first, even when there are no params and nothing else
            // happens.
            isCasting = true
            val params = frame?.params
            if (params != null) {
                val videoId = params.videoId

                controls?.setOnLogoClickListener(object : DebouncedOnClickListener() {
                    override fun onDebouncedClick(v: View) {
                        // The logo click always reloads this frame's video on the cast device from
                        // the start.
                        castPlayer.loadVideo(videoId, 0f)
                    }
                })

                // If the video was playing in the background, we don't want the chromecast
                // to start at the beginning
                val state = listener.state
                // listener.state is the local player's state. If it was playing at 42.5 s, the
                // cast device loads the same id at 42.5 s and the controls show progress.
                // Otherwise nothing is loaded and the controls show ready.
                if (state.isPlaying) {
                    castPlayer.loadVideo(videoId, state.position)
                    controls?.showProgress()
                } else {
                    controls?.showReady()
                }

                // Pausing the local player leaves only the cast device playing.
                youTubePlayer?.pause()
            }
        }

        open fun switchToLocal() {
            // The layout returns to the embedded player before the early returns, so it switches
            // back even when no sync follows.
            isCasting = false

            // The local player is synced only when the cast device holds this frame's video and
            // has loaded it.
            if (!isCastingCurrentVideo()) return
            val state = castState
            if (!state.isLoaded) return

            // A cast position of 90 s becomes 90 s locally. Playback resumes only if the cast was
            // playing and the frame params ask for autoplay; in every other case the local player
            // stays paused.
            youTubePlayer?.seekTo(state.position)
            when {
                state.isPlaying -> {
                    val params = frame?.params
                    val autoPlay = params?.isAutoplay ?: false
                    if (autoPlay) {
                        youTubePlayer?.play()
                    } else {
                        youTubePlayer?.pause()
                    }
                }
                else -> youTubePlayer?.pause()
            }
        }

        override fun unbind() {
            super.unbind()
            // Resetting the error flag lets the next bind react to cast updates again. Both
            // control listeners are dropped after the base unbind.
            isShowingError = false
            controls?.setOnOpenClickListener(null)
            controls?.setOnLogoClickListener(null)
        }

        override fun bind(frame: YouTubeFrame) {
            super.bind(frame)
            // Load our thumbnail
            thumbnailView?.let { loadThumbnail(it) }
            controls?.setOnOpenClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    startFullscreen()
                }
            })

            // Follow the cast player and its state as published by the cast manager.
            launch {
                // Each player emission goes through onCastPlayerUpdated, which decides between
                // switchToCast and switchToLocal.
                castManger.playerFlow.collect {
                    onCastPlayerUpdated(it)
                }
            }

            launch {
                // Each state emission refreshes the controls through onCastPlayerStateUpdated.
                castManger.playerStateFlow.collect {
                    onCastPlayerStateUpdated(it)
                }
            }
        }

        /**
         * This will be called once every time any [YouTubeState] is dispatched from the
         * [YouTubeCastManager]
         */
        open fun onCastPlayerStateUpdated(state: YouTubeState) {
            if (frame == null) return
            if (isShowingError) return
            val controls = controls ?: return
            when {
                // A cast state for a different video must not drive this frame's controls, so they
                // just show ready.
                !isCastingCurrentVideo(state) -> controls.showReady()
                else -> controls.setYouTubeState(state)
            }
        }

        /**
         * This will be called once every time a [YouTubePlayer] is dispatched from the
         * [YouTubeCastManager] and is the only place we should activate a cast.
         */
        open fun onCastPlayerUpdated(player: YouTubePlayer?) {
            if (frame == null) return
            // In error, the controls lose their player reference and no switch happens, so the
            // local error display stays in place.
            if (isShowingError) {
                controls?.youTubePlayer = null
                return
            }
            controls?.youTubePlayer = player
            when {
                // A non-null player is the only path into switchToCast; null means casting has
                // stopped and leads to switchToLocal.
                player != null -> switchToCast(player)
                else -> switchToLocal()
            }
        }
    }
}
