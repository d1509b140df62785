package com.wd.mobile.frames.frames.fullscreenplayer;

import com.sylavel.newskit.di.app.NewsKitComponent;
import com.wd.mobile.frames.di.WDFramesTestComponent;
import com.wd.mobile.media.data.repo.MediaRepository;
import com.wd.mobile.media.domain.usecase.SeekMediaUseCase;

/** The theater app's component for the seek test: the full-screen player holder seeks in the given session. */
class SeekTestComponent extends WDFramesTestComponent {
    private final MediaRepository session;

    SeekTestComponent(NewsKitComponent nk, MediaRepository session) {
        super(nk, null, null);
        this.session = session;
    }

    @Override public void inject(WDFullscreenPlayerViewHolder holder) {
        WDFullscreenPlayerViewHolder_MembersInjector.injectSeekMediaUseCase(holder, new SeekMediaUseCase(session));
    }
}
