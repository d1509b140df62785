package com.wd.mobile.frames.frames.audioshow;

import androidx.lifecycle.ViewModelProvider;
import com.sylavel.newskit.di.app.NewsKitComponent;
import com.wd.mobile.frames.common.views.player.AudioPlayerView;
import com.wd.mobile.frames.common.views.player.OldAudioStack;
import com.wd.mobile.frames.di.WDFramesTestComponent;
import com.wd.mobile.frames.frames.audioshow.mapper.AudioShowFrameParamsToPresentationMapper;
import com.zensario.tsliveen.frames.FrameUiFactoryImpl;
import com.zensario.tsliveen.frames.audioframe.AudioFrameUiProvider_Factory;
import com.zensario.tsliveen.frames.podcast.PodcastUiProviderImpl_Factory;
import com.zensario.tsliveen.frames.schedule.TimesRadioAudioShowUiProvider_Factory;
import com.zensario.tsliveen.frames.schedule.ZensaRioAudioShowUiProvider_Factory;

/** The theater app's component for the audio show cell's test: the cell gets the app's UI factory, its mapper and view models, its player button the old audio stack's members. */
class AudioShowTestComponent extends WDFramesTestComponent {
    private final ViewModelProvider.Factory viewModels;
    private final AudioShowFrameParamsToPresentationMapper mapper;
    private final OldAudioStack audio;

    AudioShowTestComponent(NewsKitComponent nk, ViewModelProvider.Factory viewModels, AudioShowFrameParamsToPresentationMapper mapper,
                           OldAudioStack audio) {
        super(nk, null, null);
        this.viewModels = viewModels;
        this.mapper = mapper;
        this.audio = audio;
    }

    @Override public void inject(WDAudioShowViewHolder holder) {
        WDAudioShowViewHolder_MembersInjector.create(() -> mapper, () -> viewModels,
            () -> new FrameUiFactoryImpl(TimesRadioAudioShowUiProvider_Factory.create(), ZensaRioAudioShowUiProvider_Factory.create(),
                AudioFrameUiProvider_Factory.create(), PodcastUiProviderImpl_Factory.create())).injectMembers(holder);
    }

    @Override public void inject(AudioPlayerView view) {
        audio.inject(view, viewModels);
    }
}
