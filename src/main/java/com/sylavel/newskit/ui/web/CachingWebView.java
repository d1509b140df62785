package com.sylavel.newskit.ui.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A wrapper for the {@link WebView} to allow easy control of caching behaviour
 */
public class CachingWebView extends WebView {

    @Nullable
    private PageLoadListener pageLoadListener;

    /**
     * Whether we should attempt to load from the cache, or force online.
     */
    private boolean isLoadingFromCache = false;

    @Nullable
    private Class<? extends ViewGroup>[] disallowInterceptClasses;

    /**
     * Walks up from the given parent and returns the first ancestor whose class is exactly clazz.
     * Subclasses don't match, and null is returned when none is found.
     */
    @Nullable
    private <T> T findViewInstance(@Nullable final ViewParent viewGroup, @Nullable final Class<T> clazz) {
        if (viewGroup == null) {
            return null;
        }

        if (viewGroup.getClass() == clazz) {
            return (T) viewGroup;
        }

        return findViewInstance(viewGroup.getParent(), clazz);
    }

    public CachingWebView(@NonNull final Context context) {
        super(context);

        init();
    }

    public CachingWebView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public CachingWebView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CachingWebView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }

    /**
     * Initializes the view with default values that may be overridden
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        final WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);

        setScrollbarFadingEnabled(false);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);

        setWebViewClient(new WebViewClient());
    }

    /**
     * Each call installs a fresh chrome client that forwards progress, plus a web view client
     * chosen by isLoadingFromCache. That flag keeps whatever the last three-argument call set.
     */
    @Override
    public void loadUrl(@NonNull final String url) {
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(final WebView view, final int newProgress) {
                super.onProgressChanged(view, newProgress);

                if (pageLoadListener != null) {
                    pageLoadListener.onProgressChanged(view, newProgress);
                }
            }
        });

        // From cache, stale copies are used and the network is hit only on a miss. The plain
        // client means onPageFinished is not forwarded to the listener.
        if (isLoadingFromCache) {
            getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            setWebViewClient(new WebViewClient());
        } else {
            // The WebView cache is per application, so clearCache(true) drops cached pages of
            // every web view in the app, disk files included, not just this URL.
            clearCache(true);
            setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(@NonNull final WebView view, @NonNull final String url) {
                    if (pageLoadListener != null) {
                        pageLoadListener.onPageFinished(view, url);
                    }
                }
            });

            // The cache mode is set after clearing, so this load follows normal HTTP cache rules.
            getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        }

        super.loadUrl(url);
    }

    /**
     * Some parent views may intercept our touch events. Pass their classes here; on every touch event, each ancestor of
     * exactly one of these classes is asked not to intercept touch events.
     */
    @SafeVarargs
    public final void requestDisallowInterceptTouchEventFromClass(@Nullable final Class<? extends ViewGroup>... disallowInterceptClasses) {
        this.disallowInterceptClasses = disallowInterceptClasses;
    }

    /**
     * Runs before the web view handles the event. The search starts at this view itself, and each
     * matching ancestor is asked again on every event because the disallow flag resets when a new
     * gesture starts.
     */
    @Override
    public boolean onTouchEvent(@NonNull final MotionEvent e) {
        if (disallowInterceptClasses != null) {
            for (final Class<? extends ViewGroup> disallowInterceptClass : disallowInterceptClasses) {
                final ViewGroup parent = findViewInstance(CachingWebView.this, disallowInterceptClass);

                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
            }
        }

        return super.onTouchEvent(e);
    }

    /**
     * Indicate whether we should attempt to load from cache, or load online
     *
     * @param url              url to load content from
     * @param isLoadingFromCache should we attempt to load from cache? or download from the web?
     * @param pageLoadListener a listener notified of loading progress and, when not loading from cache, when the page has
     *                         finished loading
     */
    public void loadUrl(@NonNull final String url,
                        final boolean isLoadingFromCache,
                        @Nullable final PageLoadListener pageLoadListener) {

        // Both values are stored before loading so the overload below reads them. A null listener
        // clears any earlier one.
        this.pageLoadListener = pageLoadListener;
        this.isLoadingFromCache = isLoadingFromCache;

        loadUrl(url);
    }

    /**
     * Set a listener so you will be notified of loading progress and when the page has finished loading.
     *
     * @param pageLoadListener a listener to add
     */
    public void setPageLoadListener(@Nullable final PageLoadListener pageLoadListener) {
        // The callbacks read this field when they fire, so a listener set after loading has
        // started still receives later events.
        this.pageLoadListener = pageLoadListener;
    }
}
