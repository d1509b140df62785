/*
 * Shows web content inside a screen frame, either by loading a URL or by rendering HTML held in
 * the params, and controls where tapped links go. Factory builds the frame from its params, and
 * ViewHolderFactory inflates the layout into a ViewHolder that is tied to the frame through the
 * shared view-type string. Each bind applies the web settings, installs a new WebViewClient, hands
 * the overlay config to the holder's single touch listener, and then loads the content. Until a
 * FocusOverlayFragment has been added under OVERLAY_FRAGMENT_TAG, an enabled overlay consumes the
 * web view's touches, and onDisappear removes that fragment. The holder reads versionChecker and
 * uiModeHelper lazily through the bound frame's Injected instance.
 */
package com.sylavel.newskit.frame

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.WebSettings
import com.news.screens.ui.misc.FocusOverlayFragment
import com.news.screens.util.Util
import com.news.screens.util.extensions.getWindowArea
import com.news.screens.util.styles.UiModeHelper
import com.news.screens.util.versions.VersionChecker
import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.WebViewFrameParams
import com.sylavel.newskit.data.api.model.WebViewFrameParams.UserInteractionOverlay
import javax.inject.Inject
import timber.log.Timber

open class WebViewFrame(context: Context, params: WebViewFrameParams) : Frame<WebViewFrameParams>(context, params) {

    /**
     * When false, link taps open an external activity; when true, they load in this web view.
     */
    open var isEmbedded: Boolean = false

    @Suppress("WeakerAccess")
    val webViewFrameInjected = Injected()

    /**
     * Fills webViewFrameInjected from the application component, so the application context must
     * be a NewsKitApplication or the cast throws.
     */
    init {
        (context.applicationContext as NewsKitApplication).newsKitComponent.inject(webViewFrameInjected)
    }

    /**
     * Must equal the string ViewHolderFactory.getViewTypes returns, so this frame is matched to
     * ViewHolder.
     */
    override val viewType: String get() = VIEW_TYPE_WEB_VIEW

    override fun setFrameTextStyle() {
        // Intentionally empty: no text style is applied to this frame
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<WebViewFrame>(itemView) {

        private val webView: WebView = itemView.findViewById(R.id.web_view)
        private val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)

        /**
         * Null when the view's context is not an AppCompatActivity; overlay display and removal
         * are then skipped.
         */
        private val fragmentManager: FragmentManager? = (itemView.context as? AppCompatActivity)?.supportFragmentManager

        open val defaultEncoding: String = "UTF-8"

        /**
         * Resolved on first access and cached, so later binds reuse the first frame's instance;
         * reading it while frame is null throws.
         */
        val versionChecker : VersionChecker by lazy { frame!!.webViewFrameInjected.versionChecker }
        val uiModeHelper : UiModeHelper by lazy { frame!!.webViewFrameInjected.uiModeHelper }

        @SuppressLint("ClickableViewAccessibility")
        private val userInteractionOverlayOnTouchListener: UserInteractionOverlayOnTouchListener

        inner class UserInteractionOverlayOnTouchListener : View.OnTouchListener {

            /**
             * Replaced on every bind because the holder, and so this listener, is reused across
             * frames.
             */
            var userInteractionOverlay: UserInteractionOverlay? = null

            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Returns false, letting the web view handle the touch, when there is no overlay
                // or its enabled flag is false or null.
                userInteractionOverlay?.let { overlay ->
                    if (overlay.enabled == true) {
                        return handleUserInteractionOverlayOnTouch(event, overlay)
                    }
                }

                return false
            }
        }

        init {
            // Created once per holder; bind only swaps its overlay config.
            val listener = UserInteractionOverlayOnTouchListener()

            webView.setOnTouchListener(listener)
            userInteractionOverlayOnTouchListener = listener
        }

        // region View and lifecycle callbacks

        override fun bind(frame: WebViewFrame) {
            super.bind(frame)
            // Stays visible until onPageFinished hides it, so it also stays if nothing is loaded.
            progressBar.visibility = View.VISIBLE
            applyWebViewSettings(frame.params.webSettings)

            // A new client on each bind captures the current frame, so isEmbedded and the injected
            // scripts come from that frame.
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)

                    progressBar.visibility = View.GONE

