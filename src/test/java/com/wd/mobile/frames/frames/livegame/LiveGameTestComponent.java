package com.wd.mobile.frames.frames.livegame;

import com.sylavel.newskit.di.app.NewsKitComponent;
import com.wd.mobile.frames.common.views.player.AudioPlayerView;
import com.wd.mobile.frames.di.WDFramesTestComponent;
import com.wd.mobile.player.common.MediaServiceConnection;

/** The theater app's component for the live game card's test: the card plays through the given connection. */
class LiveGameTestComponent extends WDFramesTestComponent {
    private final MediaServiceConnection connection;

    LiveGameTestComponent(NewsKitComponent nk, MediaServiceConnection connection) {
        super(nk, null, null);
        this.connection = connection;
    }

    @Override public void inject(WDLiveGameViewHolder holder) {
        WDLiveGameViewHolder_MembersInjector.injectMediaServiceConnection(holder, connection);
    }

    /** The card's layout also holds the older card's player button, which the WD card leaves unused. */
    @Override public void inject(AudioPlayerView view) {
    }
}
