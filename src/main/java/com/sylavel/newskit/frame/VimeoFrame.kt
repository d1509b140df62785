package com.sylavel.newskit.frame

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.data.api.model.VimeoFrameParams
import com.sylavel.newskit.di.HasNewsKitComponent
import javax.inject.Inject

/**
 * A Vimeo video played inline in the Vimeo web player; with the config's Vimeo access token the
 * player is asked for with it.
 */
open class VimeoFrame(context: Context, params: VimeoFrameParams) : Frame<VimeoFrameParams>(context, params) {

    override val viewType: String = VIEW_TYPE

    override fun setFrameTextStyle() {
        // no text
    }

    open class Factory : FrameFactory<VimeoFrameParams> {
        override fun typeKey() = "vimeo"
        override fun paramClass() = VimeoFrameParams::class.java
        override fun make(context: Context, params: VimeoFrameParams) = VimeoFrame(context, params)
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?) =
            ViewHolder(WebView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<VimeoFrame>(itemView) {
        @Inject
        lateinit var appConfig: NKAppConfig

        private val webView = itemView as WebView

        init {
            (itemView.context.applicationContext as HasNewsKitComponent).newsKitComponent.inject(this)
        }

        @SuppressLint("SetJavaScriptEnabled")
        override fun bind(frame: VimeoFrame) {
            super.bind(frame)
            val videoId = frame.params.videoId ?: return
            webView.settings.javaScriptEnabled = true
            val headers = appConfig.vimeoAuthConfig
                ?.let { mapOf("Authorization" to "Bearer ${it.accessToken}") }
                ?: emptyMap()
            webView.loadUrl(PLAYER_URL + videoId, headers)
        }

        override fun unbind() {
            webView.loadUrl("about:blank")
            super.unbind()
        }
    }

    companion object {
        private const val VIEW_TYPE = "VimeoFrame.VIEW_TYPE_VIMEO"
        private const val PLAYER_URL = "https://player.vimeo.com/video/"
    }
}
