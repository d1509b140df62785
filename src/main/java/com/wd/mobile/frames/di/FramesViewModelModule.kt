/*
 * Dagger module that binds four frame view models into a multibound Map, each keyed through
 * WDFrameViewModelKey by its own class. Each @Binds method exposes the concrete type as the
 * ViewModel supertype, so no factory body is needed. Whatever injects that map can look up a view
 * model by class. A second binding with the same key makes Dagger fail when it builds the graph.
 */
package com.wd.mobile.frames.di

import androidx.lifecycle.ViewModel
import com.wd.mobile.frames.frames.mediabar.MediaBarViewModel
import com.wd.mobile.frames.frames.podcasts.episodes.EpisodeViewModel
import com.wd.mobile.frames.frames.stations.LiveStationsViewModel
import com.wd.mobile.frames.frames.versionitem.VersionItemViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class FramesViewModelModule {

    @Binds
    @IntoMap
    @WDFrameViewModelKey(EpisodeViewModel::class)
    abstract fun bindEpisodeViewModel(episodeViewModel: EpisodeViewModel): ViewModel

    @Binds
    @IntoMap
    @WDFrameViewModelKey(LiveStationsViewModel::class)
    abstract fun bindListenLiveActivityViewModel(liveStationsViewModel: LiveStationsViewModel): ViewModel

    @Binds
    @IntoMap
    @WDFrameViewModelKey(MediaBarViewModel::class)
    abstract fun bindMediaBarViewModel(mediaBarViewModel: MediaBarViewModel): ViewModel

    @Binds
    @IntoMap
    @WDFrameViewModelKey(VersionItemViewModel::class)
    abstract fun bindVersionItemViewModel(versionItemViewModel: VersionItemViewModel): ViewModel
}
