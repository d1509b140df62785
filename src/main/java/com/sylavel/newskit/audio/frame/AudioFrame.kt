/*
 * Shows one media item (title, description and thumbnails) as a screen frame and lets the user
 * play it through a media session. Factory builds the frame for the "audio" key, viewType picks
 * the compact or full layout from playerStyle, and ViewHolderFactory maps that type to a layout
 * and holder class. On bind a holder connects a MediaBrowserCompat, and on connection it builds a
 * MediaControllerCompat. The controller's callbacks then compare the session's current media URI
 * with this item's content URL to choose between the standalone play image and the attached
 * control view. Unbind and view destruction both run cleanup, which disconnects the browser and
 * drops the controller.
 */
package com.sylavel.newskit.audio.frame

import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.news.screens.models.base.AccessibilityItem
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.ui.NCImageView
import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.audio.R
import com.sylavel.newskit.audio.api.AudioHelper
import com.sylavel.newskit.audio.api.MediaBrowserHelper
import com.sylavel.newskit.audio.api.MediaModelTransform
import com.sylavel.newskit.audio.app.widget.AudioControlView
import com.sylavel.newskit.audio.audioSubcomponent
import com.sylavel.newskit.audio.params.AudioFrameParams
import com.sylavel.newskit.data.api.model.Media
import com.wd.mobile.core.ext.DebouncedOnClickListener
import javax.inject.Inject

open class AudioFrame(context: Context, params: AudioFrameParams) : Frame<AudioFrameParams>(context, params) {

    /**
     * Only playerStyle "compact" selects the compact type; any other value, "regular" included,
     * falls back to the full frame.
     */
    override val viewType: String
        get() = when (params.playerStyle) {
            STYLE_COMPACT -> VIEW_TYPE_AUDIO_FRAME_COMPACT
            else -> VIEW_TYPE_AUDIO_FRAME
        }

    open class Factory : FrameFactory<AudioFrameParams> {
        override fun make(context: Context, params: AudioFrameParams) = AudioFrame(context, params)

        override fun paramClass() = AudioFrameParams::class.java

        override fun typeKey() = "audio"
    }

    /**
     * Title and description share the same text styles.
     */
    override fun setFrameTextStyle() {
        params.media.apply {
            applyTextStylesToText(title, textStyles)
            applyTextStylesToText(description, textStyles)
        }
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        /**
         * Both types are declared here because the frame's viewType can yield either one.
         */
        override fun getViewTypes(): Array<String> = arrayOf(VIEW_TYPE_AUDIO_FRAME, VIEW_TYPE_AUDIO_FRAME_COMPACT)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: String?): ViewHolder {
            val layoutId = getLayoutId(viewType)
            val view = inflater.inflate(layoutId, parent, false)
            return getViewHolder(viewType, view)
        }

        /**
         * Unknown or null types fall back to ViewHolder, just as getLayoutId falls back to
         * frame_audio, so the layout and holder class always match.
         */
        fun getViewHolder(viewType: String?, view: View): ViewHolder = when (viewType) {
            VIEW_TYPE_AUDIO_FRAME -> ViewHolder(view)
            VIEW_TYPE_AUDIO_FRAME_COMPACT -> CompactViewHolder(view)
            else -> ViewHolder(view)
        }

