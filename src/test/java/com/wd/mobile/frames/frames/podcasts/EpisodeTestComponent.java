package com.wd.mobile.frames.frames.podcasts;

import androidx.lifecycle.ViewModelProvider;
import com.sylavel.newskit.di.app.NewsKitComponent;
import com.wd.mobile.frames.common.views.BottomPopup;
import com.wd.mobile.frames.common.views.player.AudioPlayerView;
import com.wd.mobile.frames.common.views.player.OldAudioStack;
import com.wd.mobile.frames.di.WDFramesTestComponent;
import com.wd.mobile.frames.frames.podcasts.episodes.EpisodeViewHolder;
import com.wd.mobile.frames.frames.podcasts.episodes.EpisodeViewHolder_MembersInjector;
import com.wd.mobile.frames.frames.podcasts.episodes.EpisodeViewPresenter;
import com.wd.mobile.frames.frames.podcasts.episodes.mapper.EpisodeFrameParamsToPresentationMapper;
import com.zensario.login.data.CredentialsRepository;
import javax.inject.Provider;

/** The theater app's component for the episode row's test: the row and its player button get the given members, a new popup each. */
class EpisodeTestComponent extends WDFramesTestComponent {
    private final ViewModelProvider.Factory viewModels;
    private final EpisodeFrameParamsToPresentationMapper mapper;
    private final EpisodeViewPresenter presenter;
    private final Provider<BottomPopup> popups;
    private final CredentialsRepository credentials;
    private final OldAudioStack audio;

    EpisodeTestComponent(NewsKitComponent nk, ViewModelProvider.Factory viewModels, EpisodeFrameParamsToPresentationMapper mapper,
                         EpisodeViewPresenter presenter, Provider<BottomPopup> popups, CredentialsRepository credentials,
                         OldAudioStack audio) {
        super(nk, null, null);
        this.viewModels = viewModels;
        this.mapper = mapper;
        this.presenter = presenter;
        this.popups = popups;
        this.credentials = credentials;
        this.audio = audio;
    }

    @Override public void inject(EpisodeViewHolder holder) {
        EpisodeViewHolder_MembersInjector.create(() -> mapper, () -> presenter, popups, () -> viewModels).injectMembers(holder);
    }

    @Override public void inject(AudioPlayerView view) {
        audio.inject(view, viewModels, credentials);
    }
}
