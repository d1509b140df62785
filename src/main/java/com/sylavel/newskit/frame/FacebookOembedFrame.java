/*
 * Shows a Facebook post or video embed in a frame by fetching oEmbed JSON and loading its html
 * field into a WebView. Factory turns params of the "facebook" type key into a frame, whose view
 * type makes ViewHolderFactory inflate the facebook_oembed_frame layout; ViewHolder does the
 * network and WebView work. Each bind starts one request and keeps its Disposable, and unbind and
 * onDestroyView dispose it so a late response does not reach a holder that was recycled or
 * destroyed.
 */
package com.sylavel.newskit.frame;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.news.screens.frames.Frame;
import com.news.screens.frames.FrameFactory;
import com.news.screens.frames.FrameViewHolderFactory;
import com.news.screens.frames.FrameViewHolderRegistry;
import com.sylavel.newskit.R;
import com.sylavel.newskit.data.api.model.FacebookOembedFrameParams;

import timber.log.Timber;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookOembedFrame extends Frame<FacebookOembedFrameParams> {

    /**
     * Returned by getViewType and listed by ViewHolderFactory.getViewTypes; the two must match for
     * frames of this class to get this holder.
     */
    @NonNull
    private static final String VIEW_TYPE_FACEBOOK_OEMBED = "FacebookOembedFrame" + ".VIEW_TYPE_FACEBOOK_OEMBED";

    public FacebookOembedFrame(@NonNull Context context, @NonNull FacebookOembedFrameParams params) {
        super(context, params);
    }

    /**
     * Left empty: the visible content comes entirely from the loaded embed HTML, so there is no
     * frame text to style.
     */
    @Override
    public void setFrameTextStyle() {
    }

    @Override
    @NonNull
    public String getViewType() {
        return VIEW_TYPE_FACEBOOK_OEMBED;
    }

    public static class Factory implements FrameFactory<FacebookOembedFrameParams> {

        @Override
        @NonNull
        public Class<FacebookOembedFrameParams> paramClass() {
            return FacebookOembedFrameParams.class;
        }

        @Override
        @NonNull
        public Frame make(@NonNull Context context, @NonNull FacebookOembedFrameParams params) {
            return new FacebookOembedFrame(context, params);
        }

        @Override
        @NonNull
        public String typeKey() {
            return "facebook";
        }
    }

    public static class ViewHolder extends FrameViewHolderRegistry.FrameViewHolder<FacebookOembedFrame> {

        /**
         * Subscription started by the latest bind; null when no request is tracked, which both
         * teardown paths restore.
         */
        @Nullable
        private Disposable disposable;

        @NonNull
        private static final String VIDEO = "video";
        @NonNull
        private static final String POST = "post";

        @NonNull
        private final WebView webView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast assumes the inflated layout holds a WebView under this id.
            webView = (WebView) itemView.findViewById(R.id.facebook_web_view);
            webView.setFocusable(false);
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            // JavaScript is enabled so scripts inside the returned embed HTML can run.
            webView.getSettings().setJavaScriptEnabled(true);

            // This first client only logs; a successful response replaces it with one that
            // requests a layout, so later page errors are no longer logged.
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    Timber.d("FB finished");
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    Timber.e("Error on FB webview: %d, %s", errorCode, description);
                }
            });
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Disposing stops the response from reaching onNext after the holder is unbound or
            // destroyed.
            if (disposable != null) {
                disposable.dispose();
            }
            disposable = null;
            webView.invalidate();
        }

        @Override
        public void unbind() {
            super.unbind();
            if (disposable != null) {
                disposable.dispose();
            }
            disposable = null;
            webView.invalidate();
        }

        @Override
        public void bind(@NonNull FacebookOembedFrame frame) {
            super.bind(frame);
            FacebookOembedFrameParams params = frame.getParams();

            // Only a display type equal to "post" selects the post endpoint; "video", any other
            // value or null all select the video endpoint.
            int url = POST.equals(params.getDisplayType()) ? R.string.facebook_oembed_post_url : R.string.facebook_oembed_video_url;

            // The frame's URL is percent-encoded so it can sit as one value inside the template,
            // e.g. ':', '/', '?' and '=' become %3A, %2F, %3F and %3D; Locale.US keeps formatting
            // independent of the device locale.
            Observable<Frame.StringResponse> oembed = frame.fetchUrlAsString(String.format(Locale.US, itemView.getContext().getString(url), Uri.encode(params.getUrl())));
            FacebookOembedSubscriber subscriber = new FacebookOembedSubscriber();
            // The subscriber object only supplies handlers through method references; the
            // Disposable returned here is what teardown disposes.
            disposable = oembed.subscribe(subscriber::onNext, subscriber::onError, subscriber::onComplete);
        }


        @Override
        public boolean needsLifeCycle() {
            return true;
        }

        private class FacebookOembedSubscriber extends io.reactivex.observers.DisposableObserver<Frame.StringResponse> {

            @Override
            public void onNext(@NonNull Frame.StringResponse stringResponse) {
                FacebookOembedFrame frame = getFrame();
                // A response arriving after the holder has lost its frame is dropped, since the
                // frame's URL is needed as the base.
                if (frame == null) {
                    Timber.w("onNext called when frame is null.");
                    return;
                }
                try {
                    JSONObject json = new JSONObject(stringResponse.getBody());
                    // The original post URL serves as the base URL, so relative links in the embed
                    // HTML resolve against it; a body without an "html" string throws
                    // JSONException and nothing is loaded.
                    webView.loadDataWithBaseURL(frame.getParams().getUrl(), json.getString("html"), "text/html", null, null);
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            // Re-layout once the embed page finishes, so the frame is measured
                            // again against the loaded content.
                            requestLayout();
                        }
                    });
                } catch (JSONException e) {
                    Timber.e(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network failures are only logged; the WebView keeps whatever it showed before.
                Timber.e(e);
            }

            @Override
            public void onComplete() {

            }
        }
    }

    public static class ViewHolderFactory implements FrameViewHolderFactory<ViewHolder> {

        @NonNull
        @Override
        public String[] getViewTypes() {
            return new String[]{VIEW_TYPE_FACEBOOK_OEMBED};
        }

        @NonNull
        @Override
        public ViewHolder makeViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent,
                                         @Nullable String viewType) {
            return new ViewHolder(layoutInflater.inflate(R.layout.facebook_oembed_frame, parent, false));
        }
    }

}