        fun getLayoutId(viewType: String?): Int = when (viewType) {
            VIEW_TYPE_AUDIO_FRAME_COMPACT -> R.layout.frame_audio_compact
            else -> R.layout.frame_audio
        }
    }

    abstract class BaseViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<AudioFrame>(itemView) {
        /**
         * Filled in the init block below; the helper getters read from it, so they work only after
         * construction has finished.
         */
        private val injected = Injected()
        /**
         * Replaced on every bind and nulled by cleanup.
         */
        var mediaBrowser: MediaBrowserCompat? = null
        /**
         * Stays null until the browser connects, so play and the control updates do nothing before
         * then.
         */
        var mediaController: MediaControllerCompat? = null

        /**
         * Views are looked up once; code reaches imgPlay, thumbnail and the text views through
         * safe calls, so a layout without them still binds.
         */
        val imgPlay = itemView.findViewById<ImageView>(R.id.play)
        val thumbnail = itemView.findViewById<NCImageView>(R.id.thumbnail)
        val titleTextView = itemView.findViewById<TextView>(R.id.text_view_title)
        val descriptionTextView = itemView.findViewById<TextView>(R.id.text_view_description)
        val playButton = itemView.findViewById<ImageButton>(R.id.play_pause)
        val forwardButton = itemView.findViewById<ImageButton>(R.id.fast_forward)
        val rewindButton = itemView.findViewById<ImageButton>(R.id.rewind)
        val audioProgress = itemView.findViewById<SeekBar>(R.id.progress)

        open val connectionCallback: MediaBrowserCompat.ConnectionCallback = ConnectionCallback()

        open val controllerCallback: MediaControllerCompat.Callback = MediaControllerCallback()

        init {
            (itemView.context.applicationContext as NewsKitApplication).audioSubcomponent().inject(injected)
        }

        /**
         * Disconnects before nulling and unregisters controllerCallback so the session stops
         * calling a released holder; a second call does nothing because both fields are already
         * null.
         */
        open fun cleanup() {
            (mediaBrowser)?.apply {
                disconnect()
                mediaBrowser = null
            }
            (mediaController)?.apply {
                unregisterCallback(controllerCallback)
            }
            mediaController = null
        }

        /**
         * Adds this frame's accessibility names to the ones inherited from the parent;
         * "pauseButton" maps to the play_pause button.
         */
        override val viewToAccessibilityMap: Map<String, (AccessibilityItem?) -> Unit> =
            super.viewToAccessibilityMap + mapOf(
                Pair("title", assignAccessibility(titleTextView)),
                Pair("description", assignAccessibility(descriptionTextView)),
                Pair("playButton", assignAccessibility(imgPlay)),
                Pair("pauseButton", assignAccessibility(playButton)),
                Pair("forwardButton", assignAccessibility(forwardButton)),
                Pair("rewindButton", assignAccessibility(rewindButton)),
                Pair("progressBar", assignAccessibility(audioProgress)),
                Pair("thumbnail", assignAccessibility(thumbnail)))

        override fun onDestroyView() {
            super.onDestroyView()
            cleanup()
        }

        /**
         * When this item is in the session, the standalone play image is hidden and its listener
         * removed; otherwise it is shown and wired to playClickListener.
         */
        open fun updateControls(inSession: Boolean) {
            imgPlay?.apply {
                setOnClickListener(if (!inSession) playClickListener else null)
                visibility = if (!inSession) View.VISIBLE else View.GONE
            }
        }

        open val playClickListener: View.OnClickListener = object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                play()
            }
        }

        /**
         * Requires a connected browser and a controller. It stops whatever is playing, queues this
         * item's description and then starts playback; a tap before connection is silently
         * ignored.
         */
        open fun play() {
            if (true != mediaBrowser?.isConnected) return
            media?.let { theMedia ->
                mediaController?.apply {
                    transportControls.stop()
                    addQueueItem(transform.toMediaDescription(theMedia))
                    transportControls.play()
                }
            }
        }

        /**
         * Example: if the session URI and contentUrl are both "x", the result is true. With no
         * metadata the URI is null and the result is false, even when contentUrl is also null.
         */
        open fun isCurrentMediaInSession(): Boolean {
            val currentUri = mediaController?.metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)
            return null != currentUri && currentUri == media?.contentUrl
        }

        override fun bind(frame: AudioFrame) {
            super.bind(frame)
            frame.params.let { params ->
                thumbnail?.apply {
                    // The frame-level thumbnail is shown only when params.thumbnail is set; its
                    // image request is registered with the holder.
                    visibility = params.thumbnail?.let { thumbnail ->
                        addImageRequest(frame.imageLoader.loadInto(thumbnail, this))
                        View.VISIBLE
                    } ?: View.GONE
                }

                // This is the media's own thumbnail, separate from the frame thumbnail above, and
                // is handed to audioHelper by URL.
                params.media.thumbnail?.let {
                    audioHelper.thumbnailToBitmap(it.url)
                }

                // Each bind creates and connects a new browser; the old one is released only by
                // cleanup, which unbind runs. Connection completes later through
                // ConnectionCallback.
                mediaBrowser = mediaBrowserHelper.getMediaBrowser(connectionCallback).apply {
                    connect()
                }
                itemView.isFocusable = false
            }

            frame.params.media.title.let { title ->
                titleTextView?.also { titleTv ->
                    bindTextView(titleTv, title)
                }
            }

            // The title is always bound; the description is bound only when present.
            frame.params.media.description?.let { description ->
                descriptionTextView?.also { descriptionTv ->
                    bindTextView(descriptionTv, description)
                }
            }
        }

        val audioHelper: AudioHelper
            get() = injected.audioHelper

        val mediaBrowserHelper: MediaBrowserHelper
            get() = injected.mediaBrowserHelper

        /**
         * Null while no frame is bound, which makes play a no-op and isCurrentMediaInSession
         * false.
         */
        val media: Media?
            get() = frame?.params?.media

        val transform: MediaModelTransform
            get() = injected.mediaModelTransform

        /**
         * The !! holds because isConnected was true, which requires a non-null browser.
         * Registering controllerCallback is what drives the later control updates.
         */
        open fun createMediaController(): MediaControllerCompat? = if (true == mediaBrowser?.isConnected) {
            MediaControllerCompat(itemView.context, mediaBrowser!!.sessionToken).also { mediaController ->
                mediaController.registerCallback(controllerCallback)
            }
        } else {
            null
        }

        open fun onSessionReady() {
            updateControls(isCurrentMediaInSession())
        }

        /**
         * An inner class, so onConnected can store the new controller in the holder's field.
         */
        open inner class ConnectionCallback : MediaBrowserCompat.ConnectionCallback() {
            override fun onConnected() {
                super.onConnected()
                mediaController = createMediaController()
            }
        }

        open inner class MediaControllerCallback : MediaControllerCompat.Callback() {
            /**
             * Every metadata change re-decides which controls are shown.
             */
            override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
                super.onMetadataChanged(metadata)
                updateControls(isCurrentMediaInSession())
            }

            override fun onSessionReady() {
                super.onSessionReady()
                this@BaseViewHolder.onSessionReady()
            }
        }

        /**
         * Besides cleanup, this detaches the play listener so a recycled view cannot start
         * playback for the old item.
         */
        override fun unbind() {
            super.unbind()
            cleanup()
            imgPlay?.also { imgPlay ->
                imgPlay.setOnClickListener(null)
            }
        }
    }

    open class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * Non-null, so every layout used with this holder must contain R.id.controls.
         */
        open val controls: AudioControlView = itemView.findViewById(R.id.controls)

        override fun cleanup() {
            super.cleanup()
            controls.setMediaController(null)
        }

        /**
         * Control-view changes wait for a controller. In session, the view is shown and attached
         * to the controller; otherwise it is hidden and detached.
         */
        override fun updateControls(inSession: Boolean) {
            super.updateControls(inSession)
            mediaController?.also { mediaController ->
                controls.apply {
                    if (inSession) {
                        visibility = View.VISIBLE
                        setMediaController(mediaController)
                    } else {
                        visibility = View.GONE
                        setMediaController(null)
                    }
                }
            }
        }

        /**
         * Becoming partially visible recomputes the session state; becoming invisible changes
         * nothing.
         */
        override fun onPartiallyVisibilityChange(isPartiallyVisible: Boolean) {
            super.onPartiallyVisibilityChange(isPartiallyVisible)
            if (isPartiallyVisible) {
                updateControls(isCurrentMediaInSession())
            }
        }

        override fun bind(frame: AudioFrame) {
            super.bind(frame)
            frame.params.let { params ->
                applyFrameStyling(params)
                audioHelper.setAudioControl(controls)
            }
            // Ads are set up only for a non-empty adRequestUrls list; a null list counts as none.
            if (media?.adRequestUrls?.isNotEmpty() == true) {
                audioHelper.setupAds()
            }
        }

        /**
         * The text style is applied only when both the style ID and the frame's text styles exist,
         * otherwise it is reset. Background and icon colours pass a literal colour string as the
         * last argument, while the seek bar parts pass only style IDs.
         */
        private fun applyFrameStyling(params: AudioFrameParams) {
            (params.controlsTextStyleID to frame?.textStyles).apply {
                if (this.first != null && this.second != null) {
                    controls.setTextStyle(this.first!!, this.second!!, colorStyles)
                } else {
                    controls.resetTextStyle()
                }
            }
            controls.setBackgroundColor(colorStyleHelper.obtainColor(
                params.controlsBackground, params.controlsBackgroundID, colorStyles, "#66000000"))
            controls.setIconColor(colorStyleHelper.obtainColor(
                params.controlsIconColor, params.controlsIconColorID, colorStyles, "#FFFFFF"))
            controls.setSeekBarStyle(
                colorStyleHelper.obtainColor(params.trackProgressColorID, colorStyles),
                colorStyleHelper.obtainColor(params.trackSecondaryProgressColorID, colorStyles),
                colorStyleHelper.obtainColor(params.trackBackgroundColorID, colorStyles),
                params.progressBarHeight,
                colorStyleHelper.obtainColor(params.progressIndicatorColorID, colorStyles))
        }

        /**
         * Returning true opts this holder into the visibility callbacks handled above.
         */
        override fun needsVisibleObserver() = true
    }

    /**
     * Skips super.updateControls, so the standalone play image and the control view's visibility
     * are left untouched.
     */
    open class CompactViewHolder(itemView: View) : ViewHolder(itemView) {
        // The controls stay visible; when this media is not in the session, play/pause starts it instead
        override fun updateControls(inSession: Boolean) {
            mediaController?.also { mediaController ->
                controls.apply {
                    if (inSession) {
                        setMediaController(mediaController)
                        btnPlayPause?.setOnClickListener(onPlayPause)
                    } else {
                        // reset runs before the controller is detached, so the view is cleared
                        // while still bound.
                        btnPlayPause?.setOnClickListener(playClickListener)
                        reset()
                        setMediaController(null)
                    }
                }
            }
        }
    }

    /**
     * Target of field injection; reading a lateinit field before inject runs throws
     * UninitializedPropertyAccessException.
     */
    class Injected {
        @Inject
        lateinit var audioHelper: AudioHelper
        @Inject
        lateinit var mediaBrowserHelper: MediaBrowserHelper
        @Inject
        lateinit var mediaModelTransform: MediaModelTransform
    }

    companion object {
        /**
         * These type strings must differ from each other, since ViewHolderFactory tells the
         * layouts apart by them.
         */
        protected const val VIEW_TYPE_AUDIO_FRAME = "AudioFrame.VIEW_TYPE_AUDIO_FRAME"
        protected const val VIEW_TYPE_AUDIO_FRAME_COMPACT = "AudioFrame.VIEW_TYPE_AUDIO_FRAME_COMPACT"
        protected const val STYLE_COMPACT = "compact"
        protected const val STYLE_REGULAR = "regular"
    }
}
