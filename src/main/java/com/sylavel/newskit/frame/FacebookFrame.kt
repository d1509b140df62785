/*
 * Shows a Facebook post as a web embed inside a frame. Factory builds a FacebookFrame for the
 * "facebook" type key. ViewHolderFactory inflates the layout for the matching view type.
 * ViewHolder fetches JSON from the post URL, takes its "html" field, and returns it with a base
 * URL so the inherited WebEmbedFrame code can load it into the web view.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.FacebookFrameParams
import kotlinx.coroutines.rx2.awaitFirst
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONObject

class FacebookFrame(context: Context, params: FacebookFrameParams) : WebEmbedFrame<FacebookFrameParams>(context, params) {

    /**
     * This string must match what ViewHolderFactory.getViewTypes returns so that frames of this
     * class are paired with this view holder.
     */
    override val viewType = FacebookFrame.VIEW_TYPE

    override fun setFrameTextStyle() {
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {

        override fun getViewTypes(): Array<String> {
            return arrayOf(FacebookFrame.VIEW_TYPE)
        }

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): ViewHolder {
            val inflatedView = inflater.inflate(R.layout.facebook_oembed_frame, parent, false)
            return ViewHolder(inflatedView)
        }
    }

    open class Factory : FrameFactory<FacebookFrameParams> {
        override fun typeKey(): String = "facebook"

        override fun paramClass(): Class<FacebookFrameParams> = FacebookFrameParams::class.java

        override fun make(context: Context, params: FacebookFrameParams): Frame<*> {
            return FacebookFrame(context, params)
        }
    }

    open class ViewHolder(itemView: View) : WebEmbedFrame.ViewHolder<FacebookFrame>(itemView, R.id.facebook_web_view) {

        override val embedLoadingHandler: EmbedLoadingHandler = DefaultEmbedLoadingHandler(webView)

        override suspend fun getEmbed(frame: FacebookFrame): Embed {
            // A null or unparsable URL throws from this suspend function and reaches whoever calls
            // getEmbed.
            val url = frame.params.url?.toHttpUrlOrNull() ?:
                throw IllegalArgumentException("Invalid Facebook embed url: ${frame.params.url}")

            // awaitFirst suspends until the Rx stream emits its first response. The body must be a
            // JSON object with a string "html", or JSONObject and getString throw JSONException.
            val response = frame.fetchUrlAsString(url.toString()).awaitFirst()
            val json = JSONObject(response.body)
            val htmlEmbed = json.getString("html")

            // Only the scheme and host are kept, joined by the resource_delimiter string; the path
            // and query of the post URL are dropped.
            val baseUrl = url.scheme + itemView.context.getString(R.string.resource_delimiter) + url.host

            return Embed(htmlEmbed, baseUrl)
        }

        override fun configureWebView(): WebView {
            val facebookView = super.configureWebView()
            // Focus is turned off on the web view returned by the parent setup, and that same view
            // is returned.
            facebookView.isFocusable = false

            return facebookView
        }
    }

    companion object {
        protected const val VIEW_TYPE = "FacebookFrame.VIEW_TYPE_FACEBOOK_OEMBED"
    }
}
