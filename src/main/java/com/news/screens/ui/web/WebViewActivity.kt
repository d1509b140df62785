/*
 * Shows a URL from the intent in a WebView that uses injected view and chrome clients, with this
 * activity as their listener. onCreate runs a fixed sequence: inject, find views, read extras,
 * configure, attach listeners, then post a ScreenLoaded event. Page results arrive through
 * onResponseReceived or onErrorReceived, which toggle between the WebView and a tap-to-retry view
 * and run any injected scripts. Mail, phone and SMS links are sent to other apps. onDestroy
 * detaches the listeners.
 */
package com.news.screens.ui.web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import com.news.screens.R
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.di.HasScreenKitComponent
import com.news.screens.events.EventBus
import com.news.screens.events.ScreenLoaded
import com.news.screens.models.JavascriptConfig
import com.news.screens.util.Util
import com.news.screens.util.styles.UiModeHelper
import com.news.screens.util.versions.VersionChecker
import javax.inject.Inject
import timber.log.Timber

open class WebViewActivity : AppCompatActivity(), WebViewListener, WebChromeClientListener {

    @Inject lateinit var uiModeHelper: UiModeHelper
    @Inject lateinit var versionChecker: VersionChecker
    @Inject lateinit var sKWebViewClient: SKWebViewClient
    @Inject lateinit var skWebChromeClient: SKWebChromeClient
    @Inject lateinit var eventBus: EventBus

    var intentUrl: String? = null
    var containerInfo: ContainerInfo? = null
    var script: String? = null
    private var injectedJsAndroid: ArrayList<JavascriptConfig>? = null
    lateinit var webView: WebView
    var progressBar: ProgressBar? = null
    var tapToTry: View? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as HasScreenKitComponent).screenKitComponent.inject(this)
        setContentView(R.layout.activity_web_view)
        Util.filterTouchesWhenObscured(this)
        // configureWebView reads webView and intentUrl, so initViews and obtainIntentData must run
        // before it.
        initViews()
        obtainIntentData()
        configureTapToTryButton()
        configureWebView()
        initializeWebClients()
        eventBus.send(ScreenLoaded("In App Webview", containerInfo, 0))
    }

    public override fun onDestroy() {
        super.onDestroy()
        // The listeners are detached only if this activity is still the one registered on the
        // injected clients.
        clear()
    }

    private fun initViews() {
        webView = findViewById(R.id.webview)
        tapToTry = findViewById(R.id.tapToTry)
        progressBar = findViewById(R.id.progress_bar)
    }

    private fun obtainIntentData() {
        intentUrl = intent.getStringExtra(EXTRA_URL)
        @Suppress("UNCHECKED_CAST")
        (intent.getSerializableExtra(EXTRA_SCRIPT) as? ArrayList<JavascriptConfig>)?.let {
            injectedJsAndroid = it
        }
        containerInfo = intent.getSerializableExtra(EXTRA_CONTAINER_INFO) as? ContainerInfo
    }

    open fun configureTapToTryButton() {
        tapToTry?.setOnClickListener {
            // Retry reloads the original intentUrl, not the page the user navigated to. The
            // WebView stays hidden until onResponseReceived shows it again.
            intentUrl?.let { webView.loadUrl(it) }
            progressBar?.visibility = View.VISIBLE
            tapToTry?.visibility = View.GONE
        }
    }

    open fun configureWebView() {
        with(webView) {
            webViewClient = sKWebViewClient
            webChromeClient = skWebChromeClient
            intentUrl?.let { loadUrl(it) }
            with(settings) {
                javaScriptEnabled = intent.getBooleanExtra(EXTRA_JS_ENABLED, false)
                setSupportMultipleWindows(intent.getBooleanExtra(EXTRA_MULTI_WINDOW_SUPPORT, false))
                domStorageEnabled = intent.getBooleanExtra(EXTRA_DOM_STORAGE_ENABLED, false)

                if (shouldForceDarkMode()) {
                    forceDark = WebSettings.FORCE_DARK_ON
                }
            }
        }
    }

    open fun initializeWebClients() {
        sKWebViewClient.setWebViewListener(this)
        skWebChromeClient.setWebChromeClientListener(this)
    }

    open fun clear() {
        sKWebViewClient.removeWebViewListener(this)
        skWebChromeClient.removeWebChromeClientListener(this)
    }

    override fun onBackPressed() {
        // Back first walks the page history and leaves the activity only when there is nothing
        // left to go back to.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        // A new WebView is handed back through the message's transport. Returning false when
        // resultMsg is null or holds no transport tells the WebView that no window was created.
        resultMsg?.let {
            val transport = it.obj
            if (transport !is WebView.WebViewTransport) return false
            transport.webView = WebView(this)
            it.sendToTarget()
            return true
        }
        return false
    }

    /**
     * mailto maps to ACTION_SENDTO, and tel, sms and smsto map to ACTION_VIEW; for example,
     * tel:123 opens the dialer. Any other scheme, or no scheme, returns false so the WebView loads
     * the URL itself. A matched scheme returns true even when no app can take the intent.
     */
    override fun handleUrl(uri: Uri): Boolean {
        uri.scheme?.let { scheme ->
            val intent: Intent = when (scheme) {
                MAILTO -> Intent(Intent.ACTION_SENDTO, uri)
                TEL, SMS, SMSTO -> Intent(Intent.ACTION_VIEW, uri)
                else -> return false
            }
            if (Util.isIntentSafe(intent, this)) {
                startActivity(intent)
            } else {
                Timber.e("No activity available to handle this intent")
            }
            return true
        }
        return false
    }

    @CallSuper
    override fun onErrorReceived() {
        // Error and success both hide the progress bar and run the scripts before swapping the
        // visible views.
        onWebviewResponse()
        tapToTry?.visibility = View.VISIBLE
        webView.visibility = View.GONE
    }

    @CallSuper
    override fun onResponseReceived() {
        onWebviewResponse()
        tapToTry?.visibility = View.GONE
        webView.visibility = View.VISIBLE
    }

    open fun onWebviewResponse() {
        progressBar?.visibility = View.GONE

        // Each non-empty script is wrapped in an immediately invoked function and run on every
        // response, including errors; null or empty scripts are skipped.
        injectedJsAndroid?.forEach { config ->
            config.script?.takeIf { it.isNotEmpty() }?.let { script ->
                webView.loadUrl("javascript:(function() { $script})()")
            }
        }
    }

    open fun shouldForceDarkMode(): Boolean {
        // Dark mode is forced only on Android Q or newer and only when the UI mode helper reports
        // dark mode.
        return versionChecker.isQOrNewer() && uiModeHelper.isDarkModeOn()
    }

    companion object {
        /**
         * Callers must use these exact keys; a missing boolean extra defaults to false, so
         * JavaScript, multiple windows and DOM storage stay off.
         */
        const val EXTRA_URL = "Web Url"
        const val EXTRA_SCRIPT = "Script"
        const val EXTRA_CONTAINER_INFO = "Container info"
        const val EXTRA_JS_ENABLED = "js enabled"
        const val EXTRA_MULTI_WINDOW_SUPPORT = "multi window support"
        const val EXTRA_DOM_STORAGE_ENABLED = "dom storage enabled"

        private const val MAILTO = "mailto"
        private const val TEL = "tel"
        private const val SMS = "sms"
        private const val SMSTO = "smsto"
    }
}
