/*
 * Plays a video page full screen inside a WebView. Callers build the launch intent with
 * createIntent. onCreate reads the URL back from the same extra, configures the WebView and its
 * settings, hides the system bars and then loads the URL. If the main page fails to load, a toast
 * is shown and the activity closes; failures of subresources such as images or scripts are
 * ignored.
 */
package com.sylavel.newskit.ui.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.news.screens.util.Util;
import com.sylavel.newskit.R;

/**
 * Shows a Hulu video full screen in a web view
 */
public class HuluPlayerActivity extends AppCompatActivity {

    @NonNull
    public static final String INTENT_EXTRA_KEY_HULU_URL = "hulu_url";

    @NonNull
    public static Intent createIntent(@NonNull Context context, @NonNull String huluUrl) {
        // The extra key set here is the one onCreate reads; without the extra, onCreate gets a
        // null URL.
        return new Intent(context, HuluPlayerActivity.class).putExtra(INTENT_EXTRA_KEY_HULU_URL, huluUrl);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hulu_player);

        Util.filterTouchesWhenObscured(this);

        final String url = getIntent().getStringExtra(INTENT_EXTRA_KEY_HULU_URL);

        final WebView webView = findViewById(R.id.web_view);
        // The view is made unfocusable and its scroll bars are hidden, so only the page content
        // shows.
        webView.setFocusable(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // This overload fires for any failing request, subresources included. Only a main frame
        // failure shows the error toast and closes the player.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (!request.isForMainFrame()) {
                    return;
                }
                // The toast uses the application context because the activity finishes on the next
                // line.
                Toast.makeText(getApplicationContext(), R.string.hulu_error, Toast.LENGTH_LONG).show();
                finish();
            }
        });

        final WebSettings webSettings = webView.getSettings();
        // Enables DOM storage, the database and JavaScript for the loaded page; the cache mode
        // stays at the default policy.
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptEnabled(true);

        // Lays content out behind the system bars and hides both the status and navigation bars.
        // With IMMERSIVE, an edge swipe brings the bars back, and nothing in this class hides them
        // again.
        int visibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View
                .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE;

        getWindow().getDecorView().setSystemUiVisibility(visibility);

        // The URL is loaded last, so the client and settings above already apply to the first
        // request.
        webView.loadUrl(url);
    }
}
