package com.wd.mobile.frames.frames.podcast;

import dagger.MembersInjector;

/**
 * The holder has no injected fields (it binds straight from its frame's params), so injecting it
 * sets nothing.
 */
public final class WDPodcastViewHolder_MembersInjector implements MembersInjector<WDPodcastViewHolder> {
  public WDPodcastViewHolder_MembersInjector() {
  }

  public static MembersInjector<WDPodcastViewHolder> create() {
    return new WDPodcastViewHolder_MembersInjector();
  }

  @Override
  public void injectMembers(WDPodcastViewHolder instance) {
  }
}
