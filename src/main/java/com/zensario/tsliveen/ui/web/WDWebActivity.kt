/*
 * Hosts a WebView that another screen opens for a result. It loads a URL from the intent extras,
 * in one of three ways: with an Amazon code and bearer-token headers, after clearing cookies, or
 * after setting a supplied cookie. The WebViewClient watches each navigation and ends the activity
 * on app-scheme "home" links, on Login with Amazon returns and on Alexa linking results. It writes
 * RESULT_OK or RESULT_CANCELED and, for some outcomes, extras or data on the launching intent. The
 * back and up actions also cancel, and a news-article flag adds an analytics event.
 */
package com.zensario.tsliveen.ui.web

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.zensario.login.data.CredentialsRepository
import com.zensario.tsliveen.R
import com.zensario.tsliveen.di.Injectable
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.ext.logError
import com.wd.mobile.core.model.RepositoryResponseModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * The launch in trackNewsBackButtonClick runs on this MainScope; the credentials lookup in init
 * uses lifecycleScope instead.
 */
class WDWebActivity : AppCompatActivity(), Injectable,CoroutineScope by MainScope() {
    companion object {
        /**
         * The keys for the extras that callers put on the launching intent.
         */
        const val WEB_URL = "web_url"
        const val WEB_COOKIE = "web_cookie"
        const val AUTH_HEADER = "Authorization"
        const val AMAZON_CODE_HEADER = "nuk-amazon-auth-code"
        const val ALEXA_ERROR = "alexaError"
        const val CLEAR_COOKIES = "clear_cookies"
        const val DISPLAY_HOME_AS_UP_ENABLED = "display_home_as_up_enabled"
        const val NEWS_ARTICLE = "news_article"
        /**
         * The last path segment that, on an app-scheme link, ends the activity with RESULT_OK.
         */
        private const val HOME_PATH = "home"

        // Amazon Alexa
        const val SETTINGS_ALEXA_PATH = "/settings/alexa"
        const val QUERY_ERROR_DESCRIPTION = "error_description"
        const val STATE = "state"
        const val SCOPE = "scope"
        const val RETURN_FROM_LWA = "lwa"
        /**
         * A second URL scheme that is accepted alongside the app_uri scheme.
         */
        const val TAR_ALT = "ttvapp"
        const val ACCOUNT_LINK_PARAM = "alexaLinkingCompleted"
        /**
         * Compared as a string against the alexaLinkingCompleted query value; only the exact text
         * "true" counts as linked.
         */
        const val LINKED_STATUS = "true"
    }

    @Inject
    lateinit var credentialsRepository: CredentialsRepository

    @Inject
    lateinit var analyticsTrackingUseCase: AnalyticsTrackingUseCase

