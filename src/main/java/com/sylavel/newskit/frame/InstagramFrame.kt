/*
 * Embeds an Instagram post in a WebView. getEmbed fetches JSON from the frame's url and takes its
 * "html" string as the page body. It uses the JSON "width" to size the WebView and returns the
 * body with a base URL built from the url's scheme and host. configureWebView makes the WebView
 * non-focusable and installs a client that hands every link navigation to an external activity
 * instead of loading it in place. The Factory builds the frame for the type key "instagram".
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.util.Util
import com.news.screens.util.extensions.dpToPx
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.InstagramFrameParams
import kotlinx.coroutines.rx2.awaitFirst
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONObject
import timber.log.Timber

open class InstagramFrame(context: Context, params: InstagramFrameParams) : WebEmbedFrame<InstagramFrameParams>(context, params) {
    override val viewType: String
        get() = INSTAGRAM_VIEW_TYPE

    override fun setFrameTextStyle() {
        // nothing to do
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes(): Array<String> {
            return arrayOf(INSTAGRAM_VIEW_TYPE)
        }

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): ViewHolder {
            return ViewHolder(inflater.inflate(R.layout.instagram_frame, parent, false))
        }
    }

    open class ViewHolder(itemView: View) : WebEmbedFrame.ViewHolder<InstagramFrame>(itemView, R.id.instagram_webview) {

        override val embedLoadingHandler: DefaultEmbedLoadingHandler = DefaultEmbedLoadingHandler(webView)

        /**
         * Throws IllegalArgumentException when the url is null or cannot be parsed as an HTTP URL.
         * JSONObject throws JSONException if "html" or "width" is missing. awaitFirst suspends
         * until the fetch emits its first response.
         */
        override suspend fun getEmbed(frame: InstagramFrame): Embed {
            //Fetch the embed data (JSON with the HTML snippet) from the frame's url
            val instagramEmbedUrl = frame.params.url?.toHttpUrlOrNull() ?: throw IllegalArgumentException("Invalid instagram embed url: ${frame.params.url}")
            val response = frame.fetchUrlAsString(instagramEmbedUrl.toString()).awaitFirst()
            val json = JSONObject(response.body)
            //Get the embed HTML from the response
            val htmlBody = json.getString("html")
            //The base URL is the scheme and host of the embed url
            val baseUrl = "${instagramEmbedUrl.scheme}${itemView.context.getString(R.string.resource_delimiter)}${instagramEmbedUrl.host}"

            // The JSON width is converted with dpToPx. If the item's measured width is smaller
            // than that value, including 0 before measurement, the WebView fills its parent.
            // Otherwise it uses the exact width.
            val width = itemView.context.dpToPx(json.getInt("width"))
            webView.layoutParams.width = if (itemView.measuredWidth < width) ViewGroup.LayoutParams.MATCH_PARENT else width
            return Embed(htmlBody, baseUrl)
        }

        /**
         * Starts from the base configuration and then replaces focusability and the WebView
         * client.
         */
        override fun configureWebView(): WebView = super.configureWebView().apply {
            //Don't allow the embedded WebView to gain focus
            isFocusable = false
            webViewClient = EmbedInstagramWebViewClient(embedLoadingHandler, scriptsExecutor)
        }

        class EmbedInstagramWebViewClient(
            embedLoadingHandler: EmbedLoadingHandler?,
            scriptsExecutor: ScriptsExecutor?
        ) : EmbedWebViewClient(embedLoadingHandler, scriptsExecutor) {

            @Suppress("deprecation")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                if (Util.isIntentSafe(intent, view.context)) {
                    view.context.startActivity(intent)
                } else {
                    Timber.e("No activity available to handle this intent")
                }

                return true
            }
        }
    }

    companion object {
        /**
         * This is private, so only this class's viewType and ViewHolderFactory use this view type.
         */
        private const val INSTAGRAM_VIEW_TYPE = "InstagramFrame.VIEW_TYPE_INSTAGRAM"
    }

    open class Factory : FrameFactory<InstagramFrameParams> {
        override fun make(context: Context, params: InstagramFrameParams): InstagramFrame {
            return InstagramFrame(context, params)
        }

        override fun paramClass(): Class<InstagramFrameParams> {
            return InstagramFrameParams::class.java
        }

        override fun typeKey(): String {
            return "instagram"
        }
    }
}
