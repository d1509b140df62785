/*
 * Embeds a SoundCloud player for a track URL inside a WebView. On bind the holder builds an oEmbed
 * request URL from the track URL, fetches it through frame.fetchUrlAsString, sizes the item to the
 * returned height and loads the returned HTML. The loading, error and web views work as a small
 * state machine: a fetch shows the spinner, a finished page shows the player, and a bad URL,
 * fetch, parse or main-frame load shows the error view. Playback is paused with injected
 * JavaScript when the item is hidden or disappears. Subscriptions are disposed on unbind and
 * destroy, and destroy also blanks the page.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.util.Util
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.SoundCloudFrameParams
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import timber.log.Timber

open class SoundCloudFrame(context: Context, params: SoundCloudFrameParams) : Frame<SoundCloudFrameParams>(context, params) {

    companion object {
        private const val VIEW_TYPE_SOUND_CLOUD = "SoundCloudFrame.VIEW_TYPE_SOUND_CLOUD"
    }

    override val viewType: String
        get() = SoundCloudFrame.VIEW_TYPE_SOUND_CLOUD

    /**
     * This frame has no text params to style.
     */
    override fun setFrameTextStyle() { }

    open class Factory : FrameFactory<SoundCloudFrameParams> {
        override fun make(context: Context, params: SoundCloudFrameParams): Frame<*> = SoundCloudFrame(context, params)

        override fun paramClass() = SoundCloudFrameParams::class.java

        override fun typeKey() = "soundcloud"
    }

    class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(SoundCloudFrame.VIEW_TYPE_SOUND_CLOUD)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String) =
                inflater.inflate(R.layout.sound_cloud_frame, parent, false).let(::ViewHolder)
    }

    class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<SoundCloudFrame>(itemView) {

        /**
         * Of these three views, the state methods show one at a time: the player, the spinner or
         * the error view.
         */
        private val webView = itemView.findViewById<WebView>(R.id.web_view)
        private val loading = itemView.findViewById<View>(R.id.loading)
        private val errorView = itemView.findViewById<View>(R.id.error)

        init {
            // JavaScript must be on for the embed HTML and the pause command. The regex removes a
            // case-insensitive Android token through its semicolon and any spaces after it, so
            // "(Linux; Android 10; Pixel)" becomes "(Linux; Pixel)".
            webView.settings.run {
                javaScriptEnabled = true
                // Remove the Android platform token from the user agent
                userAgentString = this.userAgentString.replace("(?i)android[^;]*;[ ]*".toRegex(), "")
            }

            // One client is installed per holder and reused across binds.
            webView.webViewClient = loadWebClient()
        }

        override fun unbind() {
            super.unbind()
            // Disposes the fetch subscriptions added in fetchUrlPath so their results are not
            // applied to a rebound holder.
            disposable.dispose()
            webView.invalidate()
        }

        /**
         * Only hiding triggers a pause; becoming visible does not resume playback.
         */
        override fun onVisibilityChange(visible: Boolean) {
            super.onVisibilityChange(visible)
            if (!visible) {
                pause()
            }
        }

        override fun needsVisibleObserver() =  true

        override fun onDestroyView() {
            super.onDestroyView()
            disposable.dispose()
            webView.run {
                // Loading a blank page tears down the player page, which stops any audio left
                // playing.
                loadUrl("about:blank")
                invalidate()
            }
        }

        override fun onDisappear() {
            super.onDisappear()
            pause()
        }

        /**
         * Fire and forget: the script result is not read.
         */
        private fun pause() = webView.evaluateJavascript(generateJsCommand(), null)

        private fun generateJsCommand(): String {
            val scriptCommand = itemView.context.resources.getString(R.string.sound_cloud_base_script)
            // The script is the base script resource followed by a call that pauses the widget
            // built on the page's first iframe.
            return scriptCommand + "SC.Widget(document.querySelector('iframe')).pause();"
        }

        override fun bind(frame: SoundCloudFrame) {
            super.bind(frame)
            val urlPath = frame.params?.url
            when {
                // An empty URL goes straight to the error view without any request.
                urlPath!!.isEmpty() -> showError()
                else -> fetchUrlPath(frame, urlPath)
            }
        }

        private fun showError() {
            webView.visibility = View.INVISIBLE
            loading.visibility = View.GONE
            errorView.visibility = View.VISIBLE
        }

        private fun fetchUrlPath(frame: SoundCloudFrame, urlPath: String) {
            // INVISIBLE rather than GONE keeps the WebView laid out while the spinner shows.
            webView.visibility = View.INVISIBLE
            loading.visibility = View.VISIBLE
            errorView.visibility = View.GONE

            // A new subscriber is made per fetch, and its Disposable is tracked so that unbind and
            // destroy can cancel it.
            disposable.add(fetchUrl(frame, getEmbedUrl(urlPath), SoundCloudSubscriber()))
        }

        private fun fetchUrl(frame: SoundCloudFrame, embedUrl: String, soundCloudSubscriber: SoundCloudSubscriber): Disposable {
            // Routes the stream's next, error and complete signals to the matching subscriber
            // methods.
            return frame.fetchUrlAsString(embedUrl)
                    .subscribe(
                            { soundCloudSubscriber.onNext(it) },
                            { soundCloudSubscriber.onError(it) },
                            { soundCloudSubscriber.onComplete() }
                    )
        }

        private fun getEmbedUrl(url: String): String {
            // The encoded track url is substituted into the oEmbed url format resource.
            return itemView.context.getString(R.string.sound_cloud_base_oembed_url, Uri.encode(url))
        }

        /**
         * Opting in here is what delivers onDestroyView and onDisappear to this holder.
         */
        override fun needsLifeCycle() = true

        private fun loadWebClient(): WebViewClient {
            return object : WebViewClient() {
                /**
                 * Any finished page load reveals the player and hides both the spinner and the
                 * error view.
                 */
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    webView.visibility = View.VISIBLE
                    loading.visibility = View.INVISIBLE
                    errorView.visibility = View.GONE
                }

                /**
                 * This overload also fires for failed sub-resources; only a main-frame failure
                 * replaces the player with the error view.
                 */
                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    super.onReceivedError(view, request, error)
                    if (request.isForMainFrame) showError()
                }

                /**
                 * Returning true means the WebView never navigates itself: links open in an
                 * outside activity when one can handle them, and are otherwise only logged.
                 */
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    if (Util.isIntentSafe(intent, webView.context)) {
                        webView.context.startActivity(intent)
                    } else {
                        Timber.e("No activity available to handle this intent")
                    }
                    return true
                }
            }
        }

        inner class SoundCloudSubscriber : io.reactivex.observers.DisposableObserver<Frame.StringResponse>() {

            /**
             * The body must be JSON with an int "height" and a string "html". A parse failure is
             * logged and shows the error view.
             */
            override fun onNext(response: Frame.StringResponse) {
                val height: Int
                val html: String
                try {
                    val json = JSONObject(response.body)
                    // The oEmbed height is in dp and is converted to pixels for the item's layout
                    // height.
                    height = Util.dpToPx(itemView.context, json.getInt("height"))
                    html = json.getString("html")
                } catch (exception: Exception) {
                    Timber.e(exception)
                    showError()
                    return
                }
                // The item is resized before the HTML loads, so the row already has the player's
                // height when the page appears.
                val layoutParams = itemView.layoutParams
                layoutParams.height = height
                itemView.layoutParams = layoutParams
                // The base URL resource gives the inline HTML an origin; the encoding and history
                // URL are left null.
                webView.loadDataWithBaseURL(itemView.context.getString(R.string.sound_cloud_base_url),
                        html,
                        "text/html",
                        null,
                        null)
                // A relayout is requested so the new item height takes effect.
                requestLayout()
            }

            /**
             * Nothing to do on completion, because onNext has already loaded the player.
             */
            override fun onComplete() = Unit

            /**
             * Fetch failures are logged and show the error view.
             */
            override fun onError(error: Throwable) {
                Timber.e(error)
                showError()
            }
        }

        /**
         * Adds accessibility keys for the error and loading views to the parent's map.
         */
        override val viewToAccessibilityMap = super.viewToAccessibilityMap + mapOf(
            "errorView" to assignAccessibility(errorView),
            "loadingView" to assignAccessibility(loading))
    }
}