                    // Null or blank scripts are dropped and each remaining one is wrapped in a
                    // function call, e.g. "x=1" becomes "javascript:(function() { x=1})()". This
                    // runs after every finished page, including in-place navigations.
                    frame.params.injectedJsAndroid
                        .mapNotNull { it.script?.takeIf { script -> script.isNotBlank() } }
                        .forEach { script -> webView.loadUrl("javascript:(function() { $script})()") }
                }

                // Returning true stops the web view from navigating by itself, which is why the
                // embedded case calls loadUrl explicitly.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    when {
                        !frame.isEmbedded -> startActivity(request.url.toString(), view.context)
                        else -> view.loadUrl(request.url.toString())
                    }
                    // the URL is always handled here
                    return true
                }

                // String-URL variant used by older WebView versions; it follows the same rule.
                @Suppress("OverridingDeprecatedMember")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    when {
                        !frame.isEmbedded -> startActivity(url, view.context)
                        else -> view.loadUrl(url)
                    }
                    return true
                }
            }

            userInteractionOverlayOnTouchListener.userInteractionOverlay = frame.params.userInteractionOverlay

            // Load URL or data into the web view
            frame.params.value?.run {
                when {
                    frame.params.isAsHtml -> {
                        // With isBase64Encoded the value must already be base64 text; otherwise it
                        // is read with defaultEncoding.
                        val encoding = if (frame.params.isBase64Encoded) "base64" else defaultEncoding
                        webView.loadDataWithBaseURL(frame.params.baseUrl, this, "text/html", encoding, null)
                    }
                    else -> webView.loadUrl(this)
                }
            }
        }

        override fun onPartiallyVisibilityChange(visible: Boolean) {
            super.onPartiallyVisibilityChange(visible)

            // Pausing on partial invisibility suspends the page's work while it is off screen and
            // resumes it on return.
            if (visible) {
                webView.onResume()
            } else {
                webView.onPause()
            }
        }

        override fun needsLifeCycle() : Boolean = true
        override fun needsVisibleObserver() : Boolean = true

        override fun onDisappear() {
            super.onDisappear()

            // remove the overlay fragment if it was added
            fragmentManager?.let { manager ->
                manager.findFragmentByTag(OVERLAY_FRAGMENT_TAG)?.let { fragment ->
                    manager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
                }
            }
        }

        override fun unbind() {
            super.unbind()
            webView.invalidate()
        }

        override fun onDestroyView() {
            super.onDestroyView()
            webView.invalidate()
        }

        /**
         * Null settings, or null fields, fall back to JavaScript and DOM storage on and multiple
         * windows off.
         */
        open fun applyWebViewSettings(settings: WebSettings?) {
            webView.webChromeClient = WebChromeClient()

            webView.settings.apply {
                javaScriptEnabled = settings?.javascriptEnabled ?: true
                // Dark rendering is forced only on Android Q or newer while dark mode is on.
                if (versionChecker.isQOrNewer() && uiModeHelper.isDarkModeOn()) {
                    forceDark = android.webkit.WebSettings.FORCE_DARK_ON
                }

                domStorageEnabled = settings?.domStorageEnabled ?: true
                // Cached content is used only while it is still valid, otherwise the network is
                // used.
                cacheMode = android.webkit.WebSettings.LOAD_DEFAULT

                databaseEnabled = true

                setSupportMultipleWindows(settings?.multiWindowSupportEnabled ?: false)
            }
        }

        open fun startActivity(url: String, context: Context) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            // Util.isIntentSafe is checked first so an unhandled URL is logged instead of starting
            // an activity.
            if (Util.isIntentSafe(intent, context)) {
                context.startActivity(intent)
            } else {
                Timber.Forest.e("No activity available to handle this intent")
            }
        }

        // region user interaction overlay

        open fun handleUserInteractionOverlayOnTouch(
            event: MotionEvent,
            userInteractionOverlay: UserInteractionOverlay
        ): Boolean {

            // Without a fragment manager the touch is passed through to the web view.
            val manager = fragmentManager ?: return false
            val overlayFragment = manager.findFragmentByTag(OVERLAY_FRAGMENT_TAG)

            // While no overlay exists, every event of the gesture is consumed, so the first tap
            // never reaches the page; the fragment is added on ACTION_UP, and later touches return
            // false.
            if (overlayFragment == null) {
                // no overlay yet: consume the touch and show the overlay once the gesture ends
                if (event.action == MotionEvent.ACTION_UP) {
                    manager
                        .beginTransaction()
                        .add(createOverlayFragment(userInteractionOverlay), OVERLAY_FRAGMENT_TAG)
                        .commitNowAllowingStateLoss()
                }

                return true
            }

            return false
        }

        open fun createOverlayFragment(userInteractionOverlay: UserInteractionOverlay): Fragment {
            val overlayFragment = FocusOverlayFragment()
            setupFocusOverlayFragment(overlayFragment, userInteractionOverlay)
            return overlayFragment
        }

        open fun setupFocusOverlayFragment(
            fragment: FocusOverlayFragment,
            userInteractionOverlay: UserInteractionOverlay
        ) : FocusOverlayFragment {
            fragment.apply {
                // Color.parseColor throws IllegalArgumentException if colorOrDefault cannot be
                // parsed.
                val overlayColor = Color.parseColor(userInteractionOverlay.colorOrDefault)

                // Alpha is clamped to 0..1 and then scaled, e.g. 0.5 gives 127 (127.5 truncated)
                // and 1.5 gives 255.
                this.overlayColor = (Color.argb(
                    userInteractionOverlay.alphaOrDefault.coerceIn(0.0, 1.0).times(255).toInt(),
                    Color.red(overlayColor),
                    Color.green(overlayColor),
                    Color.blue(overlayColor)
                ))

                focusArea = webView.getWindowArea()

                // touches inside the focus area are forwarded to the web view
                focusTouchListener = { event: MotionEvent -> webView.dispatchTouchEvent(event) }
            }

            return fragment
        }
    }

    open class Factory : FrameFactory<WebViewFrameParams> {
        /**
         * This key is what makes this factory build the frame.
         */
        override fun typeKey(): String = "webview"

        override fun paramClass(): Class<WebViewFrameParams> = WebViewFrameParams::class.java

        override fun make(context: Context, params: WebViewFrameParams): WebViewFrame
            = WebViewFrame(context, params)
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes(): Array<String> {
            return arrayOf(VIEW_TYPE_WEB_VIEW)
        }

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): ViewHolder {
            // Not attached to the parent here; the layout must contain web_view and progress_bar,
            // which ViewHolder looks up by id.
            val view = inflater.inflate(R.layout.web_view_frame, parent, false)
            return ViewHolder(view)
        }
    }

    @Suppress("PropertyName")
    open class Injected {
        @Inject
        lateinit var versionChecker: VersionChecker

        @Inject
        lateinit var uiModeHelper: UiModeHelper
    }

    companion object {
        private const val VIEW_TYPE_WEB_VIEW = "WebViewFrame.VIEW_TYPE_WEB_VIEW"
        /**
         * Shared by the add and remove paths so both find the same fragment.
         */
        protected const val OVERLAY_FRAGMENT_TAG = "webViewFrameOverlay"
    }
}
