package com.wd.mobile.frames.frames.livegame;

import androidx.lifecycle.ViewModelProvider;
import com.sylavel.newskit.di.app.NewsKitComponent;
import com.wd.mobile.frames.common.views.player.AudioPlayerView;
import com.wd.mobile.frames.common.views.player.OldAudioStack;
import com.wd.mobile.frames.di.WDFramesTestComponent;
import com.wd.mobile.frames.frames.livegame.mapper.LiveGameFrameParamsToPresentationMapper;
import com.wd.mobile.player.common.MediaServiceConnection;

/**
 * The theater app's component for the live game cards' test: the WD card plays through the given connection, the older
 * card maps with the given mapper and its player button plays through the old audio stack.
 */
class LiveGameTestComponent extends WDFramesTestComponent {
    private final MediaServiceConnection connection;
    private final LiveGameFrameParamsToPresentationMapper mapper;
    private final ViewModelProvider.Factory viewModels;
    private final OldAudioStack stack;

    LiveGameTestComponent(NewsKitComponent nk, MediaServiceConnection connection, LiveGameFrameParamsToPresentationMapper mapper,
                          ViewModelProvider.Factory viewModels, OldAudioStack stack) {
        super(nk, null, null);
        this.connection = connection;
        this.mapper = mapper;
        this.viewModels = viewModels;
        this.stack = stack;
    }

    @Override public void inject(WDLiveGameViewHolder holder) {
        WDLiveGameViewHolder_MembersInjector.injectMediaServiceConnection(holder, connection);
    }

    @Override public void inject(LiveGameViewHolder holder) {
        LiveGameViewHolder_MembersInjector.injectFrameParamsToPresentationMapper(holder, mapper);
    }

    /** The cards share a layout: the older card's player button is inflated, and injected, for both. */
    @Override public void inject(AudioPlayerView view) {
        stack.inject(view, viewModels);
    }
}