    /**
     * Resolved on the first navigation check, which is the first use.
     */
    private val appScheme: String by lazy { this.getString(R.string.app_uri) }
    /**
     * findViewById works only after setContentView, so these lazy views must first be touched
     * after onCreate has set the layout.
     */
    private val webView: WebView by lazy { findViewById(R.id.webView) }
    private val progressBar: ProgressBar by lazy { findViewById(R.id.progressBar) }
    /**
     * Takes the process-wide CookieManager and turns on cookie acceptance the first time it is
     * used.
     */
    private val cookieManager: CookieManager by lazy {
        CookieManager.getInstance().apply { setAcceptCookie(true) }
    }
    /**
     * Enabled from creation, so it takes every back press while the activity is registered.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (webView.canGoBack()) {
                // Go back in WebView history if navigation options are available
                webView.goBack()
            } else {
                // No pages to go back to, cancel the activity launch
                setCancelledResult(this@WDWebActivity.intent)
            }
            // Runs in both branches, so leaving the activity and stepping back within the page are
            // both tracked.
            trackNewsBackButtonClick()
        }
    }

    private fun init() {
        setupWebView()
        // Every value is null when the intent has no extras; "code" is read under a literal key,
        // not under a companion constant.
        val url = intent?.extras?.getString(WEB_URL)
        val cookie = intent?.extras?.getString(WEB_COOKIE)
        val amazonCode = intent?.extras?.getString("code")
        // Defaults to false when the extras are missing.
        val clearCookies = intent?.extras?.getBoolean(CLEAR_COOKIES, false) ?: false
        Timber.d("url received is $url")
        Timber.d("cookie received is ${if (cookie.isNullOrEmpty()) "empty" else "set"}")
        // Without a URL, nothing is loaded and the WebView stays blank.
        if (url != null) {
            if (!amazonCode.isNullOrEmpty()) {
                // The credentials lookup suspends, so the page is loaded later, on the main
                // thread, once it returns.
                lifecycleScope.launch {
                    val credentialsModel = credentialsRepository.getCredentials()
                    when (credentialsModel) {
                        is RepositoryResponseModel.SuccessResult -> {
                            // For example, an idToken "abc" gives the header value "Bearer abc".
                            val authToken = "Bearer " + credentialsModel.value.idToken
                            webView.loadUrl(
                                url,
                                mapOf(
                                    Pair(AMAZON_CODE_HEADER, amazonCode),
                                    Pair(AUTH_HEADER, authToken)
                                )
                            )
                        }
                        else -> {
                            // The flag goes onto the same intent that is returned as the result,
                            // so the caller can read alexaError.
                            intent.putExtra(ALEXA_ERROR, true)
                            setCancelledResult(this@WDWebActivity.intent)
                        }
                    }
                }
            } else {
                // Clearing takes priority over a supplied cookie. The load waits for the removal
                // callback so that the page is not requested with old cookies.
                if (clearCookies) {
                    cookieManager.removeAllCookies { webView.loadUrl(url) }
                } else if (cookie != null && cookie.isNotEmpty()) {
                    val cookieDomain = getString(R.string.com_auth0_cookie_domain)
                    // The cookie is set for the auth0 domain with a Domain attribute added; for
                    // example, "sid=1" becomes "sid=1; Domain=<that domain>". Loading waits until
                    // the cookie is stored.
                    cookieManager.setCookie(cookieDomain, "$cookie; Domain=${getString(R.string.com_auth0_cookie_domain)}") {
                        webView.loadUrl(url)
                    }
                } else {
                    webView.loadUrl(url)
                }
            }
        }
    }

    /**
     * Returns the given intent as result data, so any extras placed on it first reach the caller.
     */
    private fun setCancelledResult(intent: Intent) {
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    private fun setupWebView() {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Together with clearCache below, this makes each load go to the network.
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

        webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The progress bar stays visible from each page start until that page finishes.
                progressBar.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                progressBar.visibility = View.VISIBLE
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                Timber.d("onReceivedHttpError(), error code: ${error?.errorCode}, request: ${request?.url}")
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                Timber.d("onReceivedHttpError(), code: ${errorResponse?.statusCode}, request: ${request?.url}")
                super.onReceivedHttpError(view, request, errorResponse)
            }

            // The checks run in order. Returning true stops the WebView from loading the URL, and
            // the super call at the end lets the load go ahead.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                Timber.d("shouldOverrideUrlLoading() loading view.url -> ${view?.url}")
                Timber.d("shouldOverrideUrlLoading() loading request.url -> ${request?.url}")
                /*
                  Allows user to return back to
                  the app from webView via deep-link only.
                */
                if (request?.url?.scheme.equals(appScheme) ||
                    request?.url?.scheme.equals(TAR_ALT)
                ) {
                    // Only a "home" last segment ends the activity here; other links on these
                    // schemes fall through to the later checks.
                    if (request?.url?.lastPathSegment.equals(HOME_PATH)) {
                        setResult(RESULT_OK, intent)
                        finish()
                        return true
                    }
                }

                /*
                * Amazon Alexa flow where it loads own full page WebView (settings alexa)
                * In case of any error we will remain on the loaded page and should  navigate back to the consumer
                */
                if (request?.url?.path.equals(SETTINGS_ALEXA_PATH) && request != null) {
                    // Finishes without setting a result here, so the caller gets whatever result
                    // was set before, RESULT_CANCELED if none. No return follows, so the later
                    // checks still run for this request.
                    if (request.url?.queryParameterNames?.contains(QUERY_ERROR_DESCRIPTION) == true) {
                        finish()
                    }
                }

                /*
                * Amazon Alexa flow
                * When user return from Amazon Login with Amazon page
                */
                if (request?.url != null &&
                    request.url.isHierarchical &&
                    request.url.queryParameterNames?.contains("code") == true &&
                    request.url.queryParameterNames?.contains(SCOPE) == true &&
                    request.url.queryParameterNames?.contains(STATE) == true
                ) {
                    // For example, a URL with code, scope and state parameters becomes the intent
                    // data, with lwa=true, so the caller can take the authorization code from it.
                    intent.apply {
                        data = request.url
                        putExtra(RETURN_FROM_LWA, true)
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                    return true
                }

                /*
                * Amazon Alexa flow
                * when account linking will be complete/incomplete, this will return back to consumer app
                */
                if (request?.url?.isHierarchical == true &&
                    request.url.queryParameterNames?.contains(ACCOUNT_LINK_PARAM) == true) {
                    // Any other value, such as "false" or an empty one, is treated as a failed
                    // linking and reported through alexaError.
                    if (request.url.getQueryParameter(ACCOUNT_LINK_PARAM) == LINKED_STATUS) {
                        // Unlike the other branches, this result carries no intent data.
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        intent.putExtra(ALEXA_ERROR, true)
                        setCancelledResult(this@WDWebActivity.intent)
                    }
                    // Both outcomes consume the navigation, so the linking URL itself is never
                    // loaded.
                    return true
                }

                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        // Passing true also removes cached files on disk, not only those in memory.
        webView.clearCache(true)
    }

    private fun trackNewsBackButtonClick() {
        // Bundle.getBoolean gives false for a missing key, so only an explicit true news flag
        // sends the event.
        intent.extras?.getBoolean(NEWS_ARTICLE)?.let { isNewsArticle ->
            if (isNewsArticle) {
                val backAction = TrackingData.Action(
                    mapOf(
                        "event_navigation_action" to "navigation",
                        "event_navigation_name" to "button : back",
                        "event_navigation_browsing_method" to "click",
                        "page_name" to "news web page",
                        "page_section" to "news",
                    )
                )
                // Tracking runs in the background after the finish or goBack has already been
                // issued.
                launch {
                    // A failed tracking call is logged and swallowed, so analytics errors cannot
                    // crash navigation.
                    runCatching { analyticsTrackingUseCase.track(backAction) }
                        .onFailure { logError(it) }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate and before init, because init may read
        // credentialsRepository.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        setSupportActionBar(findViewById(R.id.web_toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The up button is shown unless the caller passes false.
        val shouldDisplayHomeAsUp = intent?.extras?.getBoolean(DISPLAY_HOME_AS_UP_ENABLED, true) ?: true
        supportActionBar?.setDisplayHomeAsUpEnabled(shouldDisplayHomeAsUp)
        // Replaces the default up arrow with a close icon; pressing it cancels through
        // onSupportNavigateUp.
        supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_close))
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is started.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        init()
    }

    override fun onRestart() {
        super.onRestart()
        // Returning from the stopped state reloads the current page; with caching off, it is
        // fetched again from the network.
        webView.reload()
    }

    /**
     * The result is set and finish is called before tracking, and returning true marks the up
     * action as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        setCancelledResult(this.intent)
        trackNewsBackButtonClick()
        return true
    }
}
