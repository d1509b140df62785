package com.wd.mobile.frames.frames;

import android.content.Context;
import com.sylavel.newskit.di.app.NewsKitComponent;
import com.wd.mobile.frames.common.tools.WDGlideImageLoader;
import com.wd.mobile.frames.di.WDFramesTestComponent;
import com.wd.mobile.frames.frames.podcasts.episodes.EpisodeViewModel;
import com.wd.mobile.frames.frames.podcasts.episodes.WDShowViewHolder;
import com.wd.mobile.frames.frames.podcasts.episodes.WDShowViewHolder_MembersInjector;
import com.wd.mobile.frames.frames.podcasts.episodes.mapper.ShowFrameParamsToPresentationMapper;
import com.wd.mobile.player.common.MediaServiceConnection;

/** The theater app's component for the player frames' tests: the show row's view model play through the given connection. */
class PlayerFramesTestComponent extends WDFramesTestComponent {
    private final Context context;
    private final MediaServiceConnection connection;
    private final WDGlideImageLoader images;

    PlayerFramesTestComponent(NewsKitComponent nk, Context context, MediaServiceConnection connection, WDGlideImageLoader images) {
        super(nk, null, null);
        this.context = context;
        this.connection = connection;
        this.images = images;
    }

    @Override public void inject(WDShowViewHolder holder) {
        WDShowViewHolder_MembersInjector.injectShowFrameParamsToPresentationMapper(holder, new ShowFrameParamsToPresentationMapper(images, context));
        WDShowViewHolder_MembersInjector.injectViewModel(holder, new EpisodeViewModel(connection));
    }
}
