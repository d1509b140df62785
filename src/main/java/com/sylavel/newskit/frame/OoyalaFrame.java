/*
 * Wraps an Ooyala video player in a screen frame. The Factory turns params keyed "ooyalavideo"
 * into a frame, the frame reports an inline or fullscreen view type from its params, and
 * ViewHolderFactory inflates the layout for that type. The ViewHolder builds a new player on each
 * bind from the params' domain and code, falling back to a string resource and the app config key,
 * and observes that player to fill in the title and preview image. Tapping the preview starts
 * playback inline or fullscreen and logs a view event, while appear, disappear and unbind resume
 * or suspend the player.
 */
package com.sylavel.newskit.frame;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Optional;
import com.news.screens.events.FrameEvent;
import com.news.screens.frames.Frame;
import com.news.screens.frames.FrameFactory;
import com.news.screens.frames.FrameViewHolderFactory;
import com.news.screens.frames.FrameViewHolderRegistry;
import com.news.screens.models.Image;
import com.news.screens.models.styles.Text;
import com.news.screens.ui.NCImageView;
import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.ui.tools.TextScale;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.R;
import com.sylavel.newskit.data.api.model.OoyalaFrameParams;
import com.sylavel.newskit.di.HasNewsKitComponent;
import com.ooyala.android.OoyalaPlayer;
import com.ooyala.android.OoyalaPlayerLayout;
import com.ooyala.android.PlayerDomain;
import com.ooyala.android.item.ContentItem;
import com.ooyala.android.item.Video;
import com.ooyala.android.ui.OoyalaPlayerControls;
import com.ooyala.android.ui.OoyalaPlayerLayoutController;

import timber.log.Timber;

import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

public class OoyalaFrame extends Frame<OoyalaFrameParams> {

    /**
     * These two keys are returned by getViewType and matched again in ViewHolderFactory, so both
     * sides must use the same constants.
     */
    @NonNull
    private static final String VIEW_TYPE_OOYALA_INLINE = "OoyalaFrame.VIEW_TYPE_OOYALA_INLINE";
    @NonNull
    private static final String VIEW_TYPE_OOYALA_FULLSCREEN = "OoyalaFrame.VIEW_TYPE_OOYALA_FULLSCREEN";

    public OoyalaFrame(@NonNull Context context, @NonNull OoyalaFrameParams params) {
        super(context, params);
    }

    @Override
    @NonNull
    public String getViewType() {
        // Any params that are not inline get the fullscreen type.
        if (getParams().isInline()) {
            return VIEW_TYPE_OOYALA_INLINE;
        } else {
            return VIEW_TYPE_OOYALA_FULLSCREEN;
        }
    }

    @Override
    public void setFrameTextStyle() {
        //N/A
    }

    public static class Factory implements FrameFactory<OoyalaFrameParams> {

        @Override
        @NonNull
        public String typeKey() {
            // Frame data carrying this type key is parsed into OoyalaFrameParams and built by
            // make.
            return "ooyalavideo";
        }

        @Override
        @NonNull
        public Class<OoyalaFrameParams> paramClass() {
            return OoyalaFrameParams.class;
        }

        @Override
        @NonNull
        public Frame make(@NonNull Context context, @NonNull OoyalaFrameParams nkParams) {
            return new OoyalaFrame(context, nkParams);
        }
    }

    public static class ViewHolderFactory implements FrameViewHolderFactory<ViewHolder> {

        @Override
        @NonNull
        public String[] getViewTypes() {
            // One holder factory serves both types, so makeViewHolder and getLayoutId receive
            // either key.
            return new String[]{VIEW_TYPE_OOYALA_INLINE, VIEW_TYPE_OOYALA_FULLSCREEN};
        }

        @Override
        @NonNull
        public OoyalaFrame.ViewHolder makeViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, @Nullable String viewType) {
            // Passing false for attachToRoot returns the inflated layout without adding it to the
            // parent.
            return new OoyalaFrame.ViewHolder(inflater.inflate(getLayoutId(viewType), parent, false));
        }

