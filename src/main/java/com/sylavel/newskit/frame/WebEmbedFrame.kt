package com.sylavel.newskit.frame

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.IdRes
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.util.styles.UiModeHelper
import com.news.screens.util.versions.VersionChecker
import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.data.api.model.WebEmbedFrameParams
import java.util.LinkedList
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class WebEmbedFrame<T : WebEmbedFrameParams>(
    context: Context,
    params: T
) : Frame<T>(context, params) {

    abstract class ViewHolder<T : WebEmbedFrame<*>>(
        itemView: View,
        @IdRes webViewId: Int
    ) : FrameViewHolderRegistry.FrameViewHolder<T>(itemView) {

        /**
         * Convenience interface for manging an implementation of the embed loading behavior.
         */
        interface EmbedLoadingHandler {
            /**
             * Called when embed is about to be loaded.
             */
            fun onEmbedLoadStarted()

            /**
             * Called when embed failed to be loaded.
             */
            fun onEmbedLoadFailed()

            /**
             * Called when embed has successfully loaded.
             */
            fun onEmbedLoadSuccess()
        }

        /**
         * Data transfer Object that stores HTML content and baseUrl of the embed.
         */
        data class Embed(
            val html: String,
            val baseUrl: String
        )

        /**
         * This WebViewClient class is passed to the WebView to listen to WebView events.
         */
        open class EmbedWebViewClient(
            val embedLoadingHandler: EmbedLoadingHandler?,
            val scriptsExecutor: ScriptsExecutor?
        ) : WebViewClient() {

            /**
             * Also fires for the error page loaded by handleEmbedError, so that page is reported
             * as a success and made visible too.
             */
            override fun onPageFinished(webView: WebView, url: String) {
                super.onPageFinished(webView, url)
                // Success is reported before queued scripts run, so the view may show briefly
                // before their effects apply.
                embedLoadingHandler?.onEmbedLoadSuccess()
                scriptsExecutor?.execute(webView)
            }
        }

        interface ScriptsExecutor {
            fun execute(webView: WebView)

            fun push(script: String)
        }

        open class DefaultScriptsExecutor : ScriptsExecutor {

            /**
             * Push adds at the tail and pop takes from the head, so scripts run in push order:
             * pushing A then B runs A first.
             */
            private val stack = LinkedList<String>()

            override fun execute(webView: WebView) {
                // Draining empties the queue, so each pushed script runs once, on the first page
                // finish after it was pushed.
                while (stack.isNotEmpty()) {
                    webView.evaluateJavascript(stack.pop(), null)
                }
            }

            override fun push(script: String) {
                stack.addLast(script)
            }
        }

        /**
         * Convenience class for managing the standard loading behavior of an embed.
         *
         * @param webView The target view this handler will manage.
         * @param loadingIndicatorView Optional loading indicator whose visibility will be managed
         * alongside that of the targeted web view.
         * @param loadDelayMillis Can be use to introduce a delay between loading finished
         * and the web view displayed. If larger than zero, keeps the [loadingIndicatorView]
         * visible and the web view hidden during the defined amount of milliseconds.
         */
        open class DefaultEmbedLoadingHandler(
            val webView: WebView,
            val loadingIndicatorView: View? = null,
            val loadDelayMillis: Long = 0
        ) : EmbedLoadingHandler {

            private val showWebViewAction = Runnable {
                webView.visibility = View.VISIBLE
                loadingIndicatorView?.visibility = View.INVISIBLE
            }

            override fun onEmbedLoadStarted() {
                webView.removeCallbacks(showWebViewAction)
                // GONE rather than INVISIBLE, so the embed takes no space while loading.
                webView.visibility = View.GONE
                loadingIndicatorView?.visibility = View.VISIBLE
            }

            /**
             * The web view stays GONE here; only a later finished load, such as the error page,
             * shows it again.
             */
            override fun onEmbedLoadFailed() {
                loadingIndicatorView?.visibility = View.INVISIBLE
            }

            override fun onEmbedLoadSuccess() {
                // With loadDelayMillis = 500, the indicator stays up and the web view hidden for
                // 500 ms after the page finishes.
                if (loadDelayMillis > 0) {
                    loadingIndicatorView?.visibility = View.VISIBLE
                    webView.postDelayed(showWebViewAction, loadDelayMillis)
                } else {
                    showWebViewAction.run()
                }
            }
        }

        /**
         * Holders are rebound, so setup runs once per holder on the first bind. It is kept out of
         * init because embedLoadingHandler and scriptsExecutor belong to the subclass, which has
         * not finished initializing while this class's init runs.
         */
        private var webViewConfigured: Boolean = false

        val webView = itemView.findViewById<WebView>(webViewId)
            ?: throw IllegalStateException("WebView with id $webViewId not found in layout.")

        val injected = Injected()

        /**
         * Requires the application to be a NewsKitApplication, or construction throws. Injection
         * must finish before settingDarkMode reads uiModeHelper.
         */
        init {
            (itemView.context.applicationContext as NewsKitApplication)
                .newsKitComponent
                .inject(injected)
        }

        /**
         * Read only once, when configureWebView builds the client, so an override must be ready by
         * the first bind.
         */
        open val scriptsExecutor: ScriptsExecutor = DefaultScriptsExecutor()

        /**
         * Algorithmic darkening is preferred, with FORCE_DARK for WebViews that lack it. This only
         * turns darkening on, and only at configuration time, so a later theme change does not
         * reach this holder.
         */
        private fun settingDarkMode() {
            if (injected.uiModeHelper.isDarkModeOn()) {
                if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(webView.settings, true)
                } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                    WebSettingsCompat.setForceDark(
                        webView.settings,
                        WebSettingsCompat.FORCE_DARK_ON
                    )
                }
            }
        }

        /**
         * Apply initial settings to the WebView.
         */
        @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
        open fun configureWebView(): WebView {
            webView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                loadsImagesAutomatically = true
                defaultTextEncodingName = "UTF-8"
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                // Lays the page out at the view's own width instead of a wide desktop viewport.
                useWideViewPort = false
            }
            webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
            webView.settings.databaseEnabled = true
            webView.isHorizontalScrollBarEnabled = false
            webView.isVerticalScrollBarEnabled = false
            webView.isScrollContainer = false
            webView.webChromeClient = WebChromeClient()
            // Captures the current handler and executor; replacing them after the first bind has
            // no effect on this WebView.
            webView.webViewClient = EmbedWebViewClient(
                embedLoadingHandler,
                scriptsExecutor
            )
            settingDarkMode()

            // Consume move events so the embed itself does not scroll.
            webView.setOnTouchListener { _, event ->
                event.action == MotionEvent.ACTION_MOVE
            }

            return webView
        }

        /**
         * Convenience property for managing the embed loading behavior.
         */
        abstract val embedLoadingHandler: EmbedLoadingHandler?

        /**
         * Convenience method for managing handling of embed failure.
         *
         * Example of implementation:
         *
         *   override fun handleEmbedError(frame: T, exception: Exception) {
         *       webView.loadDataWithBaseURL(
         *           null,
         *           frame.params.errorHTML,
         *           "text/html",
         *           "UTF-8",
         *           null
         *       )
         *   }
         */
        open fun handleEmbedError(frame: T, exception: Exception) {
            // optional error html
            frame.params.errorHTML?.let { errorHtml ->
                webView.loadDataWithBaseURL(
                    null,
                    errorHtml,
                    "text/html",
                    "UTF-8",
                    null
                )
            }
        }

        /**
         * Convenience method for managing base logic for loading embeds
         * into the WebView.
         */
        open fun loadEmbed(embed: Embed) {
            // The base URL resolves relative links in the HTML and sets the page's origin.
            webView.loadDataWithBaseURL(
                embed.baseUrl,
                embed.html,
                "text/html",
                "UTF-8",
                null
            )
        }

        override fun bind(frame: T) {
            super.bind(frame)
            if (!webViewConfigured) {
                configureWebView()
                webViewConfigured = true
            }

            // The start callback runs on the main thread before the fetch, and getEmbed runs off
            // it. Any exception from the fetch or the script queueing goes to the failure path.
            launch(mainDispatcher) {
                embedLoadingHandler?.onEmbedLoadStarted()

                try {
                    val embed = withContext(backgroundDispatcher) {
                        getEmbed(frame)
                    }

                    // A null list or null script entries are skipped. Scripts are queued before
                    // the load so they are pending when onPageFinished fires.
                    frame.params.injectedJsAndroid?.mapNotNull { configScript ->
                        configScript.script
                    }?.forEach { script ->
                        scriptsExecutor.push(script)
                    }
                    loadEmbed(embed)
                } catch (e: Exception) {
                    embedLoadingHandler?.onEmbedLoadFailed()
                    handleEmbedError(frame, e)
                }
            }
        }

        override fun unbind() {
            super.unbind()
            webView.invalidate()
        }

        override fun needsLifeCycle() = true

        override fun needsVisibleObserver() = true

        override fun onPartiallyVisibilityChange(visible: Boolean) {
            super.onPartiallyVisibilityChange(visible)
            // Pauses the WebView while off screen and resumes it once any part is visible.
            if (visible) {
                webView.onResume()
            } else {
                webView.onPause()
            }
        }

        override fun onDestroyView() {
            super.onDestroyView()
            webView.invalidate()
        }

        /**
         * Method that is fetching and setting the content of the web view.
         *
         * Example of implementation:
         *
         *   override suspend fun getEmbed(frame: T): Embed {
         *       val embedHTML = getEmbedHTML(frame.params.videoId)
         *       return Embed(embedHTML, baseUrl)
         *   }
         */
        abstract suspend fun getEmbed(frame: T): Embed
    }

    open class Injected {

        @Inject
        lateinit var uiModeHelper: UiModeHelper

        @Inject
        lateinit var versionChecker: VersionChecker
    }

}
