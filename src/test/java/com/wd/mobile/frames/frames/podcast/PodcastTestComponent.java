package com.wd.mobile.frames.frames.podcast;

import com.sylavel.newskit.di.app.NewsKitComponent;
import com.wd.mobile.frames.di.WDFramesTestComponent;
import com.wd.mobile.frames.frames.podcasts.episodeheader.EpisodeHeaderViewHolder;
import com.wd.mobile.frames.frames.podcasts.episodeheader.EpisodeHeaderViewHolder_MembersInjector;
import com.wd.mobile.frames.frames.podcasts.episodeheader.mapper.EpisodeHeaderFrameParamsToPresentationMapper;

/** The theater app's component for the podcast frames' test: the cell injects nothing, the hero its mapper. */
class PodcastTestComponent extends WDFramesTestComponent {
    private final EpisodeHeaderFrameParamsToPresentationMapper headerMapper;

    PodcastTestComponent(NewsKitComponent nk, EpisodeHeaderFrameParamsToPresentationMapper headerMapper) {
        super(nk, null, null);
        this.headerMapper = headerMapper;
    }

    @Override public void inject(WDPodcastViewHolder holder) {
        WDPodcastViewHolder_MembersInjector.create().injectMembers(holder);
    }

    @Override public void inject(EpisodeHeaderViewHolder holder) {
        EpisodeHeaderViewHolder_MembersInjector.injectEpisodeHeaderFrameParamsToPresentationMapper(holder, headerMapper);
    }
}