        /**
         * A null or unrecognised type falls back to the inline layout, so only the fullscreen key
         * selects the fullscreen layout.
         */
        private int getLayoutId(@Nullable String viewType) {
            if (viewType == null) {
                return R.layout.ooyala_frame_inline;
            }
            switch (viewType) {
                case VIEW_TYPE_OOYALA_INLINE:
                    return R.layout.ooyala_frame_inline;
                case VIEW_TYPE_OOYALA_FULLSCREEN:
                    return R.layout.ooyala_frame_fullscreen;
            }
            return R.layout.ooyala_frame_inline;
        }
    }

    /**
     * Implements java.util.Observer so the OoyalaPlayer, which is passed to update as the
     * Observable, can report state changes to this holder.
     */
    public static class ViewHolder extends FrameViewHolderRegistry.FrameViewHolder<OoyalaFrame> implements Observer {

        /**
         * The title and thumbnail URL outlive a single bind, so a rebind can redraw them before
         * its new player reports anything.
         */
        @Nullable
        private String ooyalaVideoTitle = null;
        @Nullable
        private String ooyalaThumbnailUrl = null;

        @NonNull
        private final TextView ooyalaTitle;

        @NonNull
        private final NCImageView ooyalaPreview;

        @NonNull
        private final OoyalaPlayerLayout ooyalaPlayerLayout;

        /**
         * Replaced on every bind and stays null when no key is found, so every use checks for
         * null.
         */
        @Nullable
        private OoyalaPlayer ooyalaPlayer;

        /**
         * Holds the inline controls while they are detached from the layout, until the preview is
         * tapped.
         */
        @Nullable
        private OoyalaPlayerControls ooyalaPlayerControls;

        @Nullable
        private OoyalaPlayerLayoutController ooyalaPlayerLayoutController;

        /**
         * Null until the first bind sets it from the params.
         */
        @Nullable
        private Boolean inlineVideo;
        @Nullable
        private String domainUrl;
        @Nullable
        private String code;

        /**
         * Set during construction through the NewsKit component and read in bind for the fallback
         * Ooyala key.
         */
        @Inject
        @NonNull
        NKAppConfig appConfig;

        public ViewHolder(@NonNull View itemView) {
            // After the super call, the application context is cast to HasNewsKitComponent so
            // appConfig can be injected; the cast throws ClassCastException if the application
            // does not implement it.
            super(itemView);

            ((HasNewsKitComponent) itemView.getContext().getApplicationContext()).getNewsKitComponent().inject(this);

            ooyalaTitle = itemView.findViewById(R.id.tv_ooyalavideo_title);
            ooyalaPreview = itemView.findViewById(R.id.iv_ooyalavideo_preview);
            ooyalaPlayerLayout = itemView.findViewById(R.id.opl_ooyalavideo_video);
        }

        /**
         * An empty URL is ignored. Otherwise the URL is cached for later binds and loaded into the
         * preview through the frame's ImageLoader, and the request is handed to addImageRequest.
         */
        private void drawThumbnail(@NonNull String url) {
            if (!TextUtils.isEmpty(url)) {
                ooyalaThumbnailUrl = url;
                OoyalaFrame frame = getFrame();
                if (frame != null) {
                    ImageLoader loader = frame.getImageLoader();
                    addImageRequest(loader.loadInto(new Image(ooyalaThumbnailUrl), ooyalaPreview, new ImageLoader.CallBack() {
                        @Override
                        public void onSuccess() {
                            View holder = itemView;
                            if (holder != null) {
                                // On a successful load the whole item view is made visible and
                                // redrawn; a failed load changes nothing.
                                holder.setVisibility(View.VISIBLE);
                                holder.invalidate();
                            }
                        }

                        @Override
                        public void onFailure() {
                            //Do nothing
                        }
                    }, null));
                } else {
                    Timber.v("drawThumbnail but frame is null, skipping.");
                }
            }
        }

        /**
         * Logs a "Video View" event with the content id as the action and the player's duration as
         * a decimal string, so a duration of 95 becomes "95". Without a player the duration is
         * "0", and without a frame or content id nothing is logged.
         */
        private void sendAnalytics() {
            OoyalaFrame frame = getFrame();
            if (frame == null) {
                Timber.v("sendAnalytics called but frame is null, skipping.");
                return;
            }
            OoyalaFrameParams params = frame.getParams();
            String action = params.getContentId();
            if (action == null) {
                Timber.v("sendAnalytics called but action is null, skipping.");
                return;
            }
            String duration = Integer.toString(ooyalaPlayer != null ? ooyalaPlayer.getDuration() : 0);
            frame.logEvent(new FrameEvent("Video View", "Video View", action, duration, null, null));
        }

        /**
         * An empty title is ignored. Otherwise the title is cached, shown, and styled through
         * TextScale.
         */
        private void setOoyalaVideoTitle(@NonNull String title) {
            Frame frame;
            if (!TextUtils.isEmpty(title)) {
                ooyalaVideoTitle = title;
                ooyalaTitle.setText(ooyalaVideoTitle);
                frame = getFrame();
                if (frame != null) {
                    // The cast is needed because frame is declared as a raw Frame.
                    OoyalaFrameParams params = (OoyalaFrameParams) frame.getParams();
                    // The empty Text only carries the params' style and inset into
                    // TextScale.subscribe, which applies them to the title view.
                    Text text = new Text("");
                    text.setTextStyle(params.getTextStyle());
                    text.setTextInset(params.getTextInset());

                    TextScale scale = getTextScale();
                    if (scale != null) {
                        scale.subscribe(ooyalaTitle, text, getColorStyles());
                    } else {
                        Timber.v("TextScale null. Skipping subscribe.");
                    }
                }
            }

        }

        @Override
        public void onAppear() {
            if (ooyalaPlayer != null) {
                // Resumes the player suspended in onDisappear or unbind.
                ooyalaPlayer.resume();
            }
        }

        @Override
        public void onDisappear() {
            if (ooyalaPlayer != null) {
                ooyalaPlayer.suspend();
            }
        }

        @Override
        public void unbind() {
            // The player and its observer stay in place here; the next bind detaches them.
            // Clearing the preview keeps a recycled view from showing the previous video's image.
            super.unbind();

            if (ooyalaPlayer != null) {
                ooyalaPlayer.suspend();
            }
            ooyalaPlayerControls = null;
            ooyalaPreview.setImageDrawable(null);
        }

        @Override
        public void update(@Nullable Observable observable, @Nullable Object data) {
            ViewHolder holder = this;
            if (observable instanceof OoyalaPlayer) {
                // Inline playback is paused unless an ad is showing, and this happens on each
                // notification while it is playing.
                if ((inlineVideo != null && inlineVideo) && ooyalaPlayer != null) {
                    if (!ooyalaPlayer.isShowingAd() && ooyalaPlayer.isPlaying()) {
                        ooyalaPlayer.pause();
                    }
                }
                // If the player, its current item, the title or the promo URL is missing, the
                // matching step is skipped.
                Optional<OoyalaPlayer> player = Optional.ofNullable(ooyalaPlayer);
                player.map(OoyalaPlayer::getCurrentItem)
                        .map(ContentItem::getTitle)
                        .ifPresent(title -> holder.setOoyalaVideoTitle(title));
                player.map(OoyalaPlayer::getCurrentItem)
                        .map(video -> video.getPromoImageURL(0, 0))
                        .ifPresent(thumbnailUrl -> holder.drawThumbnail(thumbnailUrl));
            }
        }

        @Override
        public void bind(@NonNull OoyalaFrame frame) {
            super.bind(frame);
            OoyalaFrameParams params = frame.getParams();

            Context context = itemView.getContext();

            // Detaching the previous player first keeps its notifications from reaching this
            // holder after it is reused for another frame.
            if (ooyalaPlayer != null) {
                ooyalaPlayer.deleteObserver(this);
                ooyalaPlayer.suspend();
                ooyalaPlayer = null;
            }

            inlineVideo = params.isInline();
            domainUrl = Optional.ofNullable(params.getDomain())
                    .orElse(context.getString(R.string.ooyala_base_url));

            // The code comes from the params, then the app config key, and is otherwise null.
            code = Optional.ofNullable(params.getCode())
                    .orElse(appConfig.getOoyalaKey().orElse(null));

            // With no code this bind creates no player. A click listener left by an earlier bind
            // then returns early, because ooyalaPlayer is null.
            if (code == null) {
                Timber.e("OoyalaFrame cannot be used without a a valid key.");
                return;
            }

            ooyalaPlayer = new OoyalaPlayer(code, new PlayerDomain(domainUrl));
            ooyalaPlayer.addObserver(this);

            // Redraws the title and thumbnail cached from an earlier player, before the new one
            // reports its own.
            if (ooyalaVideoTitle != null) {
                setOoyalaVideoTitle(ooyalaVideoTitle);
            } else {
                Timber.v("ooyalaVideoTitle is null, skipping setOoyalaVideoTitle.");
            }
            if (ooyalaThumbnailUrl != null) {
                drawThumbnail(ooyalaThumbnailUrl);
            } else {
                Timber.v("ooyalaThumbnailUrl is null, skipping drawThumbnail.");
            }

            ooyalaPlayerLayoutController = new OoyalaPlayerLayoutController(ooyalaPlayerLayout, ooyalaPlayer);
            // The inline controls are taken off the layout and kept, so nothing shows over the
            // preview until it is tapped.
            if (inlineVideo) {
                ooyalaPlayerControls = ooyalaPlayerLayoutController.getInlineControls();
                ooyalaPlayerLayoutController.setInlineControls(null);
            }

            // update fills in the title and thumbnail once the player notifies with a current
            // item.
            ooyalaPlayer.setEmbedCode(params.getContentId());

            ooyalaPreview.setOnClickListener(v -> {
                // Taps are ignored until the player has a current item.
                if (ooyalaPlayer == null || ooyalaPlayerLayoutController == null || ooyalaPlayer.getCurrentItem() == null) {
                    return;
                }
                // Fullscreen is reset first. Inline videos then hide the preview and get their
                // controls back, and other videos switch to fullscreen before play starts and the
                // event is logged.
                ooyalaPlayerLayoutController.setFullscreen(false);

                if (inlineVideo != null && inlineVideo) {
                    ooyalaPreview.setVisibility(View.GONE);
                    ooyalaPlayerLayoutController.setInlineControls(ooyalaPlayerControls);
                } else {
                    ooyalaPlayerLayoutController.setFullscreen(true);
                }
                ooyalaPlayer.play();

                sendAnalytics();
            });
        }

        /**
         * Always true for this holder, whose player is resumed and suspended in onAppear and
         * onDisappear.
         */
        @Override
        public boolean needsLifeCycle() {
            return true;
        }
    }
}
