/*
 * Shows a single tweet as an embedded web page, registered under the "tweet" type key. The view
 * holder pulls its network, intent and UI mode helpers from the application's injection component
 * while it is being constructed. Through the WebEmbedFrame flow it then fetches the tweet HTML for
 * the frame's tweet ID and returns it with the network's base URL. Its web view client hands each
 * non-empty URL the page tries to load to an intent, so the web view never navigates on its own.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar

import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.repository.network.twitter.TwitterNetwork
import com.news.screens.repository.network.twitter.TwitterParams
import com.news.screens.ui.misc.intent.IntentHelper
import com.news.screens.util.styles.UiModeHelper
import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.TwitterFrameParams

import javax.inject.Inject

open class TwitterFrame(context: Context, params: TwitterFrameParams) : WebEmbedFrame<TwitterFrameParams>(context, params) {
    override fun setFrameTextStyle() {
        // do nothing
    }

    override val viewType: String = VIEW_TYPE_TWEET

    open class Factory : FrameFactory<TwitterFrameParams> {
        override fun make(context: Context, params: TwitterFrameParams) = TwitterFrame(context, params)
        override fun paramClass(): Class<TwitterFrameParams> = TwitterFrameParams::class.java
        override fun typeKey(): String = "tweet"
    }

    open class ViewHolder(itemView: View) : WebEmbedFrame.ViewHolder<TwitterFrame>(itemView, R.id.web_view) {

        /**
         * The init block below fills this object; its lateinit fields throw if they are read
         * before injection has run.
         */
        val twitterFrameInjected = Injected()
        private val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
        /**
         * Lazy so the UI mode helper is read only after init has injected it, and only once per
         * view holder, so later mode changes are not picked up by this holder.
         */
        val isDarkModeOn by lazy { twitterFrameInjected.uiModeHelper.isDarkModeOn() }

        init {
            (itemView.context.applicationContext as NewsKitApplication).newsKitComponent
                .inject(twitterFrameInjected)
        }

        class EmbedTwitterWebViewClient(
            embedLoadingHandler: EmbedLoadingHandler,
            scriptsExecutor: ScriptsExecutor,
            private val intentHelper: IntentHelper
        ) : EmbedWebViewClient(embedLoadingHandler, scriptsExecutor) {

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Empty URLs are dropped without launching anything.
                if (url.isNotEmpty()) {
                    val intent = intentHelper.createTwitterIntent(Uri.parse(url))
                    view.context.startActivity(intent)
                }

                // Always true, so the web view itself never follows a link, whether or not an
                // intent was started.
                return true
            }

        }

        override suspend fun getEmbed(frame: TwitterFrame): Embed {
            val response = twitterFrameInjected.twitterNetwork
                .getTwitterResponse(createTwitterParams(frame.params))

            // Fails instead of returning a blank embed; the exception passes to whatever in the
            // base class called getEmbed.
            if (response.html.isEmpty()) {
                throw IllegalStateException("Empty tweet html")
            }

            return Embed(
                html = response.html,
                baseUrl = twitterFrameInjected.twitterNetwork.getBaseUrl()
            )
        }

        /**
         * Keeps the base setup and replaces only the client, reusing the same loading handler and
         * scripts executor so the loading behaviour stays the same.
         */
        override fun configureWebView(): WebView = super.configureWebView().apply {
            webViewClient = EmbedTwitterWebViewClient(
                embedLoadingHandler,
                scriptsExecutor,
                twitterFrameInjected.intentHelper
            )
        }

        /**
         * The request combines the tweet ID from the params, the holder's cached dark-mode flag
         * and a pixel width.
         */
        open fun createTwitterParams(params: TwitterFrameParams): TwitterParams = TwitterParams().apply {
            this.tweetId = params.tweet.id
            this.isDarkOn = isDarkModeOn
            // The width is the whole display width in pixels from system resources, not the width
            // of this view.
            this.width = Resources.getSystem().displayMetrics.widthPixels
        }

        override val embedLoadingHandler: DefaultEmbedLoadingHandler = DefaultEmbedLoadingHandler(
            webView, progressBar,
            3000L
        )
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE_TWEET)
        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): ViewHolder =
            ViewHolder(inflater.inflate(R.layout.tweet_frame, parent, false))
    }

    open class Injected {

        @Inject
        lateinit var intentHelper: IntentHelper
        @Inject
        lateinit var twitterNetwork: TwitterNetwork
        @Inject
        lateinit var uiModeHelper: UiModeHelper
    }

    companion object {
        /**
         * Shared by the frame and the view holder factory, so frames built here always match the
         * view type the factory claims.
         */
        protected const val VIEW_TYPE_TWEET = "TweetFrame.VIEW_TYPE_TWEET"
    }

}
