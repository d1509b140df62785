/*
 * Fills the mapper field of a LiveGameViewHolder that was built elsewhere, following Dagger's
 * MembersInjector contract. The constructor or create() stores a provider of mappers. Each
 * injectMembers call asks that provider for a mapper and hands it to the static setter. The setter
 * writes the field directly, so the holder's field must stay visible within this package.
 */
package com.wd.mobile.frames.frames.livegame;

import com.wd.mobile.frames.frames.livegame.mapper.LiveGameFrameParamsToPresentationMapper;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LiveGameViewHolder_MembersInjector implements MembersInjector<LiveGameViewHolder> {
  /**
   * Queried on each injectMembers call rather than at construction, so no mapper is resolved until
   * a holder is injected.
   */
  private final Provider<LiveGameFrameParamsToPresentationMapper> frameParamsToPresentationMapperProvider;

  public LiveGameViewHolder_MembersInjector(
      Provider<LiveGameFrameParamsToPresentationMapper> frameParamsToPresentationMapperProvider) {
    this.frameParamsToPresentationMapperProvider = frameParamsToPresentationMapperProvider;
  }

  public static MembersInjector<LiveGameViewHolder> create(
      Provider<LiveGameFrameParamsToPresentationMapper> frameParamsToPresentationMapperProvider) {
    return new LiveGameViewHolder_MembersInjector(frameParamsToPresentationMapperProvider);
  }

  @Override
  public void injectMembers(LiveGameViewHolder instance) {
    injectFrameParamsToPresentationMapper(instance, frameParamsToPresentationMapperProvider.get());
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.livegame.LiveGameViewHolder.frameParamsToPresentationMapper")
  public static void injectFrameParamsToPresentationMapper(LiveGameViewHolder instance,
      LiveGameFrameParamsToPresentationMapper frameParamsToPresentationMapper) {
    instance.frameParamsToPresentationMapper = frameParamsToPresentationMapper;
  }
}
