package com.wd.mobile.frames.frames;

import android.content.SharedPreferences;
import androidx.lifecycle.ViewModelProvider;
import com.sylavel.newskit.di.app.NewsKitComponent;
import com.wd.mobile.frames.common.tools.WDTimeRemainingFormatter;
import com.wd.mobile.frames.common.views.player.AudioPlayerView;
import com.wd.mobile.frames.common.views.player.OldAudioStack;
import com.wd.mobile.frames.di.WDFramesTestComponent;
import com.wd.mobile.frames.frames.minibar.MinibarAnimation;
import com.wd.mobile.frames.frames.minibar.WDAudioFrameViewHolder;
import com.wd.mobile.frames.frames.minibar.WDAudioFrameViewHolder_MembersInjector;
import com.zensario.tsliveen.frames.FrameUiFactoryImpl;
import com.zensario.tsliveen.frames.audioframe.AudioFrameUiProvider_Factory;
import com.zensario.tsliveen.frames.podcast.PodcastUiProviderImpl_Factory;
import com.zensario.tsliveen.frames.schedule.TimesRadioAudioShowUiProvider_Factory;
import com.zensario.tsliveen.frames.schedule.ZensaRioAudioShowUiProvider_Factory;

/**
 * The theater app's component for the older audio frame's test: its holder gets the app's UI factory and the members the
 * app's modules provide, and the holder's play buttons play through the given old audio stack.
 */
class AudioFrameTestComponent extends WDFramesTestComponent {
    private final ViewModelProvider.Factory viewModels;
    private final SharedPreferences preferences;
    private final OldAudioStack audio;

    AudioFrameTestComponent(NewsKitComponent nk, ViewModelProvider.Factory viewModels, SharedPreferences preferences,
                            OldAudioStack audio) {
        super(nk, null, null);
        this.viewModels = viewModels;
        this.preferences = preferences;
        this.audio = audio;
    }

    @Override public void inject(WDAudioFrameViewHolder holder) {
        WDAudioFrameViewHolder_MembersInjector.create(WDTimeRemainingFormatter::new, () -> viewModels, MinibarAnimation::new,
            audio::getPlayerAdapters, () -> preferences,
            () -> new FrameUiFactoryImpl(TimesRadioAudioShowUiProvider_Factory.create(), ZensaRioAudioShowUiProvider_Factory.create(),
                AudioFrameUiProvider_Factory.create(), PodcastUiProviderImpl_Factory.create())).injectMembers(holder);
    }

    @Override public void inject(AudioPlayerView view) {
        audio.inject(view, viewModels);
    }
}
