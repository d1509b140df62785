package com.sylavel.newskit.frame

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.HuluFrameParams

/**
 * A Hulu video: played inline in a web view, or opened in the full-screen Hulu screen.
 */
open class HuluFrame(context: Context, params: HuluFrameParams) : Frame<HuluFrameParams>(context, params) {

    override val viewType: String = VIEW_TYPE

    override fun setFrameTextStyle() {
        // no text
    }

    open class Factory : FrameFactory<HuluFrameParams> {
        override fun typeKey() = "hulu"
        override fun paramClass() = HuluFrameParams::class.java
        override fun make(context: Context, params: HuluFrameParams) = HuluFrame(context, params)
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?) =
            ViewHolder(inflater.inflate(R.layout.hulu_frame, parent, false))
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<HuluFrame>(itemView) {
        open val webView: WebView = itemView.findViewById(R.id.web_view)
        open val playButton: Button = itemView.findViewById(R.id.btn_play)

        @SuppressLint("SetJavaScriptEnabled")
        override fun bind(frame: HuluFrame) {
            super.bind(frame)
            val url = frame.params.url ?: return
            val inline = frame.params.inline
            webView.visibility = if (inline) View.VISIBLE else View.GONE
            playButton.visibility = if (inline) View.GONE else View.VISIBLE
            if (inline) {
                webView.settings.javaScriptEnabled = true
                webView.settings.domStorageEnabled = true
                webView.loadUrl(url)
            } else {
                playButton.setOnClickListener {
                    it.context.startActivity(frame.intentHelper.createHuluPlayerIntent(url))
                }
            }
        }

        override fun unbind() {
            playButton.setOnClickListener(null)
            webView.loadUrl("about:blank")
            super.unbind()
        }
    }

    companion object {
        private const val VIEW_TYPE = "HuluFrame.VIEW_TYPE_HULU"
    }
}
