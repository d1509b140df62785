package com.sylavel.newskit.frame

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.Image
import com.news.screens.ui.NCImageView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.YouTubeFrameParams
import com.sylavel.newskit.di.HasNewsKitComponent
import javax.inject.Inject

/**
 * A YouTube video: played inline in the frame, or shown as its thumbnail that opens the video.
 */
open class YouTubeFrame(context: Context, params: YouTubeFrameParams) : Frame<YouTubeFrameParams>(context, params) {

    class Injected {
        @Inject
        lateinit var nkAppConfig: NKAppConfig
    }

    val youTubeInjected = Injected()

    init {
        (context.applicationContext as HasNewsKitComponent).newsKitComponent.inject(youTubeInjected)
    }

    override val viewType: String
        get() = if (params.isInline) VIEW_TYPE_YOUTUBE_INLINE else VIEW_TYPE_YOUTUBE

    override fun setFrameTextStyle() {
        // no text
    }

    open class Factory : FrameFactory<YouTubeFrameParams> {
        override fun typeKey() = "youtube"
        override fun paramClass() = YouTubeFrameParams::class.java
        override fun make(context: Context, params: YouTubeFrameParams) = YouTubeFrame(context, params)
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE_YOUTUBE, VIEW_TYPE_YOUTUBE_INLINE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): ViewHolder =
            if (viewTypeId == VIEW_TYPE_YOUTUBE_INLINE) {
                InlineYouTubeViewHolder(inflater.inflate(R.layout.youtube_frame_inline, parent, false))
            } else {
                ThumbnailYouTubeViewHolder(inflater.inflate(R.layout.youtube_frame, parent, false))
            }
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<YouTubeFrame>(itemView) {
        protected val errorView: View? = itemView.findViewById(R.id.error)

        open fun showError() {
            errorView?.visibility = View.VISIBLE
        }

        override fun bind(frame: YouTubeFrame) {
            super.bind(frame)
            errorView?.visibility = View.GONE
        }

        /** Loads the bound video's thumbnail into [view]. */
        protected fun loadThumbnail(view: NCImageView) {
            val frame = frame ?: return
            addImageRequest(frame.imageLoader.loadInto(Image(THUMBNAIL_URL.format(frame.params.videoId)), view))
        }

        /** Opens the bound video in the full-screen YouTube player. */
        protected fun startFullscreen() {
            val frame = frame ?: return
            (itemView.context as? Activity)?.let { it.startActivity(frame.intentHelper.createYouTubeCustomIntent(it, frame.params.videoId)) }
        }
    }

    /**
     * Plays the video in the frame; autoplay frames start as soon as the player is ready, the
     * others wait on the first frame of the video.
     */
    open class InlineYouTubeViewHolder(itemView: View) : ViewHolder(itemView) {
        val youtubePlayerView: YouTubePlayerView = itemView.findViewById(R.id.youtube_player_view)
        var youTubePlayer: YouTubePlayer? = null

        open val listener: NKYouTubeListener = object : NKYouTubeListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                this@InlineYouTubeViewHolder.youTubePlayer = youTubePlayer
                frame?.let { showVideo(youTubePlayer, it.params) }
            }

            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                super.onError(youTubePlayer, error)
                showError()
            }
        }

        init {
            youtubePlayerView.addYouTubePlayerListener(listener)
        }

        protected open fun showVideo(player: YouTubePlayer, params: YouTubeFrameParams) {
            if (params.isAutoplay) player.loadVideo(params.videoId, 0f) else player.cueVideo(params.videoId, 0f)
        }

        override fun bind(frame: YouTubeFrame) {
            super.bind(frame)
            youTubePlayer?.let { showVideo(it, frame.params) }
        }

        override fun onDisappear() {
            super.onDisappear()
            youTubePlayer?.pause()
        }
    }

    /**
     * Shows the video's thumbnail; a tap opens the video in YouTube.
     */
    open class ThumbnailYouTubeViewHolder(itemView: View) : ViewHolder(itemView) {
        open val thumbnailView: NCImageView = itemView.findViewById(R.id.thumbnail_image_view)

        override fun bind(frame: YouTubeFrame) {
            super.bind(frame)
            val videoId = frame.params.videoId
            loadThumbnail(thumbnailView)
            thumbnailView.setOnClickListener { view ->
                (view.context as? Activity)?.let { it.startActivity(frame.intentHelper.createYouTubeIntent(it, videoId)) }
            }
        }

        override fun unbind() {
            thumbnailView.setOnClickListener(null)
            thumbnailView.setImageDrawable(null)
            super.unbind()
        }
    }

    companion object {
        const val VIEW_TYPE_YOUTUBE = "YouTubeFrame.VIEW_TYPE_YOUTUBE"
        const val VIEW_TYPE_YOUTUBE_INLINE = "YouTubeFrame.VIEW_TYPE_YOUTUBE_INLINE"
        const val THUMBNAIL_URL = "https://img.youtube.com/vi/%s/hqdefault.jpg"
    }
}
