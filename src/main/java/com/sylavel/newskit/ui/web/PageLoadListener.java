package com.sylavel.newskit.ui.web;

import android.webkit.WebView;

/**
 * Told how far a {@link CachingWebView}'s page has loaded, and when it finished.
 */
public interface PageLoadListener {
    void onProgressChanged(WebView view, int newProgress);

    void onPageFinished(WebView view, String url);
}
