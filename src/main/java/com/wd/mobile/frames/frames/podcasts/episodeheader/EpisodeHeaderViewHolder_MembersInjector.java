/*
 * Sets two injected fields of an EpisodeHeaderViewHolder that already exists: the mapper from
 * episode header params to presentation, and a ViewModelProvider.Factory. Both providers are
 * stored at construction. injectMembers pulls one value from each and hands it to a static inject
 * method that assigns the matching field.
 */
package com.wd.mobile.frames.frames.podcasts.episodeheader;

import androidx.lifecycle.ViewModelProvider;

import com.wd.mobile.frames.frames.podcasts.episodeheader.mapper.EpisodeHeaderFrameParamsToPresentationMapper;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class EpisodeHeaderViewHolder_MembersInjector implements MembersInjector<EpisodeHeaderViewHolder> {
  private final Provider<EpisodeHeaderFrameParamsToPresentationMapper> episodeHeaderFrameParamsToPresentationMapperProvider;

  /**
   * Held as a provider of the AndroidX ViewModelProvider.Factory interface, so the holder receives
   * whatever implementation the graph binds.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EpisodeHeaderViewHolder_MembersInjector(
      Provider<EpisodeHeaderFrameParamsToPresentationMapper> episodeHeaderFrameParamsToPresentationMapperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.episodeHeaderFrameParamsToPresentationMapperProvider = episodeHeaderFrameParamsToPresentationMapperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EpisodeHeaderViewHolder> create(
      Provider<EpisodeHeaderFrameParamsToPresentationMapper> episodeHeaderFrameParamsToPresentationMapperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EpisodeHeaderViewHolder_MembersInjector(episodeHeaderFrameParamsToPresentationMapperProvider, viewModelFactoryProvider);
  }

  /**
   * Being static, it can set the field on a holder without an injector instance; the annotation
   * names the target field.
   */
  @InjectedFieldSignature("com.wd.mobile.frames.frames.podcasts.episodeheader.EpisodeHeaderViewHolder.episodeHeaderFrameParamsToPresentationMapper")
  public static void injectEpisodeHeaderFrameParamsToPresentationMapper(
      EpisodeHeaderViewHolder instance,
      EpisodeHeaderFrameParamsToPresentationMapper episodeHeaderFrameParamsToPresentationMapper) {
    instance.episodeHeaderFrameParamsToPresentationMapper = episodeHeaderFrameParamsToPresentationMapper;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.podcasts.episodeheader.EpisodeHeaderViewHolder.viewModelFactory")
  public static void injectViewModelFactory(EpisodeHeaderViewHolder instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(EpisodeHeaderViewHolder instance) {
    // The mapper is set before the view-model factory. The two assignments are independent, but if
    // the first provider throws, the factory field is left unset.
    injectEpisodeHeaderFrameParamsToPresentationMapper(instance, episodeHeaderFrameParamsToPresentationMapperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
