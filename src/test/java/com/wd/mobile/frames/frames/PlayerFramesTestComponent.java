package com.wd.mobile.frames.frames;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import com.sylavel.newskit.di.app.NewsKitComponent;
import com.wd.mobile.frames.common.tools.WDGlideImageLoader;
import com.wd.mobile.frames.di.WDFramesTestComponent;
import com.wd.mobile.frames.frames.mediabar.MediaBarViewModel;
import com.wd.mobile.frames.frames.mediabar.WDMediaBarViewHolder;
import com.wd.mobile.frames.frames.mediabar.mapper.MediaBarFrameParamsToUiModelMapper;
import com.wd.mobile.frames.frames.podcasts.episodes.EpisodeViewModel;
import com.wd.mobile.frames.frames.podcasts.episodes.WDShowViewHolder;
import com.wd.mobile.frames.frames.podcasts.episodes.WDShowViewHolder_MembersInjector;
import com.wd.mobile.frames.frames.podcasts.episodes.mapper.ShowFrameParamsToPresentationMapper;
import com.wd.mobile.player.common.MediaServiceConnection;
import com.zensario.tsliveen.di.modules.ViewModelFactory;
import java.util.Collections;
import javax.inject.Provider;

/** The theater app's component for the player frames' tests: their holders' view models play through the given connection. */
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

    @Override public void inject(WDMediaBarViewHolder holder) {
        Provider<ViewModel> mediaBar = () -> new MediaBarViewModel(connection);
        holder.viewModelFactory = new ViewModelFactory(Collections.singletonMap(MediaBarViewModel.class, mediaBar));
        holder.mediaBarFrameParamsToUiModelMapper = new MediaBarFrameParamsToUiModelMapper(images);
    }
}
